/*
 * Loads one gallery image into a cell's image view, posted by GalleryAdapter when the cell is
 * bound.
 */
package app.adapters;

import com.bumptech.glide.Glide;
import com.zenravik.sardwash.R;
import com.zenravik.sardwash.model.GalleryRes;

public class ImageLoadRunnable implements Runnable {

    public final GalleryAdapter adapter;
    public final GalleryRes gallery;
    public final GalleryAdapter.GalleryItemViewHolder holder;

    public ImageLoadRunnable(GalleryAdapter adapter, GalleryRes gallery, GalleryAdapter.GalleryItemViewHolder holder) {
        this.adapter = adapter;
        this.gallery = gallery;
        this.holder = holder;
    }

    @Override
    public void run() {
        // A null URL shows the launcher icon, so a recycled cell drops the image it showed.
        if(gallery.getUrl() != null) {
            // The launcher icon shows while loading and stays if the load fails, so a cell is
            // never left blank.
            Glide.with(adapter.context)
                    .load(gallery.getUrl())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(holder.imageView);
        } else {
            // Clearing cancels any Glide request still pending for this view, so an older load
            // cannot replace the icon.
            Glide.with(adapter.context).clear(holder.imageView);
            holder.imageView.setImageResource(R.mipmap.ic_launcher);
        }
    }
}
