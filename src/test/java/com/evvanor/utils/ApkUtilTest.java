package com.evvanor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.evvanor.AppTest;
import com.evvanor.gameclient.SplashActivity_First;
import com.evvanor.utils.storage.SpUtils;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

public class ApkUtilTest extends AppTest {

    private File file(String name, String text) throws Exception {
        File file = new File(app().getCacheDir(), name);
        Files.writeString(file.toPath(), text);
        return file;
    }

    @Test
    public void archiveInfoOfARealApkAndOfAFileThatIsNotOne() throws Exception {
        File manifest = file("AndroidManifest.xml", "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\""
                + " package=\"com.example.tiny\" android:versionCode=\"7\" android:versionName=\"7.0\"><application/></manifest>");
        File apk = new File(app().getCacheDir(), "tiny.apk");
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.getPath(),
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath()).inheritIO().start();
        assertEquals(0, aapt.waitFor());

        ApkUtil apkUtil = ApkUtil.getInstance(app());
        assertSame(apkUtil, apkUtil.getApkInfo(apk.getPath()));
        assertEquals("com.example.tiny", apkUtil.packageName);
        assertEquals("7.0", apkUtil.version);
        assertEquals(7, apkUtil.versionCode);

        assertNull(apkUtil.getApkInfo(file("broken.apk", "not an archive").getPath()));
        assertEquals("com.example.tiny", apkUtil.packageName);
    }

    @Test
    public void installThroughTheFileProviderThenDelete() throws Exception {
        File apk = file("update.apk", "apk bytes");
        ApkUtil.getInstance(app()).installApk(apk.getPath());
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = install.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("com.shyl.wsfj.guopan.fileprovider", uri.getAuthority());
        assertEquals("/cache/update.apk", uri.getPath());
        assertEquals(apk.getAbsolutePath(), SpUtils.getStringValue(app(), "cacheApkPath"));

        ApkUtil.getInstance(app()).deleteLocalApk("");
        assertTrue(apk.exists());
        ApkUtil.getInstance(app()).deleteLocalApk("com.other.game");
        assertFalse(apk.exists());

        File other = file("other.apk", "x");
        ApkUtil.getInstance(app()).deleteLocalPathApk("");
        assertTrue(other.exists());
        ApkUtil.getInstance(app()).deleteLocalPathApk(other.getPath());
        assertFalse(other.exists());
    }

    @Test
    public void installedPackagesVersionAndOpening() {
        ApkUtil apkUtil = ApkUtil.getInstance(app());
        assertTrue(apkUtil.apkInstallCheck("com.shyl.wsfj.guopan"));
        assertFalse(apkUtil.apkInstallCheck("com.not.installed"));
        assertFalse(apkUtil.apkInstallCheck(""));
        assertEquals(1, ApkUtil.getLocalVersion(app()));

        apkUtil.openApk("com.shyl.wsfj.guopan");
        assertEquals(SplashActivity_First.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        apkUtil.openApk("com.not.installed");
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void fileNameOfAUrl() {
        assertEquals("app-release.apk", ApkUtil.getFileNameForUrl("https://cdn.example/game/v2/app-release.apk"));
        assertThrows(NullPointerException.class, () -> ApkUtil.getFileNameForUrl(""));
    }
}
