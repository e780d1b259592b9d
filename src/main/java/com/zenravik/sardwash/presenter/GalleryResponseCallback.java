package com.zenravik.sardwash.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.zenravik.sardwash.model.GalleryRes;

import app.fragment.GalleryFragment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Puts the server's gallery images into the grid of the presenter's GalleryFragment and closes its
 * progress dialog, whatever the outcome.
 */
public class GalleryResponseCallback implements Callback<List<GalleryRes>> {
    public final GalleryPresenter presenter;

    public GalleryResponseCallback(GalleryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<List<GalleryRes>> call, Response<List<GalleryRes>> response) {
        // The presenter's listener is the fragment that started the request.
        GalleryFragment fragment = (GalleryFragment) presenter.progressListener;
        if (response.isSuccessful()) {
            Log.d("Gallery", "Response:" + new Gson().toJson(response.body()));
            fragment.adapter.images = response.body();
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<List<GalleryRes>> call, Throwable t) {
        Log.d("Gallery", "Failure:" + t.getMessage());
        ((GalleryFragment) presenter.progressListener).progressDialog.dismiss();
    }
}
