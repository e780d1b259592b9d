package app.storage;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * Finds and downloads books in <external storage>/Download/Wash App/, named by the last part of
 * their URL.
 */
public class StorageUtil {

    public static File pdfFile(String url) {
        String[] separated = url.split("/");
        return new File(Environment.getExternalStorageDirectory(),
                Environment.DIRECTORY_DOWNLOADS + "/Wash App/" + separated[separated.length - 1]);
    }

    public boolean isPdfExists(String url) {
        return pdfFile(url).exists();
    }

    /**
     * Returns true when the book is already there; otherwise hands the URL to DownloadManager and
     * returns false.
     */
    public boolean downloadPdf(String url) {
        File file = pdfFile(url);
        if (file.exists()) {
            return true;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(file.getName());
        request.setDestinationUri(Uri.fromFile(file));
        DownloadHelper.downloadManager.enqueue(request);
        return false;
    }
}
