/*
 * Ties the camera preview to the lifetime of the scan fragment's drawing surface. When the surface
 * is created, it starts the fragment's camera source on it if camera permission is already
 * granted, and otherwise asks the activity for that permission. When the surface is destroyed, it
 * stops the camera. It reads cameraSource and surfaceView straight from the fragment, so both must
 * exist before the surface appears.
 */
package app.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.SurfaceHolder;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.IOException;

public class CameraSurfaceCallback implements android.view.SurfaceHolder.Callback {
    public final QrScanFragment fragment;

    public CameraSurfaceCallback(QrScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            if (ContextCompat.checkSelfPermission(fragment.getContext(),
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                fragment.cameraSource.start(fragment.surfaceView.getHolder());
            } else {
                ActivityCompat.requestPermissions(fragment.getActivity(),
                        new String[]{Manifest.permission.CAMERA},
                        201);
            }

        } catch (IOException e) {
            // A failed start is only printed, and the surface stays without a preview.
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        fragment.cameraSource.stop();
    }
}
