/*
 * Checks the three ways the splash ends: Skip, its timer and Back. registerSong tells
 * ShadowMediaPlayer about the song file before each test so the player can start. assertHandedOver
 * checks the outcome the hand-over cases share: MainActivity started, song STOPPED, splash
 * finishing. The timer is driven by advancing the main looper's clock.
 */
package com.zenravik.sardwash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenravik.sardwash.activity.MainActivity;
import com.zenravik.sardwash.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** The splash plays the song and hands over to MainActivity on Skip or after ten seconds. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void registerSong() {
        // The device's part: Robolectric's MediaPlayer plays only what it was told about.
        String song = new File(RuntimeEnvironment.getApplication().getFilesDir(), "splashsong.mp3").getPath();
        // MediaInfo(2000, 0) gives the song a 2000 ms length and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    private static void assertHandedOver(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(splash.mediaPlayer).getState());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipOpensMainAtOnceAndStopsTheSong() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // After setup, the song file must sit non-empty under fileStore.targetDir and the player
        // must be STARTED.
        assertTrue(new File(splash.fileStore.targetDir, "splashsong.mp3").length() > 0);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(splash.mediaPlayer).getState());

        splash.skipButton.performClick();
        assertHandedOver(splash);
        // The ten-second post was removed, so nothing starts twice.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void tenSecondsLaterMainOpens() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Nothing has started at 8 s and the hand-over is there at 10 s, which pins the delay to
        // more than 8 and at most 10 seconds.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertHandedOver(splash);
    }

    @Test
    public void backLeavesForGoodAndReleasesTheSong() {
        // The controller is kept to drive pause, stop and destroy after Back.
        ActivityController<SplashActivity> screen = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = screen.get();
        splash.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(splash.isFinishing());
        screen.pause().stop().destroy();
        // END is the player's state once released, so destroying the activity releases the song;
        // idling 11 s afterwards shows the timer no longer fires after Back.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(splash.mediaPlayer).getState());
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }
}
