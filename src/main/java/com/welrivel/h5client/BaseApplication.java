/*
 * Application class that, after the QxApplication setup, starts Bugly crash reporting.
 */
package com.welrivel.h5client;

import android.content.Context;

import com.evvanor.common.QxApplication;
import com.evvanor.utils.ManifestUtil;
import com.tencent.bugly.crashreport.CrashReport;

public class BaseApplication extends QxApplication {


    @Override
    public void onCreate() {
        super.onCreate();
        // The app id comes from manifest meta-data key QXYX_BUGLY_APPID; false disables Bugly
        // debug mode.
        CrashReport.initCrashReport(getApplicationContext(), ManifestUtil.getMetaString(this, "QXYX_BUGLY_APPID"), false);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
