package com.evvanor.gameclient;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evvanor.AppTest;
import com.evvanor.common.service.SDKManager;
import com.evvanor.common.service.installreceiver.api.InstallAppReceiver;

import org.junit.Test;

public class AppStartAdvertTest extends AppTest {

    @Test
    public void anAdvertPackageRegistersItsObserversAndInitsThem() {
        assertTrue(SDKManager.getInstance().mAdvertImpl != null);
        assertTrue(logged("BaiduAction", "init 1234 advertsecret"));
        assertTrue(logged("GDTAction", "init 1234 advertsecret"));
        assertTrue(shadowOf(app()).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.broadcastReceiver instanceof InstallAppReceiver));
    }
}
