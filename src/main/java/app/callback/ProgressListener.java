/*
 * Empty marker interface; GalleryFragment implements it, and GalleryPresenter's progressListener
 * field holds one.
 */
package app.callback;

public interface ProgressListener {
}
