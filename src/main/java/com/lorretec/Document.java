/*
 * Minimal document carrying a fixed base URI and a mutable OutputSettings whose syntax starts as
 * html, which Attribute reads when it escapes values and validates keys.
 */
package com.lorretec;

/** A markup document; only its base URI and output settings are kept. */
public class Document {
    public final String baseUri;
    public OutputSettings outputSettings = new OutputSettings();

    public Document(String baseUri) {
        this.baseUri = baseUri;
    }

    public static class OutputSettings {
        public enum Syntax {html, xml}

        public Syntax syntax = Syntax.html;
    }
}
