package com.evvanor.common.service.advert;

import android.content.Context;

import com.evvanor.common.service.advert.impl.AdvertStatusEnum;

/**
 * One advert platform that reports the SDK's events.
 */
public interface AdvertSdkObserver {
    /**
     * Called for each event passed to notifyAdvertReport. object may be null, as with
     * APPLICATION_INIT.
     */
    void reportAdvertEvent(Context context, AdvertStatusEnum advertStatusEnum, Object object);
}
