/*
 * Robolectric tests that open the About, How to use and FAQ screens through MainActivityTest's
 * helpers and tap every entry. assertEntryShows finds the entry view and its question and answer
 * strings by name, then reads the dialog the tap opened. Each test starts its own MainActivity, so
 * the tests share no state.
 */
package com.zenravik.sardwash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenravik.sardwash.activity.MainActivity;

import app.fragment.AboutFragment;
import app.fragment.FaqFragment;
import app.fragment.HowToUseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** About and how to use, FAQ: each entry opens the message dialog with its question and answer. */
@RunWith(RobolectricTestRunner.class)
public class AboutAndFaqTest {

    /** Taps the entry and reads the dialog: its title, text, header colour and title colour. */
    static void assertEntryShows(MainActivity main, Fragment screen, String entry, String question, String answer) {
        Resources res = main.getResources();
        // Entry ids and strings are looked up by name at run time, and getIdentifier returns 0 for
        // a name that does not exist, so a renamed view or string fails at this lookup rather than
        // as a wrong text.
        screen.getView().findViewById(res.getIdentifier(entry, "id", main.getPackageName())).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog is read by position: the first child of the content frame is its root, whose
        // child 0 is the header holding the title and child 1 the body holding the answer, so
        // reordering that layout breaks these casts.
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        TextView title = (TextView) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        TextView text = (TextView) ((ViewGroup) root.getChildAt(1)).getChildAt(0);
        assertEquals(res.getString(res.getIdentifier(question, "string", main.getPackageName())), title.getText().toString());
        assertEquals(res.getString(res.getIdentifier(answer, "string", main.getPackageName())), text.getText().toString());
        assertEquals(res.getColor(R.color.colorPrimary), ((ColorDrawable) root.getChildAt(0).getBackground()).getColor());
        assertEquals(res.getColor(R.color.colorWhite), title.getCurrentTextColor());
        // Dismissing leaves one dialog open at a time while the loops tap entry after entry.
        dialog.dismiss();
    }

    @Test
    public void aboutOpensHowToUseWhoseEntriesShowTheirAnswersAndBackReturns() {
        MainActivity main = MainActivityTest.start();
        AboutFragment about = (AboutFragment) MainActivityTest.tapCard(main, R.id.cardView_aboutTheApp);
        about.howToUseButton.performClick();
        HowToUseFragment howTo = (HowToUseFragment) MainActivityTest.shown(main);
        // Entry howtouse_one is expected to show how_to_use_app_one and how_to_use_app_one_ans,
        // and so on through five.
        for (String n : new String[]{"one", "two", "three", "four", "five"}) {
            assertEntryShows(main, howTo, "howtouse_" + n, "how_to_use_app_" + n, "how_to_use_app_" + n + "_ans");
        }
        // Back from How to use must land on About, the screen whose button opened it.
        main.onBackPressed();
        assertTrue(MainActivityTest.shown(main) instanceof AboutFragment);
    }

    @Test
    public void eachFaqEntryShowsItsQuestionAndAnswerAndEntryElevenShowsEntryOnes() {
        MainActivity main = MainActivityTest.start();
        FaqFragment faq = (FaqFragment) MainActivityTest.pickDrawerItem(main, R.id.nav_faq);
        // Twenty-five numbered entries and then nine tvfaqa entries make 34 dialogs in all; for n
        // = 11 the strings name becomes "faq_1", so entry eleven is expected to show the first
        // question and its answer.
        for (int n = 1; n <= 25; n++) {
            String strings = "faq_" + (n == 11 ? 1 : n);
            assertEntryShows(main, faq, "tvfaq" + n, strings, strings + "_ans");
        }
        for (int n = 1; n <= 9; n++) {
            assertEntryShows(main, faq, "tvfaqa" + n, "faq_" + n + "a", "faq_" + n + "a_ans");
        }
    }
}
