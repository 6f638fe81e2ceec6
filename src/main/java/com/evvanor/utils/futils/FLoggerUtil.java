/*
 * Logs debug text under the fixed SDK tag, and exceptions as full stack traces under the caller's
 * tag.
 */
package com.evvanor.utils.futils;

import android.util.Log;

public class FLoggerUtil {
    private static final String TAG = "qxyx_sdk";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void Ex(String tag, Exception e) {
        Log.e(tag, Log.getStackTraceString(e));
    }
}
