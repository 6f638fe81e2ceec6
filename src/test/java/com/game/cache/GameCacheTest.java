package com.game.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.evvanor.AppTest;
import com.sun.net.httpserver.HttpServer;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class GameCacheTest extends AppTest {
    private static final byte[] FILE = "var game = 1;".getBytes();
    private final Set<String> requested = ConcurrentHashMap.newKeySet();
    private HttpServer files;
    private String base;
    private WebView view;
    private final GameWebViewClient client = new GameWebViewClient();

    @Before
    public void serveFiles() throws IOException {
        files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/", exchange -> {
            requested.add(exchange.getRequestURI().getPath());
            boolean found = !exchange.getRequestURI().getPath().contains("missing");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? FILE.length : -1);
            if (found) exchange.getResponseBody().write(FILE);
            exchange.close();
        });
        files.start();
        base = "http://127.0.0.1:" + files.getAddress().getPort();
        view = new WebView(app());
    }

    @After
    public void stopFiles() {
        files.stop(0);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static WebResourceRequest request(String url) {
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(url) : null);
    }

    @Test
    public void aStaticFileIsDownloadedOnceThenServedFromTheCache() throws IOException {
        String url = base + "/game/main.js?v=2";
        WebResourceResponse first = client.shouldInterceptRequest(view, url);
        assertArrayEquals(FILE, read(first.getData()));
        assertEquals("*", first.getResponseHeaders().get("Access-Control-Allow-Origin"));
        assertEquals("Content-Type", first.getResponseHeaders().get("Access-Control-Allow-Headers"));
        assertTrue(new File(app().getCacheDir(), "game/127.0.0.1/game/main.js").isFile());

        files.stop(0);
        WebResourceResponse again = client.shouldInterceptRequest(view, request(url));
        assertArrayEquals(FILE, read(again.getData()));
        assertEquals(first.getMimeType(), again.getMimeType());
    }

    @Test
    public void pagesUntypedUrlsAndFailedDownloadsFallThroughToTheWebView() {
        WebViewClient plain = new WebViewClient();
        for (String url : new String[]{base + "/index.html", base + "/api/login", base + "/missing.png",
                "file:///android_asset/a.js"}) {
            assertEquals(plain.shouldInterceptRequest(view, url), client.shouldInterceptRequest(view, url));
            assertEquals(plain.shouldInterceptRequest(view, request(url)), client.shouldInterceptRequest(view, request(url)));
        }
        assertEquals(Collections.singleton("/missing.png"), requested);
    }
}
