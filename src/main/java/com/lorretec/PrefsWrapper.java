/*
 * Wraps a private-mode SharedPreferences file of the given name, taken from the application
 * context through Utils.getApp, so callers need no Context; each call to of makes a new wrapper.
 */
package com.lorretec;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public final class PrefsWrapper {
    public final SharedPreferences prefs;

    private PrefsWrapper(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** The app's SharedPreferences file of that name. */
    public static PrefsWrapper of(String name) {
        return new PrefsWrapper(Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
