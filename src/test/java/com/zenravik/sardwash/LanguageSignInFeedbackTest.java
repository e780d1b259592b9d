/*
 * Robolectric tests of three MainActivity features that go through the preferences file
 * wash_prefs: the language picker, which stores selected_lang, sign-in from the drawer header,
 * which stores E_MAIL, and the feedback menu item that opens a mail app. stored reads a key
 * straight from PrefsHolder and returns null when the key was never written.
 */
package com.zenravik.sardwash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zenravik.sardwash.activity.MainActivity;

import app.prefs.PrefsHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Language, sign-in from the drawer header, feedback mail. */
@RunWith(RobolectricTestRunner.class)
public class LanguageSignInFeedbackTest {

    static String stored(String key) {
        return PrefsHolder.getInstance(RuntimeEnvironment.getApplication()).preferences.getString(key, null);
    }

    @Test
    public void pickingHindiStoresItAndTheScreenComesBackInHindi() {
        // The controller is kept so that, after the pick, get() hands back the activity as it is
        // at that point.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity english = controller.get();
        MainActivityTest.pickDrawerItem(english, R.id.nav_chng_lang);
        assertEquals(java.util.Arrays.asList("English", "हिन्दी"), Wash.pickerItems());
        // Row 1 is Hindi; its code "hi" is stored under selected_lang, the key applyLocale reads.
        Wash.pick(1);
        assertEquals("hi", stored("selected_lang"));

        MainActivity hindi = controller.get();
        // A different instance means the activity was recreated, so its menu and header now come
        // from Hindi resources.
        assertTrue(hindi != english);
        assertEquals("होम", hindi.navigationView.getMenu().getItem(0).getTitle().toString());
        assertEquals("गूगल से साइन इन करें", hindi.userNameView.getText().toString());
    }

    @Test
    public void pickingTheLanguageInUseOnFirstUseOnlyShowsTheHint() {
        // With nothing stored, applyLocale falls back to "en", so English at row 0 is already the
        // language in use.
        MainActivity main = MainActivityTest.start();
        MainActivityTest.pickDrawerItem(main, R.id.nav_chng_lang);
        Wash.pick(0);
        // Idling the main looper lets the snackbar appear before its text is read; the returned
        // fragment is not needed.
        MainActivityTest.shown(main);
        TextView hint = main.findViewById(R.id.snackbar_text);
        assertEquals(main.getString(R.string.language_error_hint), hint.getText().toString());
        // Choosing the current language writes nothing and leaves the activity open.
        assertEquals(null, stored("selected_lang"));
        assertFalse(main.isFinishing());
    }

    @Test
    public void signingInStoresAndShowsTheAddressAndAFailureToasts() {
        MainActivity main = MainActivityTest.start();
        assertEquals(main.getString(R.string.signin), main.userNameView.getText().toString());
        main.userNameView.performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(main).getNextStartedActivityForResult();
        // The sign-in screen is started for a result with request code 1001, and its answer comes
        // back with that code.
        assertEquals(1001, signIn.requestCode);

        // The sign-in screen's part: it answers without an account, then with one.
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals("Error In Google Sign In", ShadowToast.getTextOfLatestToast());
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", "pupil@example.com"));
        // Only a successful answer stores the address; the header then shows it and no longer
        // responds to taps.
        assertEquals("pupil@example.com", stored("E_MAIL"));
        assertEquals("pupil@example.com", main.userNameView.getText().toString());
        assertFalse(main.userNameView.isClickable());

        // A new activity reads E_MAIL back from the preferences, so the address outlasts the
        // activity that stored it.
        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        assertEquals("pupil@example.com", again.userNameView.getText().toString());
    }

    @Test
    public void feedbackWritesToTheMailPackOrToastsWithoutAMailApp() {
        MainActivity main = MainActivityTest.start();
        shadowOf(main).clickMenuItem(R.id.action_feedback);
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + main.getString(R.string.mail_pack), mail.getDataString());

        // With checkActivities on, an intent that no installed app handles cannot start, and the
        // app is expected to toast not_found_msg and start nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(main).clickMenuItem(R.id.action_feedback);
        assertEquals(main.getString(R.string.not_found_msg), ShadowToast.getTextOfLatestToast());
        assertSame(null, shadowOf(main).getNextStartedActivity());
    }
}
