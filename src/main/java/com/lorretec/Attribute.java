/*
 * Holds one key/value pair with a link to its owning Attributes, and offers two static helpers for
 * writing attributes. getValidKey repairs a key for the output syntax before it is written, and
 * htmlNoValidate writes an already valid key with its escaped value to any Appendable. Both branch
 * on Document.OutputSettings.Syntax, so xml and html output follow different naming and escaping
 * rules.
 */
package com.lorretec;

import java.io.IOException;
import java.util.regex.Pattern;

/** One attribute of an element, as handed out by Attributes. */
public class Attribute {
    private static final Pattern XML_KEY_VALID = Pattern.compile("[a-zA-Z_:][-a-zA-Z0-9_:.]*");
    private static final Pattern XML_KEY_REPLACE = Pattern.compile("[^-a-zA-Z0-9_:.]");
    private static final Pattern HTML_KEY_REPLACE = Pattern.compile("[\\x00-\\x1f\\x7f-\\x9f \"'/=>]");

    public String key;
    public String value;
    public Attributes parent;

    public Attribute(String key, String value, Attributes parent) {
        this.key = key;
        this.value = value;
        this.parent = parent;
    }

    public String getValue() {
        return Attributes.checkNotNull(value);
    }

    /** The key if it is a valid name in this syntax, else the key with its invalid characters replaced by '_', or null when no valid name can be made. */
    public static String getValidKey(String key, Document.OutputSettings.Syntax syntax) {
        if (syntax == Document.OutputSettings.Syntax.xml) {
            if (XML_KEY_VALID.matcher(key).matches()) return key;
            // Example: "1a b" fails the XML pattern and becomes "1a_b", which still fails because
            // a name may not start with a digit, so null is returned.
            key = XML_KEY_REPLACE.matcher(key).replaceAll("_");
            return XML_KEY_VALID.matcher(key).matches() ? key : null;
        }
        // Replacement never shortens the key, so only a key that was empty to begin with yields
        // null; html keeps any first character that is not banned.
        key = HTML_KEY_REPLACE.matcher(key).replaceAll("_");
        return key.isEmpty() ? null : key;
    }

    /** Writes key="value"; in html syntax a null value writes the bare key. */
    public static void htmlNoValidate(String key, String value, Appendable accum, Document.OutputSettings out) throws IOException {
        accum.append(key);
        if (value == null && out.syntax == Document.OutputSettings.Syntax.html) return;
        accum.append("=\"");
        String text = Attributes.checkNotNull(value);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '&') accum.append("&amp;");
            else if (c == '"') accum.append("&quot;");
            else if (c == '<' && out.syntax == Document.OutputSettings.Syntax.xml) accum.append("&lt;");
            else accum.append(c);
        }
        accum.append('"');
    }
}
