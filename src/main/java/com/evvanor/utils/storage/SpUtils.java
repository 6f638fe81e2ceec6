/*
 * String values in one private preferences file: a missing key reads as the empty string, and each
 * write is committed to disk before it returns.
 */
package com.evvanor.utils.storage;

import android.content.Context;

/**
 * String values kept in the app's shared preferences.
 */
public class SpUtils {
    private static final String SP_NAME = "qxyx_sdk";

    public static String getStringValue(Context context, String key) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setStringValue(Context context, String key, String value) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
