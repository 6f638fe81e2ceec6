package com.evvanor.common;

/**
 * A mutable static, so a change holds for the rest of the process.
 */
public class LocalConfig {
    /**
     * When true, AdvertSdkObserverImpl treats any package as an advert package.
     */
    public static boolean testAd = false;
}
