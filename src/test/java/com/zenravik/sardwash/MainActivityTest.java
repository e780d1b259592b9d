/*
 * Robolectric tests of MainActivity's navigation, together with helpers the other test classes
 * share to drive it. screen grants the camera and storage permissions and builds the activity;
 * shown runs pending main-thread work so fragment transactions commit, then returns the fragment
 * in main_container. tapCard and pickDrawerItem act on the current screen and return the one that
 * replaces it. Tests that need recreation keep the controller from screen rather than calling
 * start.
 */
package com.zenravik.sardwash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.Menu;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.zenravik.sardwash.activity.GalleryActivity;
import com.zenravik.sardwash.activity.MainActivity;

import app.fragment.AboutFragment;
import app.fragment.EResourceFragment;
import app.fragment.FaqFragment;
import app.fragment.HomeFragment;
import app.fragment.PdfHomeFragment;
import app.fragment.QrScanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Home cards and drawer items open their screens; Back closes the drawer, goes Home, leaves. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static ActivityController<MainActivity> screen() {
        // Granting both before setup lets screens that check these permissions open at once;
        // PdfBooksTest withdraws storage again to see the request.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static MainActivity start() {
        return screen().get();
    }

    static Fragment shown(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    static Fragment tapCard(MainActivity main, int id) {
        // The card is looked up in the view of the fragment shown now, so a home card can only be
        // tapped while home is showing.
        shown(main).getView().findViewById(id).performClick();
        return shown(main);
    }

    static Fragment pickDrawerItem(MainActivity main, int id) {
        // performIdentifierAction runs the same handler as a tap on the drawer item.
        main.navigationView.getMenu().performIdentifierAction(id, 0);
        return shown(main);
    }

    /** The drawer moves only when drawn; step it until it has settled. */
    static void settle(MainActivity main) {
        // 200 steps of 16 ms give the drawer 3.2 seconds of frames to finish moving.
        for (int i = 0; i < 200; i++) {
            main.drawerLayout.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        }
    }

    @Test
    public void homeCardsOpenTheirScreens() {
        MainActivity main = start();
        assertTrue(shown(main) instanceof HomeFragment);
        assertTrue(tapCard(main, R.id.cardView_aboutTheApp) instanceof AboutFragment);
        // Each Back returns to home, which is what makes the next card reachable.
        main.onBackPressed();
        assertTrue(tapCard(main, R.id.cardView_eresourse) instanceof EResourceFragment);
        main.onBackPressed();
        assertTrue(tapCard(main, R.id.cardView_faqs) instanceof FaqFragment);
        main.onBackPressed();
        assertTrue(tapCard(main, R.id.cardView_qrcodeScanner) instanceof QrScanFragment);
        // Item 4 of the drawer menu is checked when the QR scanner opens from its card, so drawer
        // and screen agree.
        assertTrue(main.navigationView.getMenu().getItem(4).isChecked());
        main.onBackPressed();
        tapCard(main, R.id.gallery_touch);
        assertEquals(GalleryActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The exit button finishes the activity.
        tapCard(main, R.id.button_exit);
        assertTrue(main.isFinishing());
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity main = start();
        Menu menu = main.navigationView.getMenu();
        // The menu has eight items, and each is picked once below.
        assertEquals(8, menu.size());
        // The how-to-use item opens AboutFragment, whose button leads on to How to use.
        assertTrue(pickDrawerItem(main, R.id.nav_how_to_use) instanceof AboutFragment);
        assertTrue(pickDrawerItem(main, R.id.nav_eResources) instanceof EResourceFragment);
        assertTrue(pickDrawerItem(main, R.id.nav_faq) instanceof FaqFragment);
        assertTrue(pickDrawerItem(main, R.id.nav_qrcode) instanceof QrScanFragment);
        assertTrue(pickDrawerItem(main, R.id.nav_pdf_files) instanceof PdfHomeFragment);
        assertTrue(pickDrawerItem(main, R.id.nav_home) instanceof HomeFragment);
        pickDrawerItem(main, R.id.nav_chng_lang);
        // Changing language opens a picker dialog over the current screen instead of replacing it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(main.isFinishing());
        pickDrawerItem(main, R.id.nav_exit);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aRecreatedActivityShowsTheSameScreenAndBackStillGoesHome() {
        ActivityController<MainActivity> screen = screen();
        tapCard(screen.get(), R.id.cardView_faqs);
        // recreate destroys and rebuilds the activity; the FAQ screen is restored and Back still
        // has home to return to.
        MainActivity main = screen.recreate().get();
        assertTrue(shown(main) instanceof FaqFragment);
        main.onBackPressed();
        assertTrue(shown(main) instanceof HomeFragment);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backClosesTheDrawerThenReturnsHomeThenLeaves() {
        MainActivity main = start();
        tapCard(main, R.id.cardView_faqs);
        // Opening without animation leaves the drawer fully open before Back.
        main.drawerLayout.openDrawer(GravityCompat.START, false);
        // With the drawer open, Back only starts closing it; settle runs the closing to its end.
        main.onBackPressed();
        settle(main);
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertTrue(shown(main) instanceof FaqFragment);

        main.onBackPressed();
        assertTrue(shown(main) instanceof HomeFragment);
        // Returning home also checks drawer item 0.
        assertTrue(main.navigationView.getMenu().getItem(0).isChecked());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
