/*
 * Asks the mdid SDK whether the device can supply identifiers, and reports the outcome through two
 * callback interfaces. The static getDeviceIds path starts the SDK with a listener that does
 * nothing and turns the SDK's return code into supportPhone or noSupportPhone. The instance path
 * uses DirectCall and OnSupport to pass the OAID to the AppIdsUpdater given to the constructor.
 */
package com.evvanor.utils.device;

import android.content.Context;
import android.os.Build;

import com.bun.miitmdid.core.MainMdidSdk;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.evvanor.utils.futils.FLoggerUtil;

@Deprecated
public class MiitHelper implements IIdentifierListener {
    private AppIdsUpdater _listener;

    public MiitHelper(AppIdsUpdater callback) {
        this._listener = callback;
    }

    /**
     * 是否支持OAID
     */
    public static void getDeviceIds(Context cxt, IsSupportPhone callback) {
        int retCode = CallFromReflect(cxt);
        // Every listed error code, including the delayed-result one, counts as unsupported; any
        // other return value counts as supported.
        if (retCode == OaidUtil.INIT_ERROR_DEVICE_NOSUPPORT) {
            //设备不支持
            callback.noSupportPhone();
        } else if (retCode == OaidUtil.INIT_ERROR_LOAD_CONFIGFILE) {
            //加载配置文件出错
            callback.noSupportPhone();
        } else if (retCode == OaidUtil.INIT_ERROR_MANUFACTURER_NOSUPPORT) {
            //不支持的设备厂商
            callback.noSupportPhone();
            FLoggerUtil.d("oaid 不支持的厂商：" + Build.MANUFACTURER);
        } else if (retCode == OaidUtil.INIT_ERROR_RESULT_DELAY) {
            //结果延迟返回
            callback.noSupportPhone();
        } else if (retCode == OaidUtil.INIT_HELPER_CALL_ERROR) {
            //调用出错
            callback.noSupportPhone();
        } else {
            callback.supportPhone();
        }
        FLoggerUtil.d("oaid return value: " + String.valueOf(retCode));
    }

    private static int CallFromReflect(Context cxt) {
        // The listener body is empty, so only the code InitSdk returns at once decides the
        // outcome.
        return MdidSdkHelper.InitSdk(cxt, true, new IIdentifierListener() {
            @Override
            public void OnSupport(boolean IsSupport, IdSupplier _suplier) {

            }
        });
    }

    /**
     * Registers this instance as the SDK listener, so OnSupport below receives the supplier.
     */
    private int DirectCall(Context cxt) {
        MainMdidSdk sdk = new MainMdidSdk();
        return sdk.OnInit(cxt, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // A null supplier ends the call without notifying the listener.
        if (_supplier == null)
            return;
        String oaid = _supplier.getOAID();
        String vaid = _supplier.getVAID();
        String aaid = _supplier.getAAID();
        // Only the OAID is passed on; with no listener the values read above go nowhere.
        if (_listener != null)
            _listener.OnIdsAvalid(oaid);
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(String oaid);
    }

    public interface IsSupportPhone {

        void supportPhone();

        void noSupportPhone();

    }
}
