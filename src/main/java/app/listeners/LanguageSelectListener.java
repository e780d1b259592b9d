/*
 * Applies a language picked from a list dialog in MainActivity. It compares the pick with the
 * language stored in preferences. A repeat pick shows a yellow snackbar hint, and a new one sets
 * the locale and recreates the activity.
 */
package app.listeners;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.zenravik.sardwash.R;
import com.zenravik.sardwash.activity.MainActivity;

import app.locale.LocaleContextHelper;
import app.prefs.PrefsHolder;

import java.util.List;

import dialogs.ListPickerDialog;

public class LanguageSelectListener implements ListPickerDialog.OnItemPickedListener {

    public final MainActivity activity;
    public final List languages;

    public LanguageSelectListener(MainActivity activity, List languages) {
        this.activity = activity;
        this.languages = languages;
    }

    @Override
    public void onItemPicked(int position, Object item) {
        // English, the language the app starts in, until another one is stored.
        String currentLanguage = PrefsHolder.getInstance(activity).preferences.getString("selected_lang", "en");
        // Labels are matched against the app's own string resources, so the list must hold those
        // exact texts, ignoring case.
        String selectedLabel = (String) languages.get(position);
        // Any label other than the English one counts as Hindi here. For example, stored "en" and
        // a pick of the Hindi label give "hi", which differs, so the locale changes.
        String selectedCode =  "hi";
        if (selectedLabel.equalsIgnoreCase(activity.getResources().getString(R.string.english))) {
            selectedCode =  "en";
        }
        if(currentLanguage.equalsIgnoreCase(selectedCode)){
            showMessage(activity, activity.rootLayout, activity.getResources().getString(R.string.language_error_hint));
        } else {
            if (selectedLabel.equalsIgnoreCase(activity.getResources().getString(R.string.hindi))) {
                LocaleContextHelper.setLocale(activity, "hi");
            } else {
                LocaleContextHelper.setLocale(activity, "en");
            }
            // Recreating rebuilds the activity, so its views load their strings again in the new
            // locale.
            activity.recreate();
            activity.navigationView.getMenu().getItem(0).setChecked(true);
        }
    }

    private void showMessage(final Activity activity, View view, String msg) {
        // A null or empty message shows nothing.
        if (msg != null && !TextUtils.isEmpty(msg)) {
            Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG);
            TextView snackbarText = snackbar.getView().findViewById(R.id.snackbar_text);
            snackbarText.setTextColor(Color.YELLOW);
            ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(Color.YELLOW);
            snackbar.show();
        }
    }

}
