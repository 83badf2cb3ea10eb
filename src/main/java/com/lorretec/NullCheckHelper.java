/*
 * Builds the message for a null parameter and trims helper frames from a throwable's trace so that
 * it starts at the caller.
 */
package com.lorretec;

import java.util.Arrays;

public final class NullCheckHelper {
    public static String parameterNullMessage(String parameterName) {
        return "Parameter specified as non-null is null: parameter " + parameterName;
    }

    /** Drops the frames of className from the top of the throwable's stack trace. */
    public static void sanitizeStackTrace(Throwable throwable, String className) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int top = 0;
        // Example: frames [Helper, Helper, Caller] with className Helper leave [Caller]; a trace
        // made only of such frames becomes empty.
        while (top < trace.length && trace[top].getClassName().equals(className)) {
            top++;
        }
        throwable.setStackTrace(Arrays.copyOfRange(trace, top, trace.length));
    }
}
