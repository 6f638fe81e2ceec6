package com.evvanor.gameclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evvanor.AppTest;
import com.evvanor.common.service.SDKManager;
import com.evvanor.utils.device.OaidUtil;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;

public class AppStartTest extends AppTest {

    @Test
    public void theManifestApplicationRunsTheSdkSetUpOutsideAnAdvertPackage() {
        assertTrue(app() instanceof MyApplication);
        assertSame(app(), SDKManager.mApplication);
        assertEquals("placeholder-bugly-appid", CrashReport.getAppID());
        assertTrue(logged("qxyx_sdk", "oaid:" + OaidUtil.DEFAULT_ID));
        assertNull(SDKManager.getInstance().mAdvertImpl);
    }
}
