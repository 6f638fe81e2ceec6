package com.evvanor.gameclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.evvanor.AppTest;
import com.game.cache.GameWebViewClient;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.security.Permission;

public class GameScreenTest extends AppTest {

    /** Thrown in place of ending the process. */
    static class ExitTrapped extends SecurityException {
        final int status;

        ExitTrapped(int status) {
            this.status = status;
        }
    }

    @Test
    public void gameScreenLoadsTheGameAndBackEndsTheProcess() {
        MainActivity game = Robolectric.setupActivity(MainActivity.class);
        WebView webView = (WebView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(webView.getWebViewClient() instanceof GameWebViewClient);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        assertEquals("https://game.example/index.html",
                shadowOf((android.webkit.WebView) webView.getView()).getLastLoadedUrl());

        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new ExitTrapped(status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            game.onBackPressed();
            fail("the process was not ended");
        } catch (ExitTrapped exit) {
            assertEquals(0, exit.status);
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(game.isFinishing());
    }
}
