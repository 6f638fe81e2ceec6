package com.evvanor.common.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.evvanor.AppTest;

import org.json.JSONObject;
import org.junit.Test;

public class ModelsTest extends AppTest {

    @Test
    public void anOrderTakesItsUserAtCreationAndDerivesItsDefaults() {
        QxUser.getInstance().userId = "u5";
        QxOrder order = new QxOrder();
        QxUser.getInstance().userId = "u6";
        order.setUid("u7");
        assertEquals("u5", order.getUid());

        order.setAmount(600);
        assertEquals("Id600", order.getProductId());
        order.setAmount(1200);
        assertEquals("Id600", order.getProductId());
        assertEquals("0", order.getSociaty());
    }

    @Test
    public void theUserAsJson() throws Exception {
        QxUser user = QxUser.getInstance();
        user.isRegister = "1";
        user.sdkChannel = "sc";
        user.from_id = "f1";
        JSONObject json = new JSONObject(user.toString());
        assertEquals("1", json.get("is_register"));
        assertEquals("sc", json.get("sdk_channel"));
        assertFalse(json.has("from_id"));
        assertFalse(json.has("timestamp"));
    }
}
