/*
 * Runs ApiClient against the local server from AppTest.sdkServer and checks what the server
 * received and how the answer is delivered. Each network test sends one request and waits on the
 * main looper until finish stores a ResultInfo. It then reads the parameters the server recorded.
 * The last test calls the parameter builders directly, with no round trip.
 */
package com.evvanor.common.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.evvanor.AppTest;
import com.evvanor.common.model.QxOrder;
import com.evvanor.common.model.QxRoleData;
import com.evvanor.common.model.QxUser;
import com.evvanor.utils.httpdns.ResultInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;

import java.util.HashMap;
import java.util.Map;

import sdkserver.SdkServer;

public class ApiClientTest extends AppTest {
    private SdkServer server;
    /**
     * Set by finish; it stays null until the callback has run, which is the condition await polls
     * for.
     */
    private ResultInfo result;
    /**
     * The looper the callback ran on, showing that delivery returns to the main thread.
     */
    private Looper deliveredOn;

    @Before
    public void startServer() throws Exception {
        server = sdkServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void finish(ResultInfo resultInfo) {
        result = resultInfo;
        deliveredOn = Looper.myLooper();
    }

    @Test
    public void orderStatePostsTheOrderWithTheBaseParameters() throws Exception {
        // The amount is a JSON number; orderState copies it with optString, so it arrives as
        // "600".
        ApiClient.getInstance(app()).orderState(new JSONObject().put("order_id", "o1").put("amount", 600), this::finish);
        await(() -> result != null);
        assertEquals(1, result.code);
        assertSame(Looper.getMainLooper(), deliveredOn);
        Map<String, String> sent = server.orderQueries.get(0);
        assertEquals("o1", sent.get("order_id"));
        assertEquals("600", sent.get("amount"));
        // These fields are not in the request's JSON, so they must have been added by
        // getBaseParams.
        assertEquals("1001", sent.get("game_id"));
        assertEquals("guopan", sent.get("channel"));
        assertEquals("2001", sent.get("from_id"));
        assertEquals("2001", sent.get("now_from_id"));
        assertEquals("9.5.1", sent.get("version"));
        assertEquals("weiduan", sent.get("gosdk_type"));
        assertEquals("Placeholder Game", sent.get("game_name"));
    }

    @Test
    public void withAcTheNamesAreEncodedAndTheCallersChannelIsKept() throws Exception {
        // An empty model makes the sent model field fall back to none.
        ShadowBuild.setModel("");
        HashMap<String, String> map = new HashMap<>();
        map.put("ac", "report");
        map.put("channel", "mine");
        ApiClient.getInstance(app()).advertData(map, this::finish);
        await(() -> result != null);
        assertEquals(0, result.code);
        Map<String, String> sent = server.reports.get(0);
        // The space arrives as a plus sign, which shows the name was encoded once before the form
        // encoding.
        assertEquals("Placeholder+Game", sent.get("game_name"));
        assertEquals("none", sent.get("model"));
        // The caller's channel wins over the one the shared parameters would add.
        assertEquals("mine", sent.get("channel"));
        assertEquals("1.0.9", sent.get("platform_version"));
    }

    @Test
    public void aFailedRequestStillAnswersWithANonZeroCode() throws Exception {
        // With the server down the connection fails, yet the callback still runs, on the main
        // looper.
        server.stop();
        ApiClient.getInstance(app()).advertData(null, this::finish);
        await(() -> result != null);
        assertNotEquals(0, result.code);
        assertSame(Looper.getMainLooper(), deliveredOn);
    }

    @Test
    public void orderRoleAndH5PayParameters() throws Exception {
        ApiClient client = ApiClient.getInstance(app());
        QxOrder order = new QxOrder();
        order.setAmount(600);
        order.setOrderId("o1");
        // No user id is set yet after AppTest's reset, so no order parameters are built.
        assertNull(client.getOrderParams(order, null));

        QxUser.getInstance().userId = "u9";
        order = new QxOrder();
        order.setAmount(600);
        order.setOrderId("o1");
        JSONObject orderParams = client.getOrderParams(order, null);
        assertEquals("u9", orderParams.get("user_id"));
        assertEquals("600", orderParams.get("amount"));

        QxRoleData role = new QxRoleData();
        // A role name of 无, an empty VIP level and a null balance are sent as an empty name, an
        // empty level and 0.
        role.setRoleName("无");
        role.setVipLevel("");
        role.setUserMoney(null);
        HashMap<String, String> given = new HashMap<>();
        given.put("phone", "13800000000");
        HashMap<String, String> roleParams = client.getRoleParams(given, role);
        assertEquals("", roleParams.get("role_name"));
        assertEquals("", roleParams.get("vip_level"));
        assertEquals("0", roleParams.get("balance"));
        assertEquals("13800000000", roleParams.get("phone"));
        // The given phone is kept, but the bind flag stays 0.
        assertEquals("0", roleParams.get("is_bind_phone"));

        HashMap<String, String> pay = client.getH5PayParams(null, order);
        assertEquals("u9", pay.get("uid"));
        assertEquals("600", pay.get("fee"));
        assertEquals("o1", pay.get("callback_info"));
        assertEquals("com.shyl.wsfj.guopan", pay.get("app_package"));
        assertEquals("Placeholder Game", pay.get("app_name"));
        assertEquals("2001", pay.get("from_id"));
        assertEquals("1001", pay.get("game_id"));
    }
}
