package com.blankj.utilcode.util;

import android.widget.Toast;

/** Stand-in for com.blankj utilcode, which no registry here serves with these members: only what this project calls. */
public final class ToastUtils {
    /** Shows the text in a short toast. */
    public static void showShort(CharSequence text) {
        // Calling thread here; utilcode uses main.
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
