/*
 * Shows the gallery as a three-column grid and starts loading its items from the server.
 * onCreateView sets up the RecyclerView with spacing and an entry animation, and attaches an
 * adapter that starts with no data. It then creates a GalleryPresenter with this fragment as
 * listener, shows a progress dialog and enqueues the gallery request with a
 * GalleryResponseCallback that wraps the presenter. Retrofit delivers the response to that
 * callback asynchronously. The host activity must be a GalleryActivity.
 */
package app.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenravik.sardwash.R;
import com.zenravik.sardwash.activity.GalleryActivity;
import app.adapters.GalleryAdapter;
import app.callback.GalleryListener;
import app.callback.ProgressListener;
import app.remote.WashApi;
import app.ui.spacing.SpacingItemDecoration;
import com.zenravik.sardwash.presenter.GalleryPresenter;
import com.zenravik.sardwash.presenter.GalleryResponseCallback;

import com.zenravik.sardwash.base.utils.AppUtils;

public class GalleryFragment extends Fragment implements GalleryListener, ProgressListener {

    public RecyclerView galleryRecycler;
    /**
     * Column count of the grid. It is read once in onCreateView, so changing it later has no
     * effect on an existing layout manager.
     */
    public int spanCount = 3;
    public GridLayoutManager gridLayoutManager;
    public ProgressDialog progressDialog;
    public GalleryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_frag_gallery, parent, false);
        galleryRecycler = rootView.findViewById(R.id.gallery_recycler);
        gridLayoutManager = new GridLayoutManager(getActivity(), spanCount);
        galleryRecycler.setLayoutManager(gridLayoutManager);
        // Adds 3 px on every side of each item, so neighbouring cells end up 6 px apart.
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(3);
        galleryRecycler.addItemDecoration(spacingItemDecoration);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.grid_layout_animation);
        galleryRecycler.setLayoutAnimation(controller);
        // Schedules the layout animation for the next layout pass, so items animate in as the grid
        // is first laid out.
        galleryRecycler.scheduleLayoutAnimation();
        // Starts with null data; the adapter also receives this fragment as its GalleryListener.
        adapter = new GalleryAdapter(getActivity(), null, this);
        galleryRecycler.setAdapter(adapter);
        GalleryPresenter presenter = new GalleryPresenter(getActivity(), this);
        // show a progress dialog while the gallery is being loaded
        ProgressListener listener = presenter.progressListener;
        if (listener != null) {
            GalleryFragment fragment = (GalleryFragment) listener;
            // The dialog is stored in progressDialog before the request is enqueued, so it is
            // already showing when the response arrives.
            fragment.progressDialog = AppUtils.showProgressDialog(fragment.getActivity(), fragment.getResources().getString(R.string.progress_msg));
        }
        // enqueue runs the request off the main thread and returns at once, so the view is
        // returned before any gallery data arrives.
        AppUtils.getRetrofit().create(WashApi.class).getGalleries().enqueue(new GalleryResponseCallback(presenter));
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView; the cast requires a GalleryActivity host.
        if(((GalleryActivity)getActivity()).getSupportActionBar() != null)
            ((GalleryActivity)getActivity()).getSupportActionBar()
                .setTitle(getResources().getString(R.string.gallery_title));
    }

}
