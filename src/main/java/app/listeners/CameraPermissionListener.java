/*
 * Requests the camera permission when a dialog button is pressed, then closes the dialog; 201 is
 * the request code the activity gets back with the result.
 */
package app.listeners;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.zenravik.sardwash.activity.MainActivity;

public class CameraPermissionListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public CameraPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 201);
        dialog.dismiss();
    }
}
