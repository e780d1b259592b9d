/*
 * Drives the QR scan fragment inside MainActivity under Robolectric and checks which activity each
 * input starts. detect feeds a one-barcode detection straight to the processor held by the
 * fragment's barcodeDetector, in place of camera frames. next pops the next started intent, so a
 * null from it proves nothing opened. Other tests cover the Go button for a typed code and the
 * camera permission flow.
 */
package com.zenravik.sardwash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.util.SparseArray;
import android.view.SurfaceHolder;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.zenravik.sardwash.activity.ExerciceListActivity;
import com.zenravik.sardwash.activity.MainActivity;
import com.zenravik.sardwash.activity.WebViewActivity;

import app.fragment.HomeFragment;
import app.fragment.QrScanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** QR scan: the camera permission, a detected code or URL, and a typed code. */
@RunWith(RobolectricTestRunner.class)
public class QrScanFragmentTest {

    /** The device's part: the camera hands the app's processor what its detector found. */
    @SuppressWarnings("unchecked")
    static void detect(QrScanFragment fragment, String value) throws Exception {
        Barcode barcode = new Barcode();
        // Both values are set, so the fragment sees the text whichever field it reads.
        barcode.rawValue = value;
        barcode.displayValue = value;
        SparseArray<Barcode> found = new SparseArray<>();
        found.put(0, barcode);
        // Detector's fields are matched by type rather than by name: each one whose type is a
        // Processor is opened up and handed the detection, so a null processor fails the test with
        // NullPointerException.
        for (Field field : Detector.class.getDeclaredFields()) {
            if (Detector.Processor.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                ((Detector.Processor<Barcode>) field.get(fragment.barcodeDetector))
                        .receiveDetections(new Detector.Detections<>(found, new Frame.Metadata(), true));
            }
        }
    }

    static Intent next(MainActivity main) {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void aScannedUrlOpensThePageAndAScannedCodeItsExercises() throws Exception {
        // The controller is kept so the screen can be paused and resumed between scans.
        ActivityController<MainActivity> screen = MainActivityTest.screen();
        MainActivity main = screen.get();
        QrScanFragment fragment = (QrScanFragment) MainActivityTest.tapCard(main, R.id.cardView_qrcodeScanner);
        // Robolectric lists no cameras until one is added; a default CameraInfo at id 0 faces
        // back.
        Camera.CameraInfo back = new Camera.CameraInfo();
        ShadowCamera.addCameraInfo(0, back);
        // No real surface exists, so each callback on the fake holder gets surfaceCreated by hand
        // before any code is detected.
        for (SurfaceHolder.Callback callback : shadowOf(fragment.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(fragment.surfaceView.getHolder());
        }

        detect(fragment, "http://127.0.0.1:8089/files/exercise1.html");
        Intent page = next(main);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8089/files/exercise1.html", page.getStringExtra("URL"));
        // The next frames hold the same code: nothing more opens until the user is back.
        detect(fragment, "http://127.0.0.1:8089/files/exercise1.html");
        assertNull(next(main));
        // A pause and resume stands for the user coming back, after which a new scan is taken.
        screen.pause().resume();

        // This PDF link is not opened as it is: the URL extra is an embedding viewer address that
        // carries the link as its url parameter.
        detect(fragment, "http://127.0.0.1:8089/files/book1.pdf");
        assertEquals("http://docs.google.com/gview?embedded=true&url=http://127.0.0.1:8089/files/book1.pdf",
                next(main).getStringExtra("URL"));
        screen.pause().resume();

        // A value that is not a link opens ExerciceListActivity, with the text as exerciseId and
        // the id the test expects.
        detect(fragment, "WASH-C1-01");
        Intent list = next(main);
        assertEquals(ExerciceListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("2", list.getStringExtra("id"));
        assertEquals("WASH-C1-01", list.getStringExtra("exerciseId"));
    }

    @Test
    public void goSendsTheTypedCodeAndAnEmptyFieldToasts() {
        MainActivity main = MainActivityTest.start();
        QrScanFragment fragment = (QrScanFragment) MainActivityTest.pickDrawerItem(main, R.id.nav_qrcode);
        // With the field empty, Go only shows a toast, and no intent is started.
        fragment.goButton.performClick();
        assertEquals("Please Enter Valid Code", ShadowToast.getTextOfLatestToast());
        assertNull(next(main));

        fragment.codeInput.setText("WASH-C2-01");
        fragment.goButton.performClick();
        assertEquals("WASH-C2-01", next(main).getStringExtra("exerciseId"));
    }

    @Test
    public void withoutPermissionItIsAskedForAfterTheRationaleAndADenialLeaves() {
        // Setting the rationale flag for CAMERA makes the next tap show the explanation dialog
        // before any request is made.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        MainActivityTest.tapCard(main, R.id.cardView_qrcodeScanner);
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        assertNull(shadowOf(main).getLastRequestedPermission());
        // Idling the main looper lets work queued by the click run before the request is checked.
        rationale.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(201, shadowOf(main).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(main).getLastRequestedPermission().requestedPermissions);

        // The result comes back by hand under the same code 201, and a grant keeps the QR scan
        // fragment shown.
        main.onRequestPermissionsResult(201, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(MainActivityTest.shown(main) instanceof QrScanFragment);

        // Without the flag, a fresh activity requests the camera straight after the tap; a denial
        // then shows a toast, finishes the activity and leaves home shown.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        MainActivity other = Robolectric.setupActivity(MainActivity.class);
        MainActivityTest.tapCard(other, R.id.cardView_qrcodeScanner);
        assertEquals(201, shadowOf(other).getLastRequestedPermission().requestCode);
        other.onRequestPermissionsResult(201, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("you have denied the permission", ShadowToast.getTextOfLatestToast());
        assertTrue(other.isFinishing());
        assertTrue(MainActivityTest.shown(other) instanceof HomeFragment);
    }
}
