package com.evvanor.gameclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Starts the app from its launcher activity under Robolectric and follows each activity it starts
 * to the game screen, printing each screen and the URL the game screen loads. Kept out of the test
 * run; started by: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity activity = Robolectric.setupActivity(SplashActivity_First.class);
        while (true) {
            System.out.println("screen: " + activity.getClass().getSimpleName());
            if (activity instanceof MainActivity) break;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(activity).getNextStartedActivity();
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(classOf(next), next).setup();
            activity = controller.get();
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        android.webkit.WebView view = (android.webkit.WebView) ((WebView) content.getChildAt(0)).getView();
        System.out.println("game URL: " + shadowOf(view).getLastLoadedUrl());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
