package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapters.FullImagePagerAdapter;

import com.zenravik.sardwash.model.GalleryRes;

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.zenravik.sardwash.R.layout.frg_image_slider, container, false);
        viewPager = rootView.findViewById(com.zenravik.sardwash.R.id.viewPager);
        // A missing "imgList" leaves imageList null, and the get below then throws.
        imageList = (List<GalleryRes>) getArguments().getSerializable("imgList");
        // A missing "position" reads as 0, so the slider opens on the first image.
        startPosition = getArguments().getInt("position");
        imageAdapter = new FullImagePagerAdapter(getActivity(), imageList);
        viewPager.setAdapter(imageAdapter);
        // register the page listener in the pager's listener list
        // The listener is appended, so a second view creation on the same pager registers it
        // twice.
        viewPager.addOnPageChangeListener(pageChangeListener);
        // show the start page without smooth scrolling
        // The start page is set after the adapter is attached, because the pager can only move to
        // pages the adapter reports.
        viewPager.setCurrentItem(startPosition, false);
        // Throws IndexOutOfBoundsException if startPosition is negative or not below
        // imageList.size().
        GalleryRes currentImgInfo = imageList.get(startPosition);
        return rootView;
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int i, float offset, int offsetPixels) {

        }

        @Override
        public void onPageSelected(int i) {
            // Index i comes from the pager and stays within imageList while the adapter holds that
            // same list.
            GalleryRes currentImgInfo = imageList.get(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
