/*
 * Turns any text into a fixed-length hex key.
 */
package com.lorretec;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class KeyUtil {
    /** The MD5 of the text, in hex: a stable key. */
    public static String toKey(String text) {
        try {
            // String.valueOf turns null into "null", so both give the same key.
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            // %032x pads with leading zeros, so every key has exactly 32 characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
