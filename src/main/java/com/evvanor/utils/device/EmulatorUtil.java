/*
 * Reports an emulator when any one of several Build values matches a known emulator marker, and
 * false otherwise. The markers are a generic or emulator fingerprint, an SDK emulator model name,
 * an emulator maker, goldfish or ranchu hardware, or a generic brand together with a generic
 * device.
 */
package com.evvanor.utils.device;

import android.os.Build;

/**
 * Tells an emulator from a phone by the values its build reports.
 */
public class EmulatorUtil {

    public static boolean emulatorDetectUtilCheck() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }
}
