/*
 * Keeps a set of advert observers and passes each reported event to all of them, but only in
 * advert builds. The shared instance is created only when the bundled properties resource is found
 * or LocalConfig.testAd is set, and creating it also registers the install-app broadcast receiver.
 * Each observer receives the same context, event and payload unchanged.
 */
package com.evvanor.common.service.advert;

import android.content.Context;

import com.evvanor.common.LocalConfig;
import com.evvanor.common.service.advert.impl.AdvertStatusEnum;
import com.evvanor.common.service.installreceiver.api.InstallAppReceiver;
import com.evvanor.utils.futils.FLoggerUtil;

import java.util.HashSet;

public class AdvertSdkObserverImpl implements AdvertSdkObserverable {
    private HashSet<AdvertSdkObserver> mSetAdvert = new HashSet<>();//上报广告的集合
    private static AdvertSdkObserverImpl advertImpl;
    private static boolean isAdvertPackage;

    /**
     * Returns null while neither condition holds, and the check is repeated on every call until an
     * instance exists, so callers must handle null.
     */
    public static AdvertSdkObserverImpl getInstance(Context context) {
        if (advertImpl == null) {
            //判断是否是广告包，如果是广告包则立即注册广播
            if (context.getClass().getResource("/META-INF/dalvotorConfig.properties") != null) {
                isAdvertPackage = true;
                InstallAppReceiver.registerInstallAppBroadcastReceiver(context);
                advertImpl = new AdvertSdkObserverImpl();
            }
            if (LocalConfig.testAd){
                isAdvertPackage = true;
                InstallAppReceiver.registerInstallAppBroadcastReceiver(context);
                advertImpl = new AdvertSdkObserverImpl();
            }
        }
        return advertImpl;
    }

    private AdvertSdkObserverImpl() {
    }

    @Override
    public void registerAdvert(AdvertSdkObserver advertSdkObserver) {
        // Backed by a HashSet, so registering the same observer twice keeps one entry, and the
        // delivery order is unspecified.
        mSetAdvert.add(advertSdkObserver);
    }

    @Override
    public void removeAdvert(AdvertSdkObserver advertSdkObserver) {
        if (!mSetAdvert.isEmpty()) {
            mSetAdvert.remove(advertSdkObserver);
        }
    }

    @Override
    public void notifyAdvertReport(Context context, AdvertStatusEnum advertStatusEnum, Object object) {
        if (!isAdvertPackage) return;
        FLoggerUtil.d("上报事件：" + advertStatusEnum);
        if (!mSetAdvert.isEmpty()) {
            // Every observer gets the same context and payload; an exception thrown by one
            // observer stops delivery to the ones after it.
            for (AdvertSdkObserver advertSdkObserver : mSetAdvert) {
                advertSdkObserver.reportAdvertEvent(context,advertStatusEnum, object);
            }
        }
    }
}
