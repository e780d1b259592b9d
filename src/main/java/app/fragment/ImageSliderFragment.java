package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapters.FullImagePagerAdapter;

import com.zenravik.sardwash.model.GalleryRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over a gallery list. The arguments bundle must carry "imgList" (a serializable
 * List of GalleryRes) and "position" (an int index into it).
 */
public class ImageSliderFragment extends Fragment {
    public  List<GalleryRes> imageList;
    public FullImagePagerAdapter imageAdapter;
    public ViewPager viewPager;
    public int startPosition = 0;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.zenravik.sardwash.R.layout.frg_image_slider, container, false);
        viewPager = (ViewPager) rootView.findViewById(com.zenravik.sardwash.R.id.viewPager);
        // A missing "imgList" leaves imageList null, and the get on line 41 then throws.
        imageList = (List<GalleryRes>) g_3.getSerializable("imgList");
        // A missing "position" reads as 0, so the slider opens on the first image.
        startPosition = g_3.getInt("position");
        imageAdapter = new FullImagePagerAdapter(h(), imageList);
        viewPager.setAdapter(imageAdapter);
        // register the page listener in the pager's listener list
        if (viewPager.S == null) {
            viewPager.S = new ArrayList<>();
        }
        // The listener is appended, so a second view creation on the same pager registers it
        // twice.
        viewPager.S.add(pageChangeListener);
        // show the start page without smooth scrolling
        viewPager.w = false;
        // The start page is set after the adapter is attached, because the pager can only move to
        // pages the adapter reports.
        viewPager.a(startPosition, false, false, 0);
        // Throws IndexOutOfBoundsException if startPosition is negative or not below
        // imageList.size().
        GalleryRes currentImgInfo = imageList.get(startPosition);
        return rootView;
    }

    public ViewPager.i_2 pageChangeListener = new ViewPager.i_2() {

        @Override
        public void a(int i, float offset, int offsetPixels) {

        }

        @Override
        public void b(int i) {
            // Index i comes from the pager and stays within imageList while the adapter holds that
            // same list.
            GalleryRes currentImgInfo = imageList.get(i);
        }

        @Override
        public void a(int i) {

        }
    };


    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }
}
