package com.evvanor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.evvanor.common.api.ApiClient;
import com.evvanor.common.api.config.Constants;
import com.evvanor.common.api.module.fromid.ReadFromIdApi;
import com.evvanor.common.model.CommonSdkClientConfigInfo;
import com.evvanor.common.model.ConfigManager;
import com.evvanor.common.model.QxUser;
import com.evvanor.common.service.SDKManager;
import com.evvanor.common.service.advert.AdvertSdkObserverImpl;
import com.evvanor.common.service.advert.impl.AdvertOrderManager;
import com.evvanor.common.service.advert.impl.BaiduAdvertApi;
import com.evvanor.common.service.advert.impl.GDTAdvertApi;
import com.evvanor.utils.ApkUtil;
import com.evvanor.utils.ManifestUtil;
import com.evvanor.utils.device.OaidUtil;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Timer;
import java.util.function.BooleanSupplier;

import sdkserver.SdkServer;
import sun.misc.Unsafe;

/**
 * Runs a test in the app as its manifest starts it. Robolectric makes a new application for each
 * test in one JVM, so the singletons are dropped after each test, as a new process would have them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static state of these classes is wiped after each test. A class left out keeps its instance,
     * along with the previous application.
     */
    private static final Class<?>[] SINGLETONS = {SDKManager.class, AdvertSdkObserverImpl.class,
            AdvertOrderManager.class, BaiduAdvertApi.class, GDTAdvertApi.class, ApiClient.class, ApkUtil.class,
            OaidUtil.class, ManifestUtil.class, CommonSdkClientConfigInfo.class, ConfigManager.class,
            QxUser.class, ReadFromIdApi.class};

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // Idles the main looper between checks so that handler posts, such as HttpsRequest
        // answers, are delivered. It polls every 20 ms.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
        }
        fail("condition not met in 10 s");
    }

    /** The manifest meta-data as the package manager hands it out; a test may change it. */
    protected Bundle metaData() {
        // The same Bundle the app reads, so a put here shows in later reads unless a cache already
        // holds the old one.
        return shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName())
                .applicationInfo.metaData;
    }

    protected static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(msg));
    }

    /** Starts the SDK server stand-in and points the Constants URL fields at it. */
    protected static SdkServer sdkServer() throws Exception {
        SdkServer server = new SdkServer();
        // This field can be assigned directly. BASIC_URL_ADVERT is final, so it goes through
        // setStatic.
        Constants.BASIC_URL_ORDER_STATE = server.url() + "?ct=order&ac=pay_status";
        setStatic(Constants.class, "BASIC_URL_ADVERT", server.url() + "?ct=log&ac=putin_log");
        return server;
    }

    /** Sets a static field, a final one too (Constants.BASIC_URL_ADVERT). */
    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        // Unsafe writes past the final modifier. It only takes effect where the field is read at
        // run time, since a compile-time constant is copied into its readers.
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Unsafe unsafe = (Unsafe) theUnsafe.get(null);
        Field field = type.getDeclaredField(name);
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value);
    }

    @After
    public void newProcess() throws Exception {
        for (Class<?> type : SINGLETONS) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Constants by their names (OaidUtil.DEFAULT_ID) stay.
                if (!Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)
                        || field.getName().equals(field.getName().toUpperCase())) continue;
                field.setAccessible(true);
                // A Timer is cancelled first, so its thread stops running tasks against the
                // dropped state.
                if (field.get(null) instanceof Timer) ((Timer) field.get(null)).cancel();
                // Booleans go back to false and everything else to null. Another primitive field
                // would make this set throw.
                field.set(null, field.getType() == boolean.class ? (Object) false : null);
            }
        }
    }
}
