/*
 * Robolectric tests of the eResources screen, whose four pickers are chained: the class list is
 * local, while workbooks, components and chapters come from the test server for the row picked one
 * step earlier, and Submit hands the chosen chapter to ExerciceListActivity. Before each test a
 * fresh MainActivity opens the screen from its home card. Steps that query the server show the
 * fragment's progress dialog, and the tests read the picker only after that dialog has closed.
 */
package com.zenravik.sardwash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenravik.sardwash.activity.ExerciceListActivity;
import com.zenravik.sardwash.activity.MainActivity;

import app.fragment.EResourceFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** eResources: class, workbook, component and chapter pickers filled from the server, then Submit. */
@RunWith(RobolectricTestRunner.class)
public class EResourceFragmentTest {
    MainActivity main;
    EResourceFragment fragment;

    @Rule
    public TestRule server = Wash.server();

    @Before
    public void open() {
        main = MainActivityTest.start();
        fragment = (EResourceFragment) MainActivityTest.tapCard(main, R.id.cardView_eresourse);
    }

    /**
     * Used for a step whose list comes from the server: the picker can only be read once the
     * answer has arrived and the spinner is gone.
     */
    private void pickAfterAnswer(int button, int position) {
        fragment.getView().findViewById(button).performClick();
        Wash.until(() -> !fragment.progressDialog.isShowing());
        Wash.pick(position);
    }

    @Test
    public void pickingEachStepThenSubmitOpensTheChapterExercises() {
        // The class list needs no request, so its picker is open straight after the click and
        // matches the fragment's classNames.
        fragment.classButton.performClick();
        assertEquals(fragment.classNames, Wash.pickerItems());
        Wash.pick(1);
        assertEquals("Class 1", fragment.classButton.getText().toString());

        // Class 1 is row 1, so the server is asked for class id 2.
        fragment.workbookButton.performClick();
        Wash.until(() -> !fragment.progressDialog.isShowing());
        assertEquals(Arrays.asList("Class 1 Handwashing Workbook", "Class 1 Sanitation Workbook"), Wash.pickerItems());
        Wash.pick(0);
        // Picking row 0 of the workbook list stores the server's id "3" for that workbook, which
        // the component request then uses.
        assertEquals("3", fragment.workbookId);

        fragment.componentButton.performClick();
        Wash.until(() -> !fragment.progressDialog.isShowing());
        assertEquals(Arrays.asList("Handwashing Steps", "When to Wash"), Wash.pickerItems());
        Wash.pick(0);

        pickAfterAnswer(R.id.button_chapter, 1);
        assertEquals("Drying Hands", fragment.chapterButton.getText().toString());

        // With all four steps chosen, Submit passes "about" as id and the chosen chapter's id "6"
        // as exerciseId, the same pair of extras ExerciceListActivityTest.open builds by hand.
        fragment.submitButton.performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(ExerciceListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("about", list.getStringExtra("id"));
        assertEquals("6", list.getStringExtra("exerciseId"));
    }

    @Test
    public void eachStepBeforeItsPredecessorToastsItsError() {
        // Nothing is picked yet, so each button reports the missing earlier step with its own
        // toast instead of sending a request.
        fragment.workbookButton.performClick();
        assertEquals(main.getString(R.string.class_error_msg), ShadowToast.getTextOfLatestToast());
        fragment.componentButton.performClick();
        assertEquals(main.getString(R.string.workbook_error_msg), ShadowToast.getTextOfLatestToast());
        fragment.chapterButton.performClick();
        assertEquals(main.getString(R.string.component_error_msg), ShadowToast.getTextOfLatestToast());
        fragment.submitButton.performClick();
        assertEquals(main.getString(R.string.eResource_btn_error_msg), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void anEmptyAnswerOffersNoPickerAndAFailedRequestOnlyClosesTheSpinner() {
        fragment.classButton.performClick();
        // Row 5 of the class list is one for which the server answers with no workbooks, so after
        // the spinner closes no picker is shown.
        Wash.pick(5);
        fragment.workbookButton.performClick();
        Wash.until(() -> !fragment.progressDialog.isShowing());
        assertNull(Wash.pickerList());

        fragment.classButton.performClick();
        Wash.pick(0);
        Wash.serverDown();
        // The finally block brings the server back however the block ends.
        try {
            fragment.workbookButton.performClick();
            assertTrue(fragment.progressDialog.isShowing());
            Wash.until(() -> !fragment.progressDialog.isShowing());
            assertNull(Wash.pickerList());
            // After the failed request the test expects workbookId to read "-about" and the app to
            // keep running.
            assertEquals("-about", fragment.workbookId);
        } finally {
            Wash.serverUp();
        }
        assertFalse(main.isFinishing());
    }
}
