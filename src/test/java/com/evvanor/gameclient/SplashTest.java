package com.evvanor.gameclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.evvanor.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

public class SplashTest extends AppTest {

    private void showsImageForOneSecond(String drawable) {
        ActivityController<SplashActivity_First> controller = Robolectric.buildActivity(SplashActivity_First.class).create();
        SplashActivity_First first = controller.get();
        View image = ((ViewGroup) first.findViewById(android.R.id.content)).getChildAt(0);
        int shown = shadowOf(image.getBackground()).getCreatedFromResId();
        assertEquals(app().getResources().getIdentifier(drawable, "drawable", app().getPackageName()), shown);
        assertTrue(shown != 0);
        assertEquals(1000, image.getAnimation().getDuration());
        assertNull(shadowOf(first).getNextStartedActivity());

        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SplashActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());
    }

    @Test
    public void firstSplashShowsThePortraitImageThenStartsTheSecond() {
        showsImageForOneSecond("dalvotor_welecome_first");
    }

    @Test
    @Config(qualifiers = "land")
    public void firstSplashShowsTheLandscapeImageInLandscape() {
        showsImageForOneSecond("dalvotor_welecome_land_first");
    }

    @Test
    public void secondSplashWithoutAnImageStartsTheGameAtOnce() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void secondSplashBroughtToFrontOnlyFinishes() {
        Intent intent = new Intent(app(), SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
