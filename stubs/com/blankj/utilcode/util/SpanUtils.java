package com.blankj.utilcode.util;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/** Stand-in for com.blankj utilcode, which no registry here serves with these members: only what this project calls. */
public final class SpanUtils {
    private final TextView textView;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    /** Kind of the segment being set; 0, text, is the only kind used. */
    public int type;
    /** The segment's text. */
    public CharSequence text = "";
    /** The segment is bold. */
    public boolean bold;
    /** The segment's foreground colour; 0 leaves it unset. */
    public int foregroundColor;

    public SpanUtils(TextView textView) {
        this.textView = textView;
    }

    /** Appends the segment set so far with its spans, then resets the segment to plain. */
    public void apply() {
        int start = builder.length();
        builder.append(text);
        // Zero means unset here, so a transparent colour can't be applied; utilcode marks unset
        // with its own sentinel colour.
        if (foregroundColor != 0) {
            builder.setSpan(new ForegroundColorSpan(foregroundColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (bold) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        text = "";
        bold = false;
        foregroundColor = 0;
    }

    /** Appends the last segment and sets the whole text on the TextView. */
    public void create() {
        // Unlike utilcode's create, this returns nothing.
        apply();
        textView.setText(builder);
    }
}
