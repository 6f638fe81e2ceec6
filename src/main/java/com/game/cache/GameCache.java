package com.game.cache;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.evvanor.common.service.SDKManager;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayDeque;

/**
 * Keeps the game's static files under the app's cache dir, by host and path. Instances are pooled,
 * each with its own copy buffer.
 */
public class GameCache {
    /**
     * The pool has no size limit. It holds whatever instances are handed back through put.
     */
    private static final ArrayDeque<GameCache> pool = new ArrayDeque<>();
    /**
     * Per-instance buffer, so one instance may serve only one download at a time.
     */
    private final byte[] buffer = new byte[8192];

    public static GameCache get() {
        synchronized (pool) {
            GameCache gameCache = pool.poll();
            return gameCache == null ? new GameCache() : gameCache;
        }
    }

    public static void put(GameCache gameCache) {
        synchronized (pool) {
            pool.push(gameCache);
        }
    }

    /**
     * @return the cached file of an http(s) static file, downloaded on the first request; null for
     * pages, other requests and a failed download
     */
    public WebResourceResponse interceptRequest(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        // && binds tighter than ||, so the two scheme tests form one clause. Only http(s) URLs
        // with a host and a path go on.
        if (!"http".equals(scheme) && !"https".equals(scheme) || uri.getHost() == null || uri.getPath() == null) {
            return null;
        }
        // /js/app.JS gives JS, which is lower-cased for the MIME lookup.
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.getPath());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        // No extension or an unknown one gives null. HTML pages always come from the network.
        if (mimeType == null || mimeType.equals("text/html")) {
            return null;
        }
        File file = new File(new File(SDKManager.mApplication.getCacheDir(), "game/" + uri.getHost()), uri.getPath());
        // A cached file is never refreshed.
        if (!file.exists() && !download(uri.toString(), file)) {
            return null;
        }
        // UTF-8 is given as the encoding for every file, binary ones included.
        return new WebResourceResponse(mimeType, "UTF-8", new FileInputStream(file));
    }

    /**
     * Opening the connection may throw. Failures after that return false.
     */
    private boolean download(String url, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            file.getParentFile().mkdirs();
            // Written beside the file first, so a broken download never stands as a cached file.
            File part = new File(file.getPath() + ".part");
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(part);
            try {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            // False when the rename fails.
            return part.renameTo(file);
        } catch (IOException e) {
            return false;
        } finally {
            connection.disconnect();
        }
    }
}
