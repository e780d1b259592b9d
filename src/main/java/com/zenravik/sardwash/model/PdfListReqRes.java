/*
 * Holds one PDF book entry that Gson builds from JSON: its name, class, download and thumbnail
 * URLs, id and size. The accessors only read and write the public fields, and all values are
 * strings.
 */
package com.zenravik.sardwash.model;

import com.google.gson.annotations.SerializedName;

public class PdfListReqRes {
    @SerializedName("bookname")
    public String bookName;

    /**
     * The JSON key "class" is a Java keyword, so it is mapped onto a field named className.
     */
    @SerializedName("class")
    public String className;

    @SerializedName("download_url")
    public String downloadUrl;

    /**
     * Has no annotation, so Gson matches it by field name to the JSON key "id" under the default
     * naming policy.
     */
    public String id;

    /**
     * The "size" value is stored as text under pdfSize, with no unit conversion or number parsing.
     */
    @SerializedName("size")
    public String pdfSize;

    @SerializedName("thumbnail_url")
    public String thumbnailUrl;

    public String getBookName() {
        return bookName;
    }

    public String getClassName() {
        return className;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getId() {
        return id;
    }

    public String getPdfSize() {
        return pdfSize;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPdfSize(String pdfSize) {
        this.pdfSize = pdfSize;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
