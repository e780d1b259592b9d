/*
 * Pages through gallery images full screen, with one zoomable photo view per page and each page's
 * image loaded from its URL by Glide. Each page view is itself the key object the pager tracks. It
 * is added to the container when created, matched by identity, and removed when the pager drops
 * it.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.zenravik.sardwash.R;
import com.zenravik.sardwash.model.GalleryRes;

import java.util.List;

public class FullImagePagerAdapter extends PagerAdapter {

    public Context context;
    public LayoutInflater inflater;
    public List<GalleryRes> images;

    public FullImagePagerAdapter(Context context, List<GalleryRes> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        if (images != null && images.size() > 0) {
            return images.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (View) object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.img_full_view, container, false);

        PhotoView photoView = view.findViewById(R.id.imageView);
        GalleryRes gallery = images.get(position);
        // A failure while starting the load is only printed; the page is still added, with an
        // empty photo view.
        try {
            Glide.with(context)
                    .load(gallery.getUrl())
                    .into(photoView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
