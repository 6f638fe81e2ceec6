package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Stand-in for the MSA OAID SDK (a device service, not served by any registry): it answers with the
 * device's ANDROID_ID, or as unsupported where the device gives none.
 */
public class MainMdidSdk {
    public static final int INIT_OK = 0;
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public int OnInit(Context context, IIdentifierListener listener) {
        final String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(deviceId)) {
            listener.OnSupport(false, null);
            return INIT_ERROR_DEVICE_NOSUPPORT;
        }
        // Unlike the MSA SDK, this stub gives the device's ANDROID_ID as OAID, VAID and AAID
        // alike.
        listener.OnSupport(true, new IdSupplier() {
            @Override
            public String getOAID() {
                return deviceId;
            }

            @Override
            public String getVAID() {
                return deviceId;
            }

            @Override
            public String getAAID() {
                return deviceId;
            }
        });
        return INIT_OK;
    }
}
