/*
 * Converts whole files and streams to and from UTF-8 strings; reading closes the caller's stream
 * and passes IOException on, while writing wraps it in UncheckedIOException.
 */
package com.lorretec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public final class FileUtil {
    /** Reads the whole stream as UTF-8 and closes it. */
    public static String readText(InputStream in) throws IOException {
        try (InputStream input = in) {
            return new String(input.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Replaces the file's content with the UTF-8 text. */
    public static void writeText(File file, String text) {
        // FileOutputStream truncates an existing file and creates a missing one, but fails if the
        // parent directory does not exist.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
