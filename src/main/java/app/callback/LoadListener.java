/*
 * Empty marker interface; DownloadCompleteReceiver holds one and casts it to PdfListFragment.
 */
package app.callback;

public interface LoadListener {
}
