package app.locale;

import android.content.Context;
import android.content.res.Configuration;

import app.prefs.PrefsHolder;

import java.util.Locale;

/**
 * Stores the chosen language as "selected_lang" and wraps contexts so their resources follow it.
 */
public class LocaleContextHelper {

    /**
     * Wraps the context in the stored language, English when none was chosen yet.
     */
    public static Context applyLocale(Context context) {
        return applyLanguage(context, PrefsHolder.getInstance(context).preferences.getString("selected_lang", "en"));
    }

    public static Context applyLanguage(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /**
     * Stores the language; screens created afterwards show it.
     */
    public static void setLocale(Context context, String language) {
        PrefsHolder.getInstance(context).preferences.edit().putString("selected_lang", language).apply();
    }
}
