/*
 * Robolectric tests of GalleryActivity: a grid fragment in galleryFrame fills from the server's
 * list of images, and tapping an image swaps in a slider fragment at the same position, which Back
 * removes. The grid's adapter.images and progressDialog are the fields GalleryResponseCallback
 * fills and dismisses on success and on failure. shown runs pending main-thread work, such as
 * fragment transactions, before looking up the frame.
 */
package com.zenravik.sardwash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.animation.GridLayoutAnimationController;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.github.chrisbanes.photoview.PhotoView;
import com.zenravik.sardwash.activity.GalleryActivity;
import com.zenravik.sardwash.activity.MainActivity;

import app.fragment.GalleryFragment;
import app.fragment.ImageSliderFragment;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The gallery grid from the server and the full-screen slider. */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    @Rule
    public TestRule server = Wash.server();

    static GalleryActivity openFromHome() {
        MainActivity main = MainActivityTest.start();
        MainActivityTest.tapCard(main, R.id.gallery_touch);
        // The gallery is built from the intent MainActivity started, so it opens exactly as it
        // does from the home card.
        return Robolectric.buildActivity(GalleryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    static Fragment shown(GalleryActivity gallery) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return gallery.getSupportFragmentManager().findFragmentById(R.id.galleryFrame);
    }

    @Test
    public void theGridShowsTheServersImagesAndATapOpensTheSliderThere() {
        GalleryActivity gallery = openFromHome();
        GalleryFragment grid = (GalleryFragment) shown(gallery);
        assertEquals("Gallery", gallery.getSupportActionBar().getTitle().toString());
        // The count and URL checks depend on the answer having arrived, which is what closes the
        // dialog.
        Wash.until(() -> !grid.progressDialog.isShowing());
        assertEquals(4, grid.adapter.getItemCount());
        assertEquals("http://127.0.0.1:8089/files/gallery3.png", grid.adapter.images.get(2).getUrl());
        assertEquals(3, ((GridLayoutManager) grid.galleryRecycler.getLayoutManager()).getSpanCount());
        assertTrue(grid.galleryRecycler.getLayoutAnimation() instanceof GridLayoutAnimationController);

        // An exact width of 480 lets the three-column grid lay out its cells; the cell at adapter
        // position 2 exists only after this layout.
        grid.galleryRecycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        grid.galleryRecycler.layout(0, 0, 480, 800);
        grid.galleryRecycler.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.galleryImg).performClick();
        // Tapping the third image opens the slider on page 2 of the same four images.
        ImageSliderFragment slider = (ImageSliderFragment) shown(gallery);
        assertEquals(2, slider.viewPager.getCurrentItem());
        assertEquals(4, slider.imageAdapter.getCount());
        assertTrue(slider.viewPager.getChildAt(0).findViewById(R.id.imageView) instanceof PhotoView);

        // The first Back pops the slider and shows the grid again; the second leaves the activity.
        gallery.onBackPressed();
        assertTrue(shown(gallery) instanceof GalleryFragment);
        assertFalse(gallery.isFinishing());
        gallery.onBackPressed();
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void aRecreatedGalleryShowsOneGridThatBackLeaves() {
        // A single Back finishing the recreated activity shows that recreation leaves no extra
        // grid on the back stack.
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().recreate().get();
        assertTrue(shown(gallery) instanceof GalleryFragment);
        gallery.onBackPressed();
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void aFailedRequestClosesTheDialogAndLeavesTheGridEmpty() {
        // With the server down, the failure path must still close the dialog, and the adapter
        // keeps no images.
        Wash.serverDown();
        try {
            GalleryFragment grid = (GalleryFragment) shown(openFromHome());
            Wash.until(() -> !grid.progressDialog.isShowing());
            assertEquals(0, grid.adapter.getItemCount());
        } finally {
            Wash.serverUp();
        }
    }
}
