/*
 * Registration creates a new receiver for package-added broadcasts on the given context. Each
 * matching broadcast passes the installed package's name to ApkUtil.deleteLocalApk.
 */
package com.evvanor.common.service.installreceiver.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.evvanor.utils.ApkUtil;

/**
 * Deletes the downloaded APK once a package has been installed.
 */
public class InstallAppReceiver extends BroadcastReceiver {

    public static void registerInstallAppBroadcastReceiver(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // Package broadcasts carry a package: URI, so the filter needs this scheme to match them.
        filter.addDataScheme("package");
        context.registerReceiver(new InstallAppReceiver(), filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) && intent.getData() != null) {
            ApkUtil.getInstance(context).deleteLocalApk(intent.getData().getSchemeSpecificPart());
        }
    }
}
