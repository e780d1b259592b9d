/*
 * At process start, reads the saved "selected_lang" preference, defaulting to "en", and wraps the
 * base context in that language before the framework attaches it. onCreate then publishes the
 * application as a static context and initializes DownloadHelper.
 */
package com.zenravik.sardwash.base.application;

import android.app.Application;
import android.content.Context;

import app.prefs.PrefsHolder;
import app.locale.LocaleContextHelper;
import app.storage.DownloadHelper;

public class WashApplication extends Application {
    public static Context appContext;
    public String defaultLanguage = "en";

    @Override
    public void attachBaseContext(Context base) {
        PrefsHolder.getInstance(base);
        super.attachBaseContext(LocaleContextHelper.applyLanguage(base, PrefsHolder.getInstance(base).preferences.getString("selected_lang", defaultLanguage)));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        DownloadHelper.init(this);
    }
}
