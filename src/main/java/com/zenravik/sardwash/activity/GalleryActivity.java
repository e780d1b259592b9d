package com.zenravik.sardwash.activity;

import android.os.Bundle;

import com.zenravik.sardwash.R;
import app.fragment.GalleryFragment;

import i.b.k.k_2;
import i.l.a.r;

import java.util.ArrayList;

/**
 * Hosts GalleryFragment in R.id.galleryFrame.
 */
public class GalleryActivity extends k_2 {

    @Override
    public void onBackPressed() {
        // Exactly one entry means only the GalleryFragment added in onCreate is left. Back then
        // finishes the activity instead of leaving an empty frame.
        ArrayList<i.l.a.a> backStack = ((i.l.a.k_2) g()).i_3;
        if ((backStack != null ? backStack.size() : 0) == 1) {
            finish();
        } else {
            // This checks the platform fragment manager, not the one read above.
            if (getFragmentManager().getBackStackEntryCount() > 1) {
                getFragmentManager().popBackStack();
            } else {
                f.a();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_activity);

        GalleryFragment galleryFragment = new GalleryFragment();
        i.l.a.k_2 fragmentManager = (i.l.a.k_2) g();
        r transaction = new i.l.a.a(fragmentManager);
        transaction.a(R.id.galleryFrame, galleryFragment);
        // The back-stack entry is what the single-entry check in onBackPressed counts.
        transaction.a((String) null);
        transaction.a();
    }
}
