/*
 * Helpers that install, inspect, launch and remove APK packages through the PackageManager. One
 * shared instance keeps the first Context it gets, along with the fields that getApkInfo fills.
 * installApk saves the archive path in shared preferences under cacheApkPath, so deleteLocalApk
 * can later remove the same file. On Android 7.0 and above, installApk builds a content URI
 * through reflectFileProvider. Static helpers compare version codes and take file names from URLs.
 */
package com.evvanor.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.evvanor.utils.futils.LoggerUtil;
import com.evvanor.utils.storage.SpUtils;

import java.io.File;
import java.util.List;

/**
 * 安装应用
 */

public class ApkUtil {

    Context mContext;
    PackageInfo packageInfo;
    public String packageName;
    public String version;
    public int versionCode;
    public String appName;
    private static ApkUtil apkUtil = null;

    /**
     * Lazily creates the shared instance. The context passed on later calls is ignored, so the
     * first one is held for the life of the process.
     */
    public static synchronized ApkUtil getInstance(Context context) {
        if (apkUtil == null) {
            apkUtil = new ApkUtil(context);
        }
        return apkUtil;
    }

    private ApkUtil(Context context) {
        mContext = context;
    }

    /**
     * Parses the archive without installing it and copies its package name, version name and
     * version code into the public fields. On success it returns the shared instance. If the file
     * can't be parsed, it returns null and clears packageInfo, but the other fields keep their
     * values from an earlier call.
     */
    public ApkUtil getApkInfo(String apkPath) {
        PackageInfo packageInfo = mContext.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        this.packageInfo = packageInfo;
        if (packageInfo != null) {
            try {
                packageName = packageInfo.applicationInfo.packageName;
                version = packageInfo.versionName;
                versionCode = packageInfo.versionCode;
                LoggerUtil.d("packageName:" + packageName + "  version:" + version);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return apkUtil;
        }
        return null;
    }

    //检测该包是否存在
    public boolean apkInstallCheck(String packageName) {
        boolean apkinstall = false;
        if (packageName == null || packageName.isEmpty()) {
            return apkinstall;
        }
        // Scans every installed package and compares names exactly; the first match ends the loop.
        List<PackageInfo> packList = mContext.getPackageManager().getInstalledPackages(0);
        if (packList == null || packList.isEmpty()) {
            return false;
        }
        for (int i = 0; i < packList.size(); i++) {
            PackageInfo packageInfo = packList.get(i);
            if (packageName.equals(packageInfo.packageName)) {
                apkinstall = true;
                LoggerUtil.d("已安装");
                break;
            }
        }
        return apkinstall;
    }

    //安装apk
    public void installApk(String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = (new File(filePath));
        LoggerUtil.d("安装包路径==" + filePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
            Uri contentUri = reflectFileProvider(mContext, mContext.getPackageName() + ".fileprovider", file);
            if (contentUri == null) {
                return;
            }
            // NEW_TASK lets startActivity work even when mContext is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        SpUtils.setStringValue(mContext, "cacheApkPath", file.getAbsolutePath());
        mContext.startActivity(intent);
    }


    /**
     * Returns a content URI for the file, with the second argument used as the provider authority.
     * It returns null when neither the androidx nor the support FileProvider class loads, when the
     * URI is null, or when building it throws, for example for a file outside the provider's
     * configured paths.
     */
    public static Uri reflectFileProvider(Context context, String packageName, File file) {
        Class<?> fileProvider = null;
        try {
            fileProvider = Class.forName("androidx.core.content.FileProvider");
        } catch (Exception e) {
        }
        if (fileProvider == null) {
            try {
                fileProvider = Class.forName("android.support.v4.content.FileProvider");
            } catch (Exception e) {

            }
        }

        if (fileProvider == null) {
            return null;
        }
        try {
            Uri contentUri = FileProvider.getUriForFile(context, packageName, file);
            fileProvider.getDeclaredMethod("getUriForFile", new Class[]{Context.class, String.class, File.class});
            if (contentUri == null) {
                LoggerUtil.d("更新无安装文件");
                return null;
            }
            return contentUri;
        } catch (Exception e) {
            e.printStackTrace();
            LoggerUtil.d("更新安装异常：" + e.getMessage());
            return null;
        }
    }


    //打开应用
    public void openApk(String packageName) {
        // This is null when the package is not installed or has no launcher entry: nothing opens.
        Intent it = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
        if (it != null) mContext.startActivity(it);
    }

    //删除安装包
    public void deleteLocalApk(String packagename) {
        // The argument is only checked for emptiness. The file removed is always the one whose
        // path installApk saved under cacheApkPath, and the result of delete is not checked.
        if (TextUtils.isEmpty(packagename)) {
            return;
        }
        File file = new File(SpUtils.getStringValue(mContext, "cacheApkPath"));
        LoggerUtil.d("删除安装包路径==" + file.getAbsolutePath());
        file.delete();
    }
    /**
     * Deletes the file at the given path. Empty or null input does nothing, and a failed delete
     * goes unreported.
     */
    public void deleteLocalPathApk(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        LoggerUtil.d("删除安装包路径==" + file.getAbsolutePath());
        file.delete();
    }

    /**
     * 获取当前apk版本号与本地apk版本号
     */
    private static boolean compare(PackageInfo apkInfo, Context context) {
        if (null == apkInfo) {
           LoggerUtil.d("apkInfo == null");
            return false;
        }
        // 读取本地apk版本号
        String packageName = context.getPackageName();
        // Only an archive of this same app counts, and it is newer only when its versionCode is
        // strictly higher. For example, 12 over an installed 11 gives true, while 11 against 11
        // falls through to false, as does a failed lookup.
        if (apkInfo.packageName.equals(packageName)) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
                if (apkInfo.versionCode > info.versionCode) {
                    LoggerUtil.d("当前apk版本号为低版本");
                    return true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        LoggerUtil.d("当前已经是最新版本");
        return false;
    }

    public static int getLocalVersion(Context context) {
        String packageName = context.getPackageName();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            if (info != null) {
                return info.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }



    /**
     * Returns the text after the last slash, so "a/b/game.apk" gives "game.apk". A string with no
     * slash comes back whole, because lastIndexOf gives -1 and the cut starts at 0. Null or empty
     * input throws NullPointerException.
     */
    public static final String getFileNameForUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            throw new NullPointerException("url is null");
        }
        return url.substring(url.lastIndexOf("/") + 1);
    }
}
