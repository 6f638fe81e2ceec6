package com.evvanor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.evvanor.AppTest;

import org.junit.Test;

public class ManifestUtilTest extends AppTest {

    @Test
    public void gettersReadTheShippedManifest() {
        assertEquals("placeholder-company", ManifestUtil.getLocalSubject(app()));
        assertEquals("1001", ManifestUtil.getGameId(app()));
        assertEquals("Placeholder Game", ManifestUtil.getGameName(app()));
        assertEquals("Placeholder Game", ManifestUtil.getAppName(app()));
        assertEquals("com.shyl.wsfj.guopan", ManifestUtil.getPackageName(app()));
        assertEquals(6, ManifestUtil.getMetaInt(app(), "DALVOTOR_ADVERT_MONEY_MIN"));
        assertFalse(ManifestUtil.getMetaBoolean(app(), "DALVOTOR_IsChange_ChanleId"));
        assertEquals("placeholder-bugly-appid", ManifestUtil.getMetaString(app(), "QXYX_BUGLY_APPID"));
        assertEquals(1, ManifestUtil.getVersionCode(app()));
        assertEquals("1.0.9", ManifestUtil.getVersionName(app()));
        assertEquals("1.0.9", ManifestUtil.getGameVersion(app()));
        assertEquals("weiduan", ManifestUtil.getMetaGameType(app()));
        assertEquals("weiduan", ManifestUtil.getClientType(app()));
        assertEquals("2001", ManifestUtil.getConfigFromId(app()));
    }

    @Test
    public void missingKeysAndTheChannelPrefix() {
        assertEquals(0, ManifestUtil.getMetaInt(app(), "NO_SUCH_KEY"));
        assertNull(ManifestUtil.getMetaString(app(), "NO_SUCH_KEY"));
        assertEquals("null", ManifestUtil.getMetaMsg(app(), "NO_SUCH_KEY"));
        assertEquals("2001", ManifestUtil.getMetaMsg(app(), "DALVOTOR_ChanleId"));
        assertEquals("baidu,gdt", ManifestUtil.getMetaMsg(app(), "DALVOTOR_ADVERT_CHANNEL"));

        metaData().remove("DALVOTOR_CLIENTTYPE");
        assertEquals("null", ManifestUtil.getMetaGameType(app()));
        assertEquals("sy", ManifestUtil.getClientType(app()));
    }

    @Test
    public void assetProperties() {
        assertEquals("from-asset", ManifestUtil.getAssetsPropertiesData(app(), "sdk.properties", "sdk_key"));
        assertNull(ManifestUtil.getAssetsPropertiesData(app(), "none.properties", "sdk_key"));
        assertNull(ManifestUtil.getAssetsPropertiesData(app(), "", "sdk_key"));
    }
}
