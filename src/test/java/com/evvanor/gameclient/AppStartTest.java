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
import org.robolectric.shadows.ShadowLog;

public class AppStartTest extends AppTest {

    @Test
    public void theManifestApplicationRunsTheSdkSetUpOutsideAnAdvertPackage() {
        assertTrue(app() instanceof MyApplication);
        assertSame(app(), SDKManager.mApplication);
        assertEquals("placeholder-bugly-appid", CrashReport.getAppID());
        assertTrue(ShadowLog.getLogsForTag("qxyx_sdk").stream()
                .anyMatch(log -> log.msg.equals("oaid:" + OaidUtil.DEFAULT_ID)));
        assertNull(SDKManager.getInstance().mAdvertImpl);
    }
}
