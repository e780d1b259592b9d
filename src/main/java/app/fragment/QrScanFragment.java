/*
 * Runs a camera QR scanner and a manual code entry on one screen. Each onResume builds a new
 * barcode detector and a camera source over it, registers CameraSurfaceCallback so the camera
 * starts once the preview surface exists, and installs a new QrDetectionListener. onPause releases
 * the camera source. Scanned URLs go to WebViewActivity through openWebPage, while scanned or
 * typed codes go to ExerciceListActivity through openExerciseList.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.zenravik.sardwash.R;
import com.zenravik.sardwash.activity.ExerciceListActivity;
import com.zenravik.sardwash.activity.MainActivity;
import com.zenravik.sardwash.activity.WebViewActivity;
import com.zenravik.sardwash.base.utils.MyScanningView;

import com.zenravik.sardwash.base.utils.AppUtils;

public class QrScanFragment extends Fragment {

    /**
     * Replaced on every onResume and released in onPause; CameraSurfaceCallback reads it directly
     * from this field.
     */
    public CameraSource cameraSource;
    public BarcodeDetector barcodeDetector;
    public SurfaceView surfaceView;
    public Button goButton;
    public EditText codeInput;

    public QrScanFragment() {

    }

    /**
     * Static and takes the fragment explicitly, so QrDetectionListener can call it; the link
     * travels as the URL extra.
     */
    public static void openWebPage(QrScanFragment fragment,String link) {
        Intent intent = new Intent(fragment.getContext(), WebViewActivity.class);
        intent.putExtra("URL", link);
        fragment.startActivity(intent);
    }

    public static void openExerciseList(QrScanFragment fragment,String code){
        Intent intent = new Intent(fragment.getActivity(), ExerciceListActivity.class);
        // The id extra is always the string "2" here; only exerciseId varies with the code.
        intent.putExtra("id", "2");
        intent.putExtra("exerciseId", code);
        fragment.getActivity().startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_qr_scan, container, false);
        surfaceView = v.findViewById(R.id.surfaceView);
        MyScanningView scanningView = v.findViewById(R.id.scanningView);
        goButton = v.findViewById(R.id.goWithCode);
        codeInput = v.findViewById(R.id.codeValue);
        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = codeInput.getText().toString();
                // Only an empty string is rejected; whitespace or any other text is passed on as
                // the exercise code.
                if(code.isEmpty()){
                    AppUtils.showToast(getContext(),"Please Enter Valid Code");
                }
                else{
                    openExerciseList(QrScanFragment.this,code);
                }
            }
        });
        // Turns on the overlay's line animation; invalidate asks the view to redraw with the new
        // flags.
        scanningView.animating = true;
        scanningView.showLine = true;
        scanningView.invalidate();

        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (((MainActivity) getActivity()).getSupportActionBar() != null)
            ((MainActivity) getActivity()).getSupportActionBar().setTitle(getResources()
                    .getString(R.string.qr_code_scan));
    }

    @Override
    public void onPause() {
        super.onPause();
        cameraSource.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // ALL_FORMATS lets the detector report any barcode type, not only QR codes.
        barcodeDetector = new BarcodeDetector.Builder(getContext())
                .setBarcodeFormats(Barcode.ALL_FORMATS)
                .build();

        cameraSource =
                new CameraSource.Builder(getContext(), barcodeDetector)
                        .setRequestedPreviewSize(400, 400)
                        .setAutoFocusEnabled(true)
                        .build();

        // A new callback is added on each resume, so surfaceCreated starts this resume's camera
        // source once the surface is ready.
        surfaceView.getHolder().addCallback(new CameraSurfaceCallback(this));

        barcodeDetector.setProcessor(new QrDetectionListener(this));
    }
}
