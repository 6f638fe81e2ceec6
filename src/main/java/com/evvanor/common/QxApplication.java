/*
 * Sets up the SDK when the process starts. After the application reference is stored, it starts
 * the OAID library and builds the advert observer, then stores that observer in SDKManager even
 * when it is null. When getInstance returns an observer, each platform that AdvertConfig enables
 * is registered before APPLICATION_INIT is reported.
 */
package com.evvanor.common;

import android.app.Application;

import com.evvanor.common.service.SDKManager;
import com.evvanor.common.service.advert.AdvertSdkObserverImpl;
import com.evvanor.common.service.advert.config.AdvertConfig;
import com.evvanor.common.service.advert.impl.AdvertStatusEnum;
import com.evvanor.common.service.advert.impl.BaiduAdvertApi;
import com.evvanor.common.service.advert.impl.GDTAdvertApi;
import com.evvanor.utils.callback.onOaidCallBack;
import com.evvanor.utils.device.OaidUtil;
import com.evvanor.utils.futils.FLoggerUtil;
import com.evvanor.utils.futils.LoggerUtil;

/**
 * SDK set-up of the application: the application reference, the OAID lookup and the advert observers.
 */
public class QxApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Constants and the config read the application when their classes load, so it is set first.
        SDKManager.mApplication = this;
        // A failure in the library's application set-up is logged under qxyx_oaid and does not
        // stop start-up, so the OAID request below still runs.
        try {
            OaidUtil.getInstance().MdidSdkApplicationInit(this);
        } catch (Exception e) {
            FLoggerUtil.Ex("qxyx_oaid", e);
        }
        // The OAID arrives through this callback, which only logs it.
        OaidUtil.getInstance().MdidSdkInit(this, new onOaidCallBack() {
            @Override
            public void OnResult(String oaid) {
                LoggerUtil.d("oaid:" + oaid);
            }
        });
        AdvertSdkObserverImpl advertImpl = AdvertSdkObserverImpl.getInstance(this);
        SDKManager.getInstance().mAdvertImpl = advertImpl;
        if (advertImpl != null) {
            if (AdvertConfig.getAdvertChannel(this, "baidu")) {
                advertImpl.registerAdvert(BaiduAdvertApi.getInstance());
            }
            if (AdvertConfig.getAdvertChannel(this, "gdt")) {
                advertImpl.registerAdvert(GDTAdvertApi.getInstance());
            }
            // Sent after registration, so the platforms enabled above are already in the observer
            // when APPLICATION_INIT goes out.
            advertImpl.notifyAdvertReport(this, AdvertStatusEnum.APPLICATION_INIT, null);
        }
    }
}
