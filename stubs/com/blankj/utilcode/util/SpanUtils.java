package com.blankj.utilcode.util;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/** Stand-in for com.blankj utilcode, which no registry here serves with these members: only what this project calls, names kept as it calls them. */
public final class SpanUtils {
    private final TextView textView;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    /** Kind of the segment being set; 0, text, is the only kind used. */
    public int OooOo0o;
    /** The segment's text. */
    public CharSequence OooO0O0 = "";
    /** The segment is bold. */
    public boolean OooOOO0;
    /** The segment's foreground colour; 0 leaves it unset. */
    public int OooO0Oo;

    public SpanUtils(TextView textView) {
        this.textView = textView;
    }

    /** Appends the segment set so far with its spans, then resets the segment to plain. */
    public void OooO0O0() {
        int start = builder.length();
        builder.append(OooO0O0);
        if (OooO0Oo != 0) {
            builder.setSpan(new ForegroundColorSpan(OooO0Oo), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (OooOOO0) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        OooO0O0 = "";
        OooOOO0 = false;
        OooO0Oo = 0;
    }

    /** Appends the last segment and sets the whole text on the TextView. */
    public void OooO0OO() {
        OooO0O0();
        textView.setText(builder);
    }
}
