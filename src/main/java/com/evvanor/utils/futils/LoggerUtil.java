/*
 * Debug logging under the fixed SDK tag or under a tag the caller gives.
 */
package com.evvanor.utils.futils;

import android.util.Log;

public class LoggerUtil {
    private static final String TAG = "qxyx_sdk";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
