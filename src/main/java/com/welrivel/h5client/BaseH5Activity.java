package com.welrivel.h5client;

import android.app.Activity;
import android.os.Bundle;

import com.evvanor.common.service.SDKManager;
import com.evvanor.common.service.advert.impl.AdvertOrderManager;
import com.evvanor.common.service.advert.impl.AdvertStatusEnum;
import com.evvanor.utils.ManifestUtil;
import com.game.cache.GameWebViewClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * Shows the game page, whose address is the manifest meta-data DALVOTOR_GAME_URL, in the X5 WebView.
 */
public class BaseH5Activity extends Activity {

    /**
     * JavaScript and DOM storage are turned on for the game page.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new GameWebViewClient());
        setContentView(webView);
        webView.loadUrl(ManifestUtil.getMetaString(this, "DALVOTOR_GAME_URL"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from a payment page: the order is queried once more in an advert package.
        if (SDKManager.getInstance().mAdvertImpl != null) {
            SDKManager.getInstance().mAdvertImpl.notifyAdvertReport(this, AdvertStatusEnum.ON_RESUME, null);
            AdvertOrderManager.getInstance(getApplicationContext()).backToGame();
        }
    }

    /**
     * Back never steps through the page's history. It ends the activity through exitGame, which
     * subclasses may override.
     */
    @Override
    public void onBackPressed() {
        exitGame();
    }

    protected void exitGame() {
        finish();
    }
}
