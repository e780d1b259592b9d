/*
 * Handles barcode results from the scan fragment's detector. The first decoded value either opens
 * a web page when it is a URL, or is treated as an exercise code and opens the exercise list. The
 * opened flag keeps later frames from opening more screens through this listener.
 */
package app.fragment;

import android.util.Log;
import android.util.SparseArray;
import android.webkit.URLUtil;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;

public class QrDetectionListener implements Detector.Processor<Barcode> {
    public final QrScanFragment fragment;
    public boolean opened;

    public QrDetectionListener(QrScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void release() {
    }

    @Override
    public void receiveDetections(Detector.Detections<Barcode> detections) {
        final SparseArray<Barcode> barcodes = detections.getDetectedItems();

        // Only the first detected barcode is used, and only the first frame with one opens a
        // screen; onResume hands the detector a new listener.
        if (barcodes.size() > 0 && !opened) {
            opened = true;
            String result = barcodes.valueAt(0).displayValue;
            Log.d("QRcode fragment ", " Scan Value : " + result);

            // URLUtil.isValidUrl checks only for a recognised scheme prefix, so the rest of the
            // text is not validated.
            boolean isURL = URLUtil.isValidUrl(result);

            if (isURL) {
                Log.d("QRcode fragment ", "Valid Url");
                String extension = result.substring(result.length() - 3);
                if (extension.equals("pdf")) {
                    Log.d("QRcode fragment ", "pdf file");
                    // PDF links are shown through the Google Docs viewer
                    result = "http://docs.google.com/gview?embedded=true&url=" + result;
                } else {
                    Log.d("QRcode fragment ", "Simple Url");
                }

                QrScanFragment.openWebPage(fragment, result);
            } else {
                Log.d("QRcode fragment ", "Not A Url");
                QrScanFragment.openExerciseList(fragment, result);
            }
        }
    }
}
