/*
 * Thin wrappers over android.util.Log. String.valueOf turns a null msg into the text "null", so
 * Log never receives a null message.
 */
package com.quavalia.etoou.util;

import android.util.Log;

public class AppLogger {

    private static final String TAG = "etoou";

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
