/*
 * An Application class that starts crash reporting once the base application setup has run.
 */
package com.evvanor.gameclient;

import android.content.Context;

import com.evvanor.channel.AppApplication;
import com.evvanor.utils.ManifestUtil;
import com.tencent.bugly.crashreport.CrashReport;

public class MyApplication extends AppApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // The app id comes from manifest meta-data, and this early read also fills ManifestUtil's
        // shared meta-data cache.
        CrashReport.initCrashReport(getApplicationContext(), ManifestUtil.getMetaString(this, "QXYX_BUGLY_APPID"), false);

    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
