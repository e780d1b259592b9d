// Stand-in for an outside library that can't be had here: the app's layout names
// com.github.chrisbanes.photoview.PhotoView, but only PhotoView 1.2.4 is available, whose
// zoomable ImageView is uk.co.senab.photoview.PhotoView. This subclass only hands on to it.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
