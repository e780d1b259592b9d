package com.zenravik.sardwash.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one gallery image. Serializable, because the gallery list is handed to the slider
 * in a Bundle.
 */
public class GalleryRes implements Serializable {
    @SerializedName("url")
    public String url;

    public String getUrl() {
        return url;
    }
}
