/*
 * Shows gallery images as image cells in a RecyclerView. Binding hands image loading to
 * ImageLoadRunnable and taps to GalleryItemClickListener. Both read this adapter's public context,
 * image list and listener fields.
 */
package app.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenravik.sardwash.R;
import com.zenravik.sardwash.model.GalleryRes;

import app.callback.GalleryListener;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<GalleryRes> images;
    public GalleryListener listener;

    public GalleryAdapter(Context context, List<GalleryRes> images, GalleryListener galleryListener) {
        this.context = context;
        this.images = images;
        this.listener = galleryListener;
    }

    @Override
    public int getItemCount() {
        // Null and empty image lists both give zero cells.
        if (images != null && images.size() > 0) {
            return images.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gallary_image_item, parent, false);
        return new GalleryItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GalleryItemViewHolder galleryItemViewHolder = (GalleryItemViewHolder) holder;
        GalleryRes gallery = images.get(position);

        // A Handler made here runs on the looper of the binding thread, so the load starts after
        // the current bind finishes rather than inside it.
        new Handler().post(new ImageLoadRunnable(this, gallery, galleryItemViewHolder));
        // A new listener is set on every bind, and it reads the position only at click time.
        galleryItemViewHolder.imageView.setOnClickListener(new GalleryItemClickListener(this, galleryItemViewHolder));
    }

    public class GalleryItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public GalleryItemViewHolder(View view) {
            super(view);

            imageView = view.findViewById(R.id.galleryImg);
        }
    }
}
