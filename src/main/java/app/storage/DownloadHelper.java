/*
 * Holds a shared DownloadManager in a static field for callers such as StorageUtil.downloadPdf,
 * which enqueue through it; init must run first, or that field is null.
 */
package app.storage;

import android.app.DownloadManager;
import android.content.Context;

import com.zenravik.sardwash.base.application.WashApplication;

import java.util.concurrent.Executors;

public class DownloadHelper {

    public static DownloadHelper instance;
    public static DownloadManager downloadManager;

    /**
     * The constructor sets downloadManager from context, and the next line then replaces it with
     * the application context's service.
     */
    public static void init(Context context) {
        instance = new DownloadHelper(context);
        downloadManager = (DownloadManager) WashApplication.appContext.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public DownloadHelper(Context context) {
        if (context == null) {
            // A null context returns early and leaves downloadManager unchanged.
            return;
        }
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Executors.newSingleThreadExecutor();
    }
}
