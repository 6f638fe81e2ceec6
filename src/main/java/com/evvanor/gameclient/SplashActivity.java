/*
 * The second launch screen shows a full-screen image for about one second, then opens MainActivity
 * and finishes itself. onCreate sets up a window with no title bar that fills the screen, then
 * calls initView. initView either schedules a delayed message or runs a one-second animation, and
 * both paths end in goGameActivity. When no image resolves, initView goes straight to the game.
 */
package com.evvanor.gameclient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brilalix.dalvotor.R;

public class SplashActivity extends Activity {
    private static View splashview;
    /**
     * Message code 1000 is the delayed signal that initView sends; the handler ignores any other
     * code.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    goGameActivity();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the task is only being brought to the front again, the splash finishes at once.
        // This stops it from replaying and from starting another game screen.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) > 0) {
            finish();
            return;
        }
        // requestWindowFeature must run before any content view is set, which is why initView
        // comes last.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initView();
    }

    public void goGameActivity() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        // If MainActivity already exists in the task, CLEAR_TOP removes the activities above it
        // instead of stacking a new one on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
        finish();
    }

    /**
     * Reads the dalvotor_MainActivity meta-data entry. If the package lookup fails, it logs the
     * error and returns an empty string.
     */
    public String getMainActivityName(Context mActivity) {
        PackageManager packageManager = mActivity.getPackageManager();
        try {
            ApplicationInfo mApplicationInfo = packageManager.getApplicationInfo(mActivity.getPackageName(), PackageManager.GET_META_DATA);
            return mApplicationInfo.metaData.getString("dalvotor_MainActivity");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {

        if (!TextUtils.isEmpty("")) {
            setContentView(R.layout.splash_layout);
            ImageView imageView = findViewById(R.id.splash_img);
            imageView.setImageResource(this.getResources().getIdentifier("", "drawable", this.getPackageName()));
            Message msg = new Message();
            msg.what = 1000;
            handler.sendMessageDelayed(msg, 1000);
        } else {
            // Zero means no drawable was found. It also stays zero when the orientation is neither
            // landscape nor portrait, as with an undefined configuration.
            int launchImg = 0;
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                launchImg = getResources().getIdentifier("", "drawable", this.getPackageName());
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                launchImg = getResources().getIdentifier("", "drawable", this.getPackageName());
            }

            if (launchImg == 0) {
                goGameActivity();
                return;
            }
            // Opacity goes from 1.0 to 1.0, so nothing fades. The animation only acts as a 1000 ms
            // timer, and its end opens the game.
            AlphaAnimation animation = new AlphaAnimation(1.0f, 1.0f);
            animation.setDuration(1000);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    goGameActivity();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // The image is shown as the background of a bare layout. The animation attached to it
            // starts when the view is first drawn.
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setBackgroundResource(launchImg);
            linearLayout.setAnimation(animation);
            setContentView(linearLayout);
        }

    }
}
