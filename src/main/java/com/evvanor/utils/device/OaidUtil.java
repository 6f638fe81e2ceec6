/*
 * Finds the device OAID by driving the mdid SDK entirely through reflection and a dynamic proxy.
 * MdidSdkApplicationInit must run first: it checks the bundled dex assets and the native library
 * and sets the oaidInit flag that MdidSdkInit reads. MdidSdkInit then hands back a cached OAID, or
 * builds a proxy for the SDK's listener interface and calls InitSdk. It gives the caller's
 * callback either the SDK's OAID or DEFAULT_ID. A successful lookup is cached in the shared
 * singleton, so later calls answer at once.
 */
package com.evvanor.utils.device;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.evvanor.utils.callback.onOaidCallBack;
import com.evvanor.utils.futils.FLoggerUtil;
import com.evvanor.utils.futils.LoggerUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;

/**
 * @desc OAID 获取工具
 */
public class OaidUtil {

    /**
     * Created lazily; volatile lets the double-checked locking in getInstance publish a fully
     * built object.
     */
    private volatile static OaidUtil instance;
    /**
     * Written only by MdidSdkApplicationInit; until that method runs it stays false and
     * MdidSdkInit returns DEFAULT_ID.
     */
    private boolean oaidInit;
    /**
     * Cached OAID, volatile so that a value set inside the SDK callback is visible to other
     * threads.
     */
    private volatile String mOaid = "";

    static public OaidUtil getInstance() {
        // 第一次判断
        if (instance == null) {
            synchronized (OaidUtil.class) {
                // 第二次判断
                if (instance == null) {
                    instance = new OaidUtil();
                }
            }
        }
        return instance;
    }

    public static String DEFAULT_ID = "00000000-0000-0000-0000-000000000000";
    /**
     * The SDK error codes follow this base one after another, 1008611 through 1008615.
     */
    public static final int INIT_ERROR_BEGIN = 1008610;//错误码起始值
    public static final int INIT_ERROR_MANUFACTURER_NOSUPPORT = 1008611;//厂商不支持
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;//设备不支持
    public static final int INIT_ERROR_LOAD_CONFIGFILE = 1008613;//加载配置文件出错
    public static final int INIT_ERROR_RESULT_DELAY = 1008614;//结果延迟返回
    public static final int INIT_HELPER_CALL_ERROR = 1008615;//调用出错

    /**
     * 检查oaid所需的dex与so文件
     *
     * @throws Exception
     */
    public void MdidSdkApplicationInit(Context context) throws Exception {
        // Starts true; each missing dex asset clears it, and the native library check below then
        // assigns it again.
        oaidInit = true;
        try
        {
            // Opening and closing the stream at once only tests that the asset exists; nothing is
            // read.
            context.getAssets().open("39285EFA.dex").close();
        } catch (IOException e) {
            oaidInit = false;
        }

        try
        {
            context.getAssets().open("A3AEECD8.dex").close();
        }
        catch (IOException e)
        {
            oaidInit = false;
        }
        // First looks in the app's own native library directory, then falls back to the
        // directories the class loader searches.
        String  path = context.getApplicationInfo().nativeLibraryDir;
        File file = new File(path,"libsecsdk.so");
        if (file.exists()) {
            oaidInit = true;
        } else {
            oaidInit = checkSoByDynamic("libsecsdk.so");
        }
        if (!oaidInit) {
            LoggerUtil.d("缺少so文件,获取oaid失败");
        }
    }

    /**
     * 获取oaid
     */
    public void MdidSdkInit(Context context, onOaidCallBack oaidCallBack) {
        // If MdidSdkApplicationInit was never called or its check failed, callers get DEFAULT_ID
        // without touching the SDK.
        if (!oaidInit) {
            oaidCallBack.OnResult(DEFAULT_ID);
            return;
        }
        // A cached non-empty OAID skips the SDK call entirely.
        if (!TextUtils.isEmpty(getOaid())) {
            LoggerUtil.d("getOaid()");
            oaidCallBack.OnResult(getOaid());
            return;
        }
        Class mdidSdkHelper = null;
        Class mIIdentifierListener = null;
        try {
            // Resolved by name so there is no compile-time reference to the SDK; if it fails, the
            // alternate package name below is tried.
            mIIdentifierListener =  Class.forName("com.bun.miitmdid.interfaces.IIdentifierListener");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (mIIdentifierListener == null) {
                try {
                    //备用类名
                    mIIdentifierListener = Class.forName("com.bun.supplier.IIdentifierListener");
                } catch (Exception ignored) {
                }
            }
            /**
             * 通过动态代理实现回调接口
             */
            InvocationHandler invocationHandler = new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    // Only OnSupport is handled; any other method invoked on the proxy returns
                    // null.
                    if (method.getName().equals("OnSupport")) {
                        boolean isSupport = (boolean) args[0];
                        if (isSupport) {
                            // The supplier type comes from the listener method's second parameter,
                            // so it matches whichever package's listener was resolved.
                            Class<?> mISupplier = method.getParameterTypes()[1];
                            Object mIdSupplier = args[1];
                            Method getOAID = mISupplier.getDeclaredMethod("getOAID");
                            getOAID.setAccessible(true);
                            String oaid =  getOAID.invoke(mIdSupplier).toString();
                            // Cached before notifying, so the next MdidSdkInit returns it without
                            // calling the SDK.
                            setOaid(oaid);
                            oaidCallBack.OnResult(oaid);
                            LoggerUtil.d("获取到的oaid:" + oaid);
                        } else {
                            FLoggerUtil.d("此设备不支持oaid");
                            oaidCallBack.OnResult(DEFAULT_ID);
                        }
                    }
                    return null;
                }
            };
            //创建对象
            Object mSafetyAssistantListenerObj = Proxy.newProxyInstance(mIIdentifierListener.getClassLoader(),new Class[] {mIIdentifierListener},invocationHandler);
            // class com.bun.miitmdid.core.MdidSdkHelper
            mdidSdkHelper = Class.forName("com.bun.miitmdid.core.MdidSdkHelper");
            // InitSdk is looked up with the resolved listener type as its third parameter,
            // matching the proxy passed to it.
            Method initSdk = mdidSdkHelper.getDeclaredMethod("InitSdk", Context.class, boolean.class,mIIdentifierListener);
            // An error code produces DEFAULT_ID immediately; the delayed-result code and any other
            // code leave the result to the proxy's OnSupport.
            int code = (int) initSdk.invoke(null ,context, true, mSafetyAssistantListenerObj);
            if (code == INIT_ERROR_DEVICE_NOSUPPORT) {
                //设备不支持
                oaidCallBack.OnResult(DEFAULT_ID);
            } else if (code == INIT_ERROR_LOAD_CONFIGFILE) {
                //加载配置文件出错
                oaidCallBack.OnResult(DEFAULT_ID);
            } else if (code == INIT_ERROR_MANUFACTURER_NOSUPPORT) {
                //不支持的设备厂商
                oaidCallBack.OnResult(DEFAULT_ID);
            } else if (code == INIT_ERROR_RESULT_DELAY) {
                //结果延迟返回，由回调返回结果
                return;
            } else if (code == INIT_HELPER_CALL_ERROR) {
                //调用出错
                oaidCallBack.OnResult(DEFAULT_ID);
            } else {
                //其他状态由回调返回结果
                return;
            }
        } catch (Exception e) {
            // This covers missing SDK classes or methods, including the case where neither
            // listener name resolves and proxy creation fails on the null type.
            FLoggerUtil.d("此设备不支持oaid");
            oaidCallBack.OnResult(DEFAULT_ID);
            e.printStackTrace();
        }
    }


    /**
     * Setting null or an empty string makes the next MdidSdkInit query the SDK again.
     */
    public void setOaid(String oaid) {
        this.mOaid = oaid;
    }

    public String getOaid() {
        return mOaid;
    }



    /**
     * Reads the class loader's private pathList by reflection, which needs the loader's superclass
     * to declare that field, as BaseDexClassLoader does; any failure yields false.
     */
    private boolean checkSoByDynamic(String soName) {
        try {
            ClassLoader classLoader = this.getClass().getClassLoader();

            Field pathListField = classLoader.getClass().getSuperclass().getDeclaredField("pathList");
            pathListField.setAccessible(true);

            Object pathListObj = pathListField.get(classLoader);

            Class dexPathListClass = Class.forName("dalvik.system.DexPathList");
            Field nativeLibraryDirectoriesField = dexPathListClass.getDeclaredField("nativeLibraryDirectories");
            nativeLibraryDirectoriesField.setAccessible(true);

            Object nativeLibraryDirectories = nativeLibraryDirectoriesField.get(pathListObj);
            // From API 23 nativeLibraryDirectories is a List of File and before that an array,
            // hence the two loops.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                for (File file : (List<File>) nativeLibraryDirectories) {
                    File src = new File(file.getAbsolutePath() + "/" + soName);
                    if (src.exists()) return true;
                }
            } else {
                for (File file : (File[]) nativeLibraryDirectories) {
                    File src = new File(file.getAbsolutePath() + "/" + soName);
                    if (src.exists()) return true;
                }
            }
        } catch (final Throwable e) {
            e.printStackTrace();
        }
        // Reached when no directory holds the library or when the reflection failed.
        return false;
    }

}
