/*
 * Wraps android.util.Log, reading the debug flag on every call, so switching it takes effect for
 * the next message.
 */
package com.elvatix.library.util;

import android.util.Log;

import com.elvatix.adunion.core.SDKConfiguration;

/**
 * Prints only while SDKConfiguration's debug log switch is on.
 */
public class LogUtils {

    public static void i(String tag, String msg) {
        if (SDKConfiguration.getDebug()) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (SDKConfiguration.getDebug()) {
            Log.e(tag, msg);
        }
    }
}
