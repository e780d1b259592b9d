/*
 * Requests write access to external storage when a dialog button is pressed, then closes the
 * dialog; 202 is the request code returned with the result, distinct from the camera's 201.
 */
package app.listeners;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.zenravik.sardwash.activity.MainActivity;

public class StoragePermissionListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public StoragePermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 202);
        dialog.dismiss();
    }
}
