/*
 * Every borrow creates a new builder and release only returns its text, so nothing is pooled.
 */
package com.lorretec;

public final class StringUtil {
    public static StringBuilder borrowBuilder() {
        return new StringBuilder();
    }

    /** Returns the builder's text; the builder is not used again. */
    public static String releaseBuilder(StringBuilder sb) {
        return sb.toString();
    }
}
