/*
 * Hosts a GalleryFragment in galleryFrame and closes the activity when back is pressed on that
 * first screen, so no empty frame is ever left showing.
 */
package com.zenravik.sardwash.activity;

import android.os.Bundle;

import com.zenravik.sardwash.R;
import app.fragment.GalleryFragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;


public class GalleryActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        // onCreate puts GalleryFragment on the support back stack, which makes the count 1 on the
        // first screen, so back finishes the activity instead of popping to an empty frame.
        if (backStackCount == 1) {
            finish();
        } else {
            // This branch reads the platform fragment manager, which is separate from the support
            // manager that holds GalleryFragment. It pops an entry there only when it has more
            // than one, and otherwise lets the dispatcher handle back.
            if (getFragmentManager().getBackStackEntryCount() > 1) {
                getFragmentManager().popBackStack();
            } else {
                getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_activity);

        // A re-created activity gets its screens and back stack back from the fragment manager.
        if (savedInstanceState == null) {
            GalleryFragment galleryFragment = new GalleryFragment();
            androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.galleryFrame, galleryFragment);
            // This entry is the one that gives the count of 1 checked in onBackPressed.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }
}
