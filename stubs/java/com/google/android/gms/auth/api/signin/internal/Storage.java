// Stand-in for an outside library that can't be had here: the stored Google sign-in account.
// SignInHelper.getSignInResultFromIntent(Intent) saves a successful account here: in a static
// field and, for the application last handed to getInstance(Context), in the SharedPreferences
// file "google_sign_in_standin" under "email". getSavedDefaultGoogleSignInAccount() gives that
// account, or null.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class Storage {

    public static final String PREFS_NAME = "google_sign_in_standin";
    public static final String KEY_EMAIL = "email";

    /** Account saved last, and the application context it was saved for (may be null). */
    public static GoogleSignInAccount savedAccount;
    public static Context savedFor;
    /** Application context from the latest getInstance(Context). */
    public static Context lastContext;

    public final Context context;

    public Storage(Context context) {
        this.context = context;
    }

    public static synchronized Storage getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (app == null) {
            app = context;
        }
        lastContext = app;
        return new Storage(app);
    }

    /** The saved account, or null. */
    public GoogleSignInAccount getSavedDefaultGoogleSignInAccount() {
        synchronized (Storage.class) {
            // A static account saved for another application instance is stale, so ignored.
            if (savedAccount != null && (savedFor == null || savedFor == context)) {
                return savedAccount;
            }
        }
        String email = prefs(context).getString(KEY_EMAIL, null);
        return email == null ? null : new GoogleSignInAccount(email);
    }

    static synchronized void save(GoogleSignInAccount account) {
        savedAccount = account;
        savedFor = lastContext;
        if (lastContext != null) {
            prefs(lastContext).edit().putString(KEY_EMAIL, account.email).apply();
        }
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
