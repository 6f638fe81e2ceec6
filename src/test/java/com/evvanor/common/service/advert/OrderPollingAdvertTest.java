package com.evvanor.common.service.advert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evvanor.AppTest;
import com.evvanor.common.model.QxOrder;
import com.evvanor.common.model.QxUser;
import com.evvanor.common.service.SDKManager;
import com.evvanor.common.service.advert.impl.AdvertOrderManager;
import com.evvanor.common.service.advert.impl.AdvertStatusEnum;
import com.evvanor.common.service.advert.impl.BaiduAdvertApi;
import com.evvanor.common.service.advert.impl.GDTAdvertApi;
import com.evvanor.gameclient.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sdkserver.SdkServer;

public class OrderPollingAdvertTest extends AppTest {
    private SdkServer server;

    @Before
    public void startServer() throws Exception {
        server = sdkServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void pay(String orderId, int amount) {
        QxUser.getInstance().userId = "u1";
        QxOrder order = new QxOrder();
        order.setOrderId(orderId);
        order.setAmount(amount);
        AdvertOrderApi.saveOrderInfo(app(), order);
        AdvertOrderApi.queryOrder(app());
    }

    /** Lets the polling run, then hands its queries to the server and their answers back. */
    private static void runFor(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPaidOrderIsReportedByEachPlatformAndThePollingStops() throws Exception {
        pay("o1", 1000);
        await(() -> server.orderQueries.size() == 1);
        runFor(500);
        assertTrue(server.reports.isEmpty());
        assertEquals("advert", server.orderQueries.get(0).get("dalvotor_adver_order"));

        server.markPaid("o1");
        await(() -> server.reports.size() == 2);
        Set<String> platforms = new HashSet<>();
        for (Map<String, String> report : server.reports) {
            platforms.add(report.get("platform_type"));
            assertEquals("purchase", report.get("type"));
            assertEquals("o1", report.get("order_id"));
            assertEquals("1000", report.get("order_amount"));
        }
        assertEquals(Set.of("baidu", "gdt"), platforms);
        assertTrue(logged("BaiduAction", "logAction PURCHASE {\"purchase_money\":1000}"));
        assertTrue(logged("GDTAction", "logAction PURCHASE {\"value\":\"1000\",\"name\":\"元宝\",\"order_id\":\"o1\"}"));

        int polls = server.orderQueries.size();
        runFor(3500);
        assertEquals(polls, server.orderQueries.size());
    }

    @Test
    public void aPaidOrderIsReportedOnceEvenWhenNoObserverCancelsThePolling() throws Exception {
        AdvertSdkObserverImpl adverts = SDKManager.getInstance().mAdvertImpl;
        adverts.removeAdvert(BaiduAdvertApi.getInstance());
        adverts.removeAdvert(GDTAdvertApi.getInstance());
        List<AdvertStatusEnum> seen = new ArrayList<>();
        adverts.registerAdvert((context, status, object) -> seen.add(status));
        server.markPaid("o5");
        pay("o5", 1000);
        await(() -> seen.size() == 1);
        runFor(3500);
        assertEquals(List.of(AdvertStatusEnum.SDK_PAY_FINISH), seen);
    }

    @Test
    public void anAmountAtTheMinimumIsNotPolled() {
        pay("o2", 699);
        assertEquals("", app().getSharedPreferences("dalvotor_adver_order", 0).getString("advert", ""));
    }

    @Test
    public void backToTheGameQueriesOnceAndCancelStopsThePolling() throws Exception {
        pay("o3", 1000);
        Robolectric.setupActivity(MainActivity.class);
        await(() -> server.orderQueries.size() == 1);
        assertEquals("o3", server.orderQueries.get(0).get("order_id"));

        pay("o4", 1000);
        AdvertOrderApi.queryOrder(app());
        AdvertOrderManager.getInstance(app()).cancelOrder();
        runFor(3500);
        assertEquals(1, server.orderQueries.size());
    }
}
