package com.evvanor.common.service;

import android.app.Application;

import com.brilalix.dalvotor.BuildConfig;
import com.evvanor.common.service.advert.AdvertSdkObserverImpl;

/**
 * Process-wide SDK state: the application, the advert observers and the platform's name and version.
 */
public class SDKManager {

    /**
     * Set first in QxApplication.onCreate. GameCache reads the cache dir from it.
     */
    public static Application mApplication;
    /**
     * Stays null outside an advert package.
     */
    public AdvertSdkObserverImpl mAdvertImpl;

    private static SDKManager sdkManager;

    private SDKManager() {
    }

    /**
     * One instance for the process, made on first use.
     */
    public static SDKManager getInstance() {
        if (sdkManager == null) {
            sdkManager = new SDKManager();
        }
        return sdkManager;
    }

    /**
     * Both values come from the build: the product flavor's name and the versionName.
     */
    public String getPlatformName() {
        return BuildConfig.FLAVOR;
    }

    public String getPlatformVersion() {
        return BuildConfig.VERSION_NAME;
    }
}
