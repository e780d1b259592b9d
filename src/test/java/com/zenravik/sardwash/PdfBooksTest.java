/*
 * Robolectric tests of the PDF books flow: the drawer's PDF item lists classes, a class lists its
 * books from the test server, a download queues a DownloadManager request into Download/Wash App,
 * and the completion broadcast posts notification 123, whose tap opens LoadPdfActivity on that
 * file. The shadows named in Config take the place of the download manager and the PDF renderer
 * for these tests. The tests expect request ids to count from 0 in the order the download buttons
 * are pressed.
 */
package com.zenravik.sardwash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenravik.sardwash.activity.LoadPdfActivity;
import com.zenravik.sardwash.activity.MainActivity;

import app.fragment.PdfHomeFragment;
import app.fragment.PdfListFragment;
import app.storage.DownloadHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import washhost.ShadowDownloads;
import washhost.ShadowPdfRenderer;

/** PDF books: class list, book list, download, its notification and View; the page reader. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowDownloads.class, ShadowPdfRenderer.class, ShadowPdfRenderer.Page.class})
public class PdfBooksTest {
    MainActivity main;

    @Rule
    public TestRule server = Wash.server();

    @Before
    public void open() {
        main = MainActivityTest.start();
    }

    static View row(RecyclerView recycler, int position) {
        // An exact width of 480 and a tall layout make the list create its rows, so
        // findViewHolderForAdapterPosition finds them.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        recycler.layout(0, 0, 480, 1600);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    PdfListFragment nurseryBooks() {
        PdfHomeFragment classes = (PdfHomeFragment) MainActivityTest.pickDrawerItem(main, R.id.nav_pdf_files);
        // Six class rows are present straight away, with no request to wait for.
        assertEquals(6, classes.classAdapter.getItemCount());
        // Row 0 is Nursery, whose book list the server answers.
        row(classes.recyclerView, 0).findViewById(R.id.rootLayout).performClick();
        PdfListFragment books = (PdfListFragment) MainActivityTest.shown(main);
        // The book list is read only once its request has answered and closed the spinner.
        Wash.until(() -> !books.progressDialog.isShowing());
        return books;
    }

    /** The device's part of a download: the file where it was asked to go, its status, the broadcast. */
    static void finishDownload(long id, int status) throws Exception {
        // The request is fetched by the id the app got when it queued it; its destination is where
        // the app expects the file.
        DownloadManager.Request request = shadowOf(DownloadHelper.downloadManager).getRequest(id);
        File file = new File(shadowOf(request).getDestination().getPath());
        file.getParentFile().mkdirs();
        // book1.pdf is copied into place so the app finds a real file once the download is
        // reported.
        Files.copy(new File("stubs/server/files/book1.pdf").toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(request).setStatus(status);
        // The broadcast carries the download id; an id the app never queued posts nothing, as the
        // last tests show.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Idling runs the receiver on the main thread before the test checks the notification.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static Notification notification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 123 is the one the app posts for a download; null when none was posted.
        return shadowOf(manager).getNotification(123);
    }

    @Test
    public void aBookIsListedDownloadedNotifiedAndViewed() throws Exception {
        PdfListFragment books = nurseryBooks();
        assertEquals("Nursery", books.classNameView.getText().toString());
        assertEquals(2, books.pdfAdapter.getItemCount());
        View first = row(books.recyclerView, 0);
        assertEquals("Nursery WASH Reader", ((TextView) first.findViewById(R.id.pdf_file_name)).getText().toString());
        // The size column shows the book's size in KB with one decimal.
        assertEquals("0.8 KB", ((TextView) first.findViewById(R.id.pdf_file_size)).getText().toString());

        first.findViewById(R.id.pdf_download).performClick();
        assertEquals(main.getString(R.string.download_msg), ShadowToast.getTextOfLatestToast());
        // Request 0 is the one this tap queued.
        Uri destination = shadowOf(shadowOf(DownloadHelper.downloadManager).getRequest(0)).getDestination();
        // The file keeps the name at the end of its URL, book1.pdf, inside the Wash App folder of
        // Download.
        assertTrue(destination.getPath().endsWith("/Download/Wash App/book1.pdf"));
        finishDownload(0, DownloadManager.STATUS_SUCCESSFUL);
        assertEquals("book1.pdf", shadowOf(notification()).getContentTitle().toString());
        assertEquals("Download Complete", shadowOf(notification()).getContentText().toString());
        // The notification's intent names the file for the reader rather than giving a path.
        Intent reader = shadowOf(notification().contentIntent).getSavedIntent();
        assertEquals(LoadPdfActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("book1.pdf", reader.getStringExtra("file_name"));

        // The file now exists, so a second tap only toasts and queues nothing, leaving the request
        // count at 1.
        first.findViewById(R.id.pdf_download).performClick();
        assertEquals(main.getString(R.string.file_exist_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(DownloadHelper.downloadManager).getRequestCount());

        // View starts the reader on the downloaded file.
        first.findViewById(R.id.pdf_view).performClick();
        assertEquals("book1.pdf", shadowOf(main).getNextStartedActivity().getStringExtra("file_name"));
    }

    @Test
    public void theReaderShowsEachPageOfTheBook() throws Exception {
        // pdfFile maps the book's URL to its place on storage, the same place a download writes
        // to.
        File book = app.storage.StorageUtil.pdfFile("http://127.0.0.1:8089/files/book1.pdf");
        book.getParentFile().mkdirs();
        Files.copy(new File("stubs/server/files/book1.pdf").toPath(), book.toPath());
        LoadPdfActivity reader = Robolectric.buildActivity(LoadPdfActivity.class,
                new Intent().putExtra("file_name", "book1.pdf")).setup().get();
        // The book has two pages, and the adapter holds one entry per page.
        assertEquals(2, reader.pdfAdapter.getCount());
        Bitmap page = ((BitmapDrawable) ((ImageView) reader.viewPager.getChildAt(0)
                .findViewById(R.id.imageView)).getDrawable()).getBitmap();
        // The 200 x 300 point page at scale 2, filled with its colour.
        assertEquals(400, page.getWidth());
        assertEquals(600, page.getHeight());
        // The middle pixel must be neither transparent (0) nor white, so the page was actually
        // drawn.
        assertTrue(page.getPixel(200, 300) != 0 && page.getPixel(200, 300) != 0xFFFFFFFF);

        // A book that is not there, as from an old notification, opens with no pages.
        LoadPdfActivity missing = Robolectric.buildActivity(LoadPdfActivity.class,
                new Intent().putExtra("file_name", "book2.pdf")).setup().get();
        // book2.pdf was never copied into place, yet the activity still sets up.
        assertEquals(0, missing.pdfAdapter.getCount());
    }

    @Test
    public void aRowReusedForABookWithNoNameOrSizeShowsNoneOfTheOldBooks() {
        PdfListFragment books = nurseryBooks();
        View first = row(books.recyclerView, 0);
        // Row 1's book is replaced with one whose fields are all unset and then bound into the
        // view of row 0, which still shows the first book.
        books.pdfAdapter.pdfs.set(1, new com.zenravik.sardwash.model.PdfListReqRes());
        books.pdfAdapter.onBindViewHolder(books.recyclerView.getChildViewHolder(first), 1);
        // Binding must clear both texts to "" rather than leave Nursery WASH Reader and 0.8 KB
        // from the earlier bind.
        assertEquals("", ((TextView) first.findViewById(R.id.pdf_file_name)).getText().toString());
        assertEquals("", ((TextView) first.findViewById(R.id.pdf_file_size)).getText().toString());
    }

    @Test
    public void anErrorAnswerClosesTheSpinner() throws Exception {
        // serverFailing makes the book-list request answer with an error; the spinner must still
        // close, which nurseryBooks waits for, and the list stays empty.
        Wash.serverFailing();
        PdfListFragment books = nurseryBooks();
        assertEquals(0, books.pdfAdapter.getItemCount());
    }

    @Test
    public void aDownloadThatEndsAfterTheListWasLeftIsStillNotified() throws Exception {
        row(nurseryBooks().recyclerView, 0).findViewById(R.id.pdf_download).performClick();
        // Back leaves the book list before the download ends.
        main.onBackPressed();
        assertTrue(MainActivityTest.shown(main) instanceof PdfHomeFragment);
        finishDownload(0, DownloadManager.STATUS_SUCCESSFUL);
        // The notification still appears, so completion is handled after the list screen is gone.
        assertEquals("book1.pdf", shadowOf(notification()).getContentTitle().toString());
    }

    @Test
    public void viewOfAMissingBookUnknownIdsAndFailedDownloadsAsTheCodeSays() throws Exception {
        PdfListFragment books = nurseryBooks();
        View second = row(books.recyclerView, 1);
        // The second book was never downloaded, so View starts nothing.
        second.findViewById(R.id.pdf_view).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        second.findViewById(R.id.pdf_download).performClick();
        // Id 99 was never queued, so no notification is posted.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 99L));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(notification());

        // Request 0 from the tap above never got a file, so this tap queues request 1 rather than
        // toasting that the file exists.
        second.findViewById(R.id.pdf_download).performClick();
        finishDownload(1, DownloadManager.STATUS_FAILED);
        // A failed status toasts "Failed", yet the notification still says Download Complete.
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
        assertEquals("Download Complete", shadowOf(notification()).getContentText().toString());
    }

    @Test
    public void theStoragePermissionIsAskedForWithCode202() {
        MainActivity fresh = Robolectric.setupActivity(MainActivity.class);
        // The storage grant made through MainActivityTest.start in open is withdrawn, so the PDF
        // screen has to ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivityTest.pickDrawerItem(fresh, R.id.nav_pdf_files);
        // The request must carry code 202, the code its result is answered with.
        assertEquals(202, shadowOf(fresh).getLastRequestedPermission().requestCode);
        // A grant fed back with code 202 is expected to open the PDF classes screen.
        fresh.onRequestPermissionsResult(202, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(MainActivityTest.shown(fresh) instanceof PdfHomeFragment);
    }
}
