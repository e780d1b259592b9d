/*
 * Robolectric tests of ExerciceListActivity, which fetches exercises from the test server either
 * for a chapter (id "about") or for a scanned code (id "2"), and of WebViewActivity, which shows
 * an exercise page. open builds the activity from those two extras and returns only after its
 * progress dialog has closed, so the lists are filled when the checks run. text lays the list out
 * and reads one field of one row.
 */
package com.zenravik.sardwash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenravik.sardwash.activity.ExerciceListActivity;
import com.zenravik.sardwash.activity.WebViewActivity;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The exercise list for a chapter or a code, and the page it opens. */
@RunWith(RobolectricTestRunner.class)
public class ExerciceListActivityTest {

    @Rule
    public TestRule server = Wash.server();

    static ExerciceListActivity open(String id, String exerciseId) {
        Intent intent = new Intent().putExtra("id", id).putExtra("exerciseId", exerciseId);
        ExerciceListActivity list = Robolectric.buildActivity(ExerciceListActivity.class, intent).setup().get();
        Wash.until(() -> !list.progressDialog.isShowing());
        return list;
    }

    private static String text(RecyclerView recycler, int position, int id) {
        // A RecyclerView creates row views only during layout, and
        // findViewHolderForAdapterPosition returns null for a row that has none, so the list is
        // measured and laid out to 480 by 800 before each read.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 800);
        return ((android.widget.TextView) recycler.findViewHolderForAdapterPosition(position).itemView
                .findViewById(id)).getText().toString();
    }

    @Test
    public void aChapterListsItsExercisesAndATapOpensTheExercisePage() {
        // Chapter "5" is one the server lists with two exercises; row 1 is the second of them,
        // Soap Quiz.
        ExerciceListActivity list = open("about", "5");
        assertEquals("Class 1 Handwashing Workbook", list.workBookNameView.getText().toString());
        assertEquals("Handwashing Steps", list.componentNameView.getText().toString());
        assertEquals("Soap and Water", list.chapterNameView.getText().toString());
        assertEquals(2, list.adapter.getItemCount());
        assertEquals("Soap Quiz", text(list.recyclerView, 1, R.id.exercise_name));
        assertEquals("Quiz", text(list.recyclerView, 1, R.id.exercise_type));

        // Tapping the row starts WebViewActivity with the exercise file's address as its URL
        // extra.
        list.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent page = shadowOf(list).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8089/files/exercise2.html", page.getStringExtra("URL"));
    }

    @Test
    public void aCodeListsItsChapterExercisesAndAnUnknownOneIsAnInvalidQrCode() {
        ExerciceListActivity list = open("2", "WASH-C1-01");
        assertEquals("Washing Hands", list.chapterNameView.getText().toString());
        assertEquals(3, list.adapter.getItemCount());

        // Clearing the toasts means the next check can only see a toast raised by the unknown
        // code.
        ShadowToast.reset();
        ExerciceListActivity unknown = open("2", "NO-SUCH-CODE");
        // A code the server does not know gives this toast and an empty list.
        assertEquals("Invalid QR Code", ShadowToast.getTextOfLatestToast());
        assertEquals(0, unknown.adapter.getItemCount());
    }

    @Test
    public void aFailedRequestOrAnErrorAnswerOnlyClosesTheSpinner() throws Exception {
        // serverDown makes the request fail outright and serverFailing makes it answer with an
        // error; in both cases the list stays empty, no toast appears and the activity stays open.
        Wash.serverDown();
        try {
            ExerciceListActivity list = open("about", "5");
            assertEquals(0, list.adapter.getItemCount());
            assertNull(ShadowToast.getLatestToast());
            assertFalse(list.isFinishing());
        } finally {
            Wash.serverUp();
        }
        Wash.serverFailing();
        assertEquals(0, open("about", "5").adapter.getItemCount());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void thePageLoadsKeepsLinksInsideAndClosesTheSpinnerWhenDone() {
        String url = "http://127.0.0.1:8089/files/exercise1.html";
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("URL", url)).setup().get();
        WebView view = web.webView;
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        // The spinner stays up from the first load until the page client reports a finished page.
        assertEquals(true, web.progressDialog.isShowing());

        // The page engine is the device's: it reports a followed link and the finished page.
        String link = "http://127.0.0.1:8089/files/exercise2.html";
        // Returning true means the activity handles the link itself, loading it into the same view
        // instead of handing it to another app.
        assertEquals(true, shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link));
        assertEquals(link, shadowOf(view).getLastLoadedUrl());
        shadowOf(view).getWebViewClient().onPageFinished(view, link);
        assertFalse(web.progressDialog.isShowing());
    }
}
