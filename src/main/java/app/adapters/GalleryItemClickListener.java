/*
 * Opens a full-screen slider of all gallery images when a cell is tapped, starting at that cell's
 * image. It reads the image list and listener from the adapter and adds the slider fragment over
 * the gallery container.
 */
package app.adapters;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenravik.sardwash.R;
import com.zenravik.sardwash.model.GalleryRes;

import app.callback.GalleryListener;
import app.fragment.GalleryFragment;
import app.fragment.ImageSliderFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.Serializable;
import java.util.List;

public class GalleryItemClickListener implements View.OnClickListener {

    public final GalleryAdapter adapter;
    public final GalleryAdapter.GalleryItemViewHolder holder;

    public GalleryItemClickListener(GalleryAdapter adapter, GalleryAdapter.GalleryItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        GalleryListener listener = adapter.listener;
        List<GalleryRes> images = adapter.images;
        // The position is read at click time, because the holder may have been rebound after the
        // listener was created.
        int selectedIndex = holder.getAdapterPosition();
        // The adapter's listener must be a GalleryFragment; its activity supplies the fragment
        // manager.
        Fragment fragment = (GalleryFragment) listener;
        // open the slider fragment with all images, starting at the tapped one
        Bundle bundle = new Bundle();
        // The list must be Serializable to go into the bundle.
        bundle.putSerializable("imgList", (Serializable) images);
        bundle.putInt("position", selectedIndex);
        Fragment sliderFragment = new ImageSliderFragment();
        sliderFragment.setArguments(bundle);
        FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.galleryFrame, sliderFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
