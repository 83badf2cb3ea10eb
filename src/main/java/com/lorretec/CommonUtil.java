/*
 * Reads and writes single values in the private "settings" SharedPreferences file, fetching the
 * file again through PrefsWrapper on every call, and adds null-tolerant show and hide helpers for
 * views. Objects are stored as Gson JSON strings, so getString followed by JsonUtil.fromJson is
 * the way back.
 */
package com.lorretec;

import android.content.SharedPreferences;
import android.view.View;

/** The app's key-value settings, and view helpers. */
public final class CommonUtil {
    private static SharedPreferences settings() {
        return PrefsWrapper.of("settings").prefs;
    }

    public static String getString(String key, String def) {
        return settings().getString(key, def);
    }

    /** Mask bit 2 means the caller left def out, which then is "". */
    public static String getStringDefault(String key, String def, int mask) {
        // Example: getStringDefault(k, "x", 2) reads k with default "", while mask 0 or 1 keeps
        // "x".
        return getString(key, (mask & 2) != 0 ? "" : def);
    }

    public static long getLong(String key, long def) {
        return settings().getLong(key, def);
    }

    public static void putString(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read that follows in the same process already sees the value.
        settings().edit().putString(key, value).apply();
    }

    public static void putLong(String key, long value) {
        settings().edit().putLong(key, value).apply();
    }

    /** Stores the object as JSON, read back with getString. */
    public static void putObject(String key, Object value) {
        putString(key, JsonUtil.toJson(value));
    }

    public static void remove(String key) {
        settings().edit().remove(key).apply();
    }

    public static void hide(View view) {
        if (view != null) view.setVisibility(View.GONE);
    }

    public static void show(View view) {
        if (view != null) view.setVisibility(View.VISIBLE);
    }
}
