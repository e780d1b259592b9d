/*
 * Handles a DownloadManager completion broadcast for the PDF list screen. It first unregisters the
 * fragment's own receiver so that no further broadcasts reach it. It then looks up the finished
 * download by the id carried in the intent and reads its status. For a failed or successful
 * download, it asks the fragment to show a download notification with the file name or the local
 * URI. The LoadListener passed in must be a PdfListFragment.
 */
package app.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import app.callback.LoadListener;
import com.zenravik.sardwash.base.application.WashApplication;
import app.fragment.PdfListFragment;

import com.zenravik.sardwash.base.utils.AppUtils;

public class DownloadCompleteReceiver extends BroadcastReceiver {
    public LoadListener callback;

    public DownloadCompleteReceiver(LoadListener callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Throws ClassCastException if the callback is any other kind of LoadListener.
        PdfListFragment fragment = (PdfListFragment) callback;
        if (fragment.downloadReceiver != null) {
            // Unregistering goes through the activity, so it is skipped when the fragment is no
            // longer attached and getContext() is null.
            if (fragment.getContext() != null) {
                fragment.getActivity().unregisterReceiver(fragment.downloadReceiver);
            }
        }
        // -1 is the fallback when the intent carries no download id.
        long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(referenceId);
        Cursor cursor = downloadManager.query(query);
        String filePath = null;
        int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
        // moveToFirst is false when no download matches, and then no notification is shown.
        // Statuses other than failed or successful, such as pending or running, also fall through
        // the switch with nothing shown.
        if(cursor.moveToFirst()) {
            // retrieve the status
            int status = cursor.getInt(columnIndex);
            switch(status){
                case DownloadManager.STATUS_FAILED:
                    AppUtils.showToast(WashApplication.appContext, "Failed");
                    String fileName = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                    fragment.showDownloadNotification(fileName);
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                    cursor.moveToFirst();
                    // Walks to the end and keeps the last row's URI; with the id filter a single
                    // row is expected, so filePath ends up as that download's local URI.
                    while (!cursor.isAfterLast()) {
                        filePath = cursor.getString(columnIndex);
                        cursor.moveToNext();
                    }
                    fragment.showDownloadNotification(filePath);
                    break;
            }
        }
        // Closed after the switch on both the matched and the unmatched path.
        cursor.close();
    }
}
