package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.app.Application;

/** Stand-in for com.blankj utilcode, which no registry here serves with these members: only what this project calls. */
public final class Utils {
    /** The running Application. */
    public static Application getApp() {
        return ActivityThread.currentApplication();
    }
}
