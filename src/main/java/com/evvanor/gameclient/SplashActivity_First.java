/*
 * The first launch screen, shown before SplashActivity. It shows an image chosen by orientation
 * for about one second in a full-screen window, then starts SplashActivity and finishes. If no
 * image resolves for the current orientation, it moves on at once. When the timer ends, one
 * synchronized block sets hasCompleteSplash and notifies lock before the screen leaves.
 */
package com.evvanor.gameclient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

public class SplashActivity_First extends Activity {
    /**
     * Becomes true only when the splash animation ends, and is written only while holding lock.
     */
    private boolean hasCompleteSplash = false;
    private Object lock = new Object();
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // On Lollipop and later, the layout extends behind the status bar. LAYOUT_STABLE keeps the
        // insets fixed as the system bars show or hide.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
        }

        initView();
        // This is assigned after initView, so it is set even when initView has already called
        // goGameActivity and finished.
        context = this;
    }

    public void goGameActivity() {
        Intent intent = new Intent(SplashActivity_First.this, SplashActivity.class);
        // No flags are set, so SplashActivity is pushed as a normal new activity. Finishing here
        // removes this screen from the back stack.
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        int launchImg = 0;
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            launchImg = getResources().getIdentifier("dalvotor_welecome_land_first", "drawable", this.getPackageName());
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            launchImg = getResources().getIdentifier("dalvotor_welecome_first", "drawable", this.getPackageName());
        }

        // Zero covers both a missing drawable and any orientation other than landscape or
        // portrait.
        if (launchImg == 0) {
            goGameActivity();
            return;
        }
        AlphaAnimation animation = new AlphaAnimation(1.0f, 1.0f);
        animation.setDuration(1000);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // notify must be called while holding lock's monitor, otherwise it throws
                // IllegalMonitorStateException. Even if it throws, the catch still moves on to
                // SplashActivity.
                synchronized (lock) {
                    hasCompleteSplash = true;

                    try {
                        lock.notify();
                        goGameActivity();
                    } catch (Exception e) {
                        goGameActivity();
                        return;
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setBackgroundResource(launchImg);
        linearLayout.setAnimation(animation);
        setContentView(linearLayout);
    }
}
