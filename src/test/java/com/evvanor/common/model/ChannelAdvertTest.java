/*
 * Checks that in an advert package all three channel-id lookups agree on the id from the package's
 * config file, 3003.
 */
package com.evvanor.common.model;

import static org.junit.Assert.assertEquals;

import com.evvanor.AppTest;
import com.evvanor.common.api.module.fromid.ReadFromIdApi;
import com.evvanor.utils.ManifestUtil;

import org.junit.Test;

public class ChannelAdvertTest extends AppTest {

    @Test
    public void anAdvertPackageTakesItsChannelFromItsConfigFile() {
        assertEquals("3003", ReadFromIdApi.getRealFromId(app()));
        assertEquals("3003", ManifestUtil.getConfigFromId(app()));
        assertEquals("3003", CommonSdkClientConfigInfo.getInstance().getAdvertPackageChannelId());
    }
}
