/*
 * Static lookups of device and build values, each reading Build, a system service or the
 * preferences at call time. Only the generated id is kept between calls. Lookups guarded by a
 * permission return an empty string when that permission is denied.
 */
package com.evvanor.utils.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.evvanor.utils.storage.SpUtils;

import java.util.Locale;
import java.util.UUID;

/**
 * Device values sent with the SDK's requests.
 */
public class DeviceUtils {
    private static final String KEY_UTMA = "key_utma";

    public static String getPhoneType() {
        return Build.MODEL;
    }

    public static String getDevice() {
        return Build.DEVICE;
    }

    public static String getMacAddress(Context context) {
        // Read through the application context; a missing Wi-Fi service or connection info yields
        // an empty string.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager == null ? null : wifiManager.getConnectionInfo();
        return wifiInfo == null ? "" : wifiInfo.getMacAddress();
    }

    public static String getResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width comes first, in pixels for the current orientation, for example 1080x2340.
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    /**
     * The last known "latitude,longitude", or "" without a location permission or a fix.
     */
    public static String getLocation(Context context) {
        // Either location permission is enough; the method returns early only when both are
        // denied.
        if (!granted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                && !granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return "";
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only enabled providers are tried, in the order the manager lists them. The first one
        // with a cached location wins, for example 31.23,121.47, and no new location is requested.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                return location.getLatitude() + "," + location.getLongitude();
            }
        }
        return "";
    }

    public static String getImeiFitstCode(Context context) {
        // Checked first, so a missing permission returns an empty string without calling
        // TelephonyManager.
        if (!granted(context, Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }
        try {
            String imei = getTelephonyManager(context).getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            // Android 10 and later keep the IMEI from ordinary apps.
            return "";
        }
    }

    public static String getOaidCode(Context context) {
        return OaidUtil.getInstance().getOaid();
    }

    /**
     * An id made on the first call and kept in the preferences.
     */
    public static String getUtma(Context context) {
        // A missing key reads as the empty string, which marks the first call. The saved UUID is
        // then returned on every later call until the preferences are cleared.
        String utma = SpUtils.getStringValue(context, KEY_UTMA);
        if (TextUtils.isEmpty(utma)) {
            utma = UUID.randomUUID().toString();
            SpUtils.setStringValue(context, KEY_UTMA, utma);
        }
        return utma;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getLanguage(Context context) {
        return Locale.getDefault().getLanguage();
    }

    public static String getOper(Context context) {
        return getTelephonyManager(context).getSimOperatorName();
    }

    private static TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static boolean granted(Context context, String permission) {
        // True if the app holds the permission, or if the calling process does during an IPC call.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
