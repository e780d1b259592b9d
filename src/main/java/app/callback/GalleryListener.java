/*
 * Empty marker interface; GalleryFragment implements it and hands itself to GalleryAdapter as one.
 */
package app.callback;

public interface GalleryListener {
}
