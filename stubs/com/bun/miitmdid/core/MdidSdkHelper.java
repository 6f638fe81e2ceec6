package com.bun.miitmdid.core;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.interfaces.IIdentifierListener;

/**
 * Stand-in for the MSA OAID SDK's entry point (a device service, not served by any registry).
 */
public class MdidSdkHelper {

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        int code = new MainMdidSdk().OnInit(context, listener);
        if (isLogOn) {
            Log.d("MdidSdkHelper", "InitSdk " + code);
        }
        return code;
    }
}
