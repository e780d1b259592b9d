package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Gives the app's one preferences file ("selected_lang", "E_MAIL").
 */
public class PrefsHolder {

    public SharedPreferences preferences;

    public PrefsHolder(Context context) {
        preferences = context.getSharedPreferences("wash_prefs", Context.MODE_PRIVATE);
    }

    /**
     * The platform keeps one SharedPreferences object per file, so every holder sees the same
     * values.
     */
    public static PrefsHolder getInstance(Context context) {
        return new PrefsHolder(context);
    }
}
