/*
 * Throws IllegalArgumentException with the template formatted by String.format only when the
 * condition is false.
 */
package com.lorretec;

public final class Checks {
    public static void checkArgument(boolean expression, String template, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(template, args));
        }
    }
}
