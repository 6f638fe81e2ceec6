/*
 * Reads values from this app's manifest meta-data, its package info and bundled properties files,
 * and each getter falls back to a fixed default when a lookup fails. Several methods share one
 * static Bundle, metaData. getGameId, getGameName and the first call to getMetaInt, getMetaBoolean
 * or getMetaString store the application meta-data there. After that, those three getMeta methods
 * read only the cached copy. The other getters query the PackageManager on every call and leave
 * the cache alone.
 */
package com.evvanor.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.evvanor.utils.futils.FLoggerUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ManifestUtil {
    /**
     * Cached application meta-data. It is null until a storing getter runs, and getGameId and
     * getGameName overwrite it on each call.
     */
    static Bundle metaData;

    public static String getLocalSubject(Context context){
        PackageManager mPackageManager = context.getPackageManager();
        try {
            ApplicationInfo mApplicationInfo = mPackageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing key gives null from getString, while a failed package lookup gives an
            // empty string instead.
            return mApplicationInfo.metaData.getString("QX_SUBJECT");
        } catch (PackageManager.NameNotFoundException e) {
            FLoggerUtil.Ex("qxyx_utils",e);
        }
        return "";
    }
    public static String getGameId(Context context) {
        PackageManager mPackageManager = context.getPackageManager();
        try {
            ApplicationInfo mApplicationInfo = mPackageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = mApplicationInfo.metaData;
            // Prefixing "" turns any stored type into text, so a numeric id works, and a missing
            // key becomes the string "null".
            return "" + mApplicationInfo.metaData.get("DALVOTOR_GAMEID");
        } catch (PackageManager.NameNotFoundException e) {
            FLoggerUtil.Ex("qxyx_utils",e);
        }
        return "";
    }

    public static String getGameName(Context context) {
        PackageManager mPackageManager = context.getPackageManager();
        try {
            ApplicationInfo mApplicationInfo = mPackageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = mApplicationInfo.metaData;
            // Stores the cache like getGameId but uses getString, so a value that isn't a string
            // gives null.
            return mApplicationInfo.metaData.getString("DALVOTOR_GAMENAME");
        } catch (PackageManager.NameNotFoundException e) {
            FLoggerUtil.Ex("qxyx_utils",e);
        }
        return "";
    }

    public static int getMetaInt(Context context, String key) {
        // Once the cache is set, no lookup happens. getInt returns 0 for a missing key or a
        // non-integer value.
        if (metaData != null) {
            return metaData.getInt(key);
        }
        PackageManager mPackageManager = context.getPackageManager();
        try {
            ApplicationInfo mApplicationInfo = mPackageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = mApplicationInfo.metaData;
            return metaData.getInt(key);
        } catch (PackageManager.NameNotFoundException e) {
            FLoggerUtil.Ex("qxyx_utils",e);
        }
        return 0;
    }

    public static boolean getMetaBoolean(Context context, String key) {
        if (metaData != null) {
            // Gives false for a missing key or a non-boolean value.
            return metaData.getBoolean(key, false);
        }
        PackageManager mPackageManager = context.getPackageManager();
        try {
            ApplicationInfo mApplicationInfo = mPackageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = mApplicationInfo.metaData;
            return metaData.getBoolean(key, false);
        } catch (PackageManager.NameNotFoundException e) {
            FLoggerUtil.Ex("qxyx_utils",e);
        }
        return false;
    }

    public static String getMetaString(Context context, String key) {
        if (metaData != null) {
            // getString returns null for a missing key or a non-string value, such as a numeric
            // meta-data entry. Only a failed lookup yields an empty string.
            return metaData.getString(key);
        }
        PackageManager mPackageManager = context.getPackageManager();
        try {
            ApplicationInfo mApplicationInfo = mPackageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = mApplicationInfo.metaData;
            return metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            FLoggerUtil.Ex("qxyx_utils",e);
        }
        return "";
    }


    /**
     * Falls back to 1 when the package info can't be read.
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
           FLoggerUtil.Ex("qxyx_utils",e);
        }
        return 1;
    }

    /**
     * Falls back to "1.0" on any failure.
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
           FLoggerUtil.Ex("qxyx_utils",e);
        }
        return "1.0";
    }


    public static String getMetaGameType(Context context) {
        PackageManager mPackageManager = context.getPackageManager();
        try {
            ApplicationInfo mApplicationInfo = mPackageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Returns the text "null" when the key is absent, and returns "sy" only when the
            // package lookup fails.
            return "" + mApplicationInfo.metaData.get("DALVOTOR_CLIENTTYPE");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "sy";
    }


    /**
     * Returns the app label loaded through the PackageManager, or null if anything throws.
     */
    public static synchronized String getAppName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(
                    context.getPackageName(), 0);
            return applicationInfo.loadLabel(pm).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the package name read from ApplicationInfo, or null if anything throws.
     */
    public static synchronized String getPackageName(Context context) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), 0);
            return applicationInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    public static String getClientType(Context context) {
        PackageManager mPackageManager = context.getPackageManager();
        try {
            ApplicationInfo mApplicationInfo = mPackageManager
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle bundle = mApplicationInfo.metaData;

            // getString is null for a missing key or a non-string value, so those cases return
            // "sy", as does an empty string. Otherwise the value is read again with get and turned
            // into text.
            if (TextUtils.isEmpty(bundle.getString("DALVOTOR_CLIENTTYPE"))) {
                return "sy";
            }
            return "" + bundle.get("DALVOTOR_CLIENTTYPE");
        } catch (PackageManager.NameNotFoundException e) {
            return "sy";
        }

    }


    public static String getMetaMsg(Context context, String key) {
        PackageManager mPackageManager = context.getPackageManager();
        try {
            ApplicationInfo mApplicationInfo = mPackageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String value = String.valueOf(mApplicationInfo.metaData.get(key));
            // Strips a leading "dalvotor" prefix; for example "dalvotor123" becomes "123". A missing key
            // gives "null".
            if (value.startsWith("dalvotor")) {
                value = value.substring("dalvotor".length());
            }
            return value;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }


    public static String getGameVersion(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return "";
        }
        PackageInfo info;
        try {
            info = packageManager.getPackageInfo(context.getPackageName(), 0);
            // A null versionName becomes the text "null". A failed lookup returns null itself,
            // while a missing PackageManager gives an empty string.
            return "" + info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;

    }


    public static String getConfigFromId(Context context) {
        // A classpath properties file at /META-INF/dalvotorConfig.properties takes priority. Its
        // dalvotor_package_id is returned as is, which is null when the key is absent.
        if (context.getClass().getResource("/META-INF/dalvotorConfig.properties") != null) {
            Properties properties = new Properties();
            try (InputStream is = context.getClass()
                        .getResourceAsStream("/META-INF/dalvotorConfig.properties")) {
                properties.load(is);
                return properties.getProperty("dalvotor_package_id");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Used when that file is absent or can't be read. getMetaMsg also strips a leading
        // "dalvotor" from the value.
        return ManifestUtil.getMetaMsg(context, "DALVOTOR_ChanleId");
    }


    public static String getAssetsPropertiesData(Context context, String fileName, String key) {
        // An empty or null file name returns null without touching the assets.
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        Properties properties = new Properties();

        AssetManager as = context.getAssets();
        try (InputStream is = as.open(fileName)) {
            // A missing file or read error returns null.
            properties.load(is);
            return properties.getProperty(key);
        } catch (IOException e) {
        }
        return null;
    }

}
