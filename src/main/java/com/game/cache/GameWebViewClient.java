/*
 * Serves web resources for a Tencent X5 WebView from the game cache when it has them. Both
 * shouldInterceptRequest overloads reduce the request to a Uri and share interceptRequest, which
 * borrows a GameCache from its pool, asks it for the resource and then returns the instance. A hit
 * gets the cross-origin headers below; a miss or an IOException yields null, so the WebView loads
 * the resource itself.
 */
package com.game.cache;

import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class GameWebViewClient extends WebViewClient {

    /**
     * Built once in the constructor and handed to every cached response, so a change to this map
     * reaches all later responses.
     */
    private Map<String, String> header = new HashMap<>();

    public GameWebViewClient() {
        header.put("Access-Control-Allow-Origin", "*");
        header.put("Access-Control-Allow-Headers", "Content-Type");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps link navigation inside this same WebView.
        view.loadUrl(url);
        return true;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        Uri uri = Uri.parse(url);
        WebResourceResponse webResourceResponse = null;
        try {
            webResourceResponse = interceptRequest(uri);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Null means a cache miss or a failed lookup, so the default loading fetches the resource.
        return webResourceResponse == null ? super.shouldInterceptRequest(view, url) : webResourceResponse;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        WebResourceResponse webResourceResponse = null;
        try {
            webResourceResponse = interceptRequest(uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return webResourceResponse == null ? super.shouldInterceptRequest(view, request) : webResourceResponse;
    }

    /**
     * @param uri 资源请求的url
     * @return 缓存中的资源, 为空时走webView默认的加载
     */
    private WebResourceResponse interceptRequest(Uri uri) throws IOException {
        GameCache gameCache = GameCache.get();
        try {
            WebResourceResponse webResourceResponse = gameCache.interceptRequest(uri);
            if (webResourceResponse != null) webResourceResponse.setResponseHeaders(header);
            return webResourceResponse;
        } finally {
            // The instance taken from the pool is returned right after use; it must go back even
            // when a response was found or the lookup failed, or the pool loses it.
            GameCache.put(gameCache);
        }
    }

}
