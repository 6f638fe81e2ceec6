/*
 * Checks how the channel id, test environment, game id, URLs, game name and game type are
 * resolved. Their sources are the manifest meta-data, the preferences and values set at run time,
 * and each test sees fresh singletons from AppTest.
 */
package com.evvanor.common.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evvanor.AppTest;
import com.evvanor.common.api.config.Constants;
import com.evvanor.common.api.module.fromid.ReadFromIdApi;
import com.evvanor.utils.ManifestUtil;
import com.evvanor.utils.storage.SpUtils;

import org.junit.Test;

public class ChannelAndConfigTest extends AppTest {

    @Test
    public void theRealFromIdTriesEachSourceInTurn() {
        SpUtils.setStringValue(app(), "key_channelid", "555");
        // The saved channel id is ignored until the meta-data flag below allows it.
        assertEquals("2001", ReadFromIdApi.getRealFromId(app()));
        metaData().putBoolean("DALVOTOR_IsChange_ChanleId", true);
        assertEquals("555", ReadFromIdApi.getRealFromId(app()));
        // Precedence from lowest to highest: manifest 2001, saved 555, localPId 777, then the
        // user's from_id 888.
        ReadFromIdApi.localPId = "777";
        assertEquals("777", ReadFromIdApi.getRealFromId(app()));
        QxUser.getInstance().from_id = "888";
        assertEquals("888", ReadFromIdApi.getRealFromId(app()));
    }

    @Test
    public void theEnvironmentComesFromTheSavedValueElseTheManifest() throws Exception {
        CommonSdkClientConfigInfo config = CommonSdkClientConfigInfo.getInstance();
        assertFalse(Constants.BASIC_URL_ENVIR_TEST);
        assertFalse(config.isTestEnvironment());
        metaData().putInt("Dalvotor_Service_debug", 1);
        setStatic(ManifestUtil.class, "metaData", null); // read the manifest anew, as a new process would
        // With no saved value, a Dalvotor_Service_debug of 1 in the manifest turns the test
        // environment on.
        assertTrue(config.isTestEnvironment());
        // A saved value then takes precedence over the manifest in both directions.
        config.setTestEnvironment(false);
        assertFalse(config.isTestEnvironment());
        config.setTestEnvironment(true);
        assertTrue(config.isTestEnvironment());
        // Setting the test environment also sets the Constants flag.
        assertTrue(Constants.BASIC_URL_ENVIR_TEST);
        // Constants is not among the classes AppTest resets, so the flag is turned off here for
        // later tests.
        config.setTestEnvironment(false);
    }

    @Test
    public void gameIdAndChannelId() {
        CommonSdkClientConfigInfo config = CommonSdkClientConfigInfo.getInstance();
        // A game id of 0 reads back as 1001.
        config.setGameId("0");
        assertEquals("1001", config.getGameId());
        config.setGameId("77");
        assertEquals("77", config.getGameId());

        assertEquals("2001", config.getChannelId());
        SpUtils.setStringValue(app(), "key_channelid", "555");
        assertEquals("555", config.getChannelId());
        // The first saved value, 555, was kept, so the later 556 is not seen.
        SpUtils.setStringValue(app(), "key_channelid", "556");
        assertEquals("555", config.getChannelId());
        assertEquals("", config.getAdvertPackageChannelId());
    }

    @Test
    public void productionUrlsAndThePrivacyUrl() {
        // The order-state URL is built from BASIC_URL_TITLE with the same query that AppTest
        // points at the local server.
        assertEquals("https://client-api.sdkhost.example/?ct=order&ac=pay_status",
                Constants.BASIC_URL_TITLE + "?ct=order&ac=pay_status");
        assertEquals("https://api.sdkhost.example/?ct=init&ac=update", Constants.BASIC_URL_UPDATE);
        assertEquals("https://h5api.sdkhost.example/clause/short?channel=guopan&gosdk_type=weiduan&theme=light"
                + "&game_id=1001&company=placeholder-company", Constants.getSdkPrivacyUrl());
    }

    @Test
    public void gameNameIsCachedAndTheTypeStringFollowsTheEnum() {
        ConfigManager manager = ConfigManager.getInstance();
        assertEquals("Placeholder Game", manager.getGameName(app()));
        // The name was cached on first read, so this meta-data change is not seen.
        metaData().putString("DALVOTOR_GAMENAME", "Other");
        assertEquals("Placeholder Game", manager.getGameName(app()));

        assertEquals("weiduan", manager.getGameTypeStr(app()));
        // Each QxGameType maps to its own type string, and H5Game maps back to the starting one.
        manager.setGameTypeStr(ConfigManager.QxGameType.AppGame);
        assertEquals("appGame", manager.getGameTypeStr(app()));
        assertEquals(ConfigManager.QxGameType.AppGame, manager.getGameType());
        manager.setGameTypeStr(ConfigManager.QxGameType.SyGame);
        assertEquals("sy", manager.getGameTypeStr(app()));
        manager.setGameTypeStr(ConfigManager.QxGameType.H5Game);
        assertEquals("weiduan", manager.getGameTypeStr(app()));
    }
}
