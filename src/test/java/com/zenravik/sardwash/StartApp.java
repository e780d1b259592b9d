/*
 * Runs the app from its launcher as one test and prints what a user would see. It starts the
 * server on port 8089, registers the splash song with ShadowMediaPlayer, sets up the manifest's
 * launcher activity and presses Skip. It then builds MainActivity from the intent the splash
 * started. It prints the title, drawer header, home texts and drawer titles, saves the drawn
 * screen as a PNG under target, and stops the server as its last step.
 */
package com.zenravik.sardwash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenravik.sardwash.activity.MainActivity;
import com.zenravik.sardwash.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import washhost.ShadowDownloads;
import washhost.ShadowPdfRenderer;
import washserver.WashServer;

/**
 * The start: runs the app in Robolectric, its host here, from the manifest's launcher, with the
 * server stand-in and the host's stand-ins for the PDF renderer and the downloads list. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowDownloads.class, ShadowPdfRenderer.class, ShadowPdfRenderer.Page.class})
public class StartApp {

    @Test
    public void start() throws Exception {
        WashServer server = WashServer.start(8089, new File("stubs/server"));
        Application app = RuntimeEnvironment.getApplication();
        // The launcher comes from the manifest, not from a class name; the SplashActivity casts
        // below throw ClassCastException if it is any other class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The device's part: Robolectric's MediaPlayer plays only what it was told about.
        String song = new File(app.getFilesDir(), "splashsong.mp3").getPath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), new ShadowMediaPlayer.MediaInfo(2000, 0));

        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // One second lets queued work run while staying short of the ten-second hand-over.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        System.out.println("Splash: " + splash.getClass().getSimpleName() + ", skip button: "
                + ((SplashActivity) splash).skipButton.getText());
        ((SplashActivity) splash).skipButton.performClick();

        // Robolectric records started activities without launching them, so MainActivity is built
        // from the recorded intent, which keeps any extras the splash added.
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        System.out.println("Title: " + main.getSupportActionBar().getTitle());
        System.out.println("Drawer header: " + main.userNameView.getText());
        // Some of these views are cards whose several TextViews text joins into one line.
        int[] cards = {R.id.cardView_aboutTheApp, R.id.cardView_eresourse, R.id.cardView_qrcodeScanner,
                R.id.cardView_faqs, R.id.gallery_touch, R.id.button_exit};
        for (int id : cards) {
            System.out.println("Home: " + text(main.findViewById(id)));
        }
        Menu menu = main.navigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Drawer: " + menu.getItem(i).getTitle());
        }

        View screen = main.getWindow().getDecorView();
        // setup has laid out the decor view, so it has a size for the bitmap, and NATIVE graphics
        // mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        server.stop();
    }

    // Returns a TextView's text, or the depth-first join of the texts under a ViewGroup with no
    // separator; a card holding TextViews A and B gives AB, and any other view, or null, gives an
    // empty string.
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        // The instanceof check in the loop condition ends the loop for a non-group view before the
        // cast runs.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
