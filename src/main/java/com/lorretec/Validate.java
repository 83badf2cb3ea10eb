/*
 * Each check throws with a fixed message that names no argument, so the stack trace is the only
 * clue to which check failed.
 */
package com.lorretec;

/** Argument checks that throw IllegalArgumentException when they fail. */
public final class Validate {
    public static void notNull(Object obj) {
        if (obj == null) throw new IllegalArgumentException("Object must not be null");
    }

    public static void isTrue(boolean val) {
        if (!val) throw new IllegalArgumentException("Must be true");
    }

    public static void isFalse(boolean val) {
        if (val) throw new IllegalArgumentException("Must be false");
    }
}
