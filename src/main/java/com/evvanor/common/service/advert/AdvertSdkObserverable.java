/*
 * Registry for AdvertSdkObserver platforms: add or remove one, or notify with a context, an
 * AdvertStatusEnum event and a payload.
 */
package com.evvanor.common.service.advert;

import android.content.Context;

import com.evvanor.common.service.advert.impl.AdvertStatusEnum;

public interface AdvertSdkObserverable {
    void registerAdvert(AdvertSdkObserver advertSdkObserver);

    void removeAdvert(AdvertSdkObserver advertSdkObserver);

    void notifyAdvertReport(Context context, AdvertStatusEnum advertStatusEnum, Object object);
}
