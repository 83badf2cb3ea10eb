/*
 * Carries the IOException as its cause, so callers can still inspect it.
 */
package com.lorretec;

import java.io.IOException;

/** Unchecked wrapper of an IOException met while writing markup. */
public class SerializationException extends RuntimeException {
    public SerializationException(IOException cause) {
        super(cause);
    }
}
