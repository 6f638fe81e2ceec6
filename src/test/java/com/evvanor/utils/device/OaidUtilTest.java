package com.evvanor.utils.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.evvanor.AppTest;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OaidUtilTest extends AppTest {
    private final List<String> answers = new ArrayList<>();
    private final List<String> support = new ArrayList<>();

    @Before
    public void installTheSecLibrary() throws Exception {
        File libs = new File(app().getFilesDir(), "lib");
        libs.mkdirs();
        assertTrue(new File(libs, "libsecsdk.so").createNewFile());
        app().getApplicationInfo().nativeLibraryDir = libs.getPath();
    }

    private void androidId(String id) {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    private void askSupport() {
        MiitHelper.getDeviceIds(app(), new MiitHelper.IsSupportPhone() {
            @Override
            public void supportPhone() {
                support.add("yes");
            }

            @Override
            public void noSupportPhone() {
                support.add("no");
            }
        });
    }

    @Test
    public void withTheSecLibraryTheIdComesFromTheMsaSdkAndIsKept() throws Exception {
        androidId("a1b2c3");
        OaidUtil oaid = OaidUtil.getInstance();
        oaid.MdidSdkApplicationInit(app());
        oaid.MdidSdkInit(app(), answers::add);
        androidId("changed");
        oaid.MdidSdkInit(app(), answers::add);
        assertEquals(List.of("a1b2c3", "a1b2c3"), answers);
        assertEquals("a1b2c3", DeviceUtils.getOaidCode(app()));
        askSupport();
        assertEquals(List.of("yes"), support);
    }

    @Test
    public void aDeviceWithoutAnIdIsUnsupported() throws Exception {
        OaidUtil oaid = OaidUtil.getInstance();
        oaid.MdidSdkApplicationInit(app());
        oaid.MdidSdkInit(app(), answers::add);
        assertTrue(!answers.isEmpty() && answers.stream().allMatch(OaidUtil.DEFAULT_ID::equals));
        askSupport();
        assertEquals(List.of("no"), support);
    }
}
