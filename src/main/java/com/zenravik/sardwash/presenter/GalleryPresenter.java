package com.zenravik.sardwash.presenter;

import android.content.Context;

import app.callback.ProgressListener;

/**
 * Holds the gallery screen's context and the listener whose progress dialog spans the request.
 */
public class GalleryPresenter {
    public Context context;
    public ProgressListener progressListener;

    public GalleryPresenter(Context context, ProgressListener progressListener) {
        this.context = context;
        this.progressListener = progressListener;
    }
}
