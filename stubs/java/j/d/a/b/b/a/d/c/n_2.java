// Stand-in for an outside library that can't be had here: the stored Google sign-in account
// (shrunk name). h_2.a(Intent) saves a successful account here: in a static field and, for the
// application last handed to n_2.a(Context), in the SharedPreferences file
// "google_sign_in_standin" under "email". b() gives that account, or null.
package j.d.a.b.b.a.d.c;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class n_2 {

    public static final String PREFS_NAME = "google_sign_in_standin";
    public static final String KEY_EMAIL = "email";

    /** Account saved last, and the application context it was saved for (may be null). */
    public static GoogleSignInAccount savedAccount;
    public static Context savedFor;
    /** Application context from the latest a(Context). */
    public static Context lastContext;

    public final Context context;

    public n_2(Context context) {
        this.context = context;
    }

    public static synchronized n_2 a(Context context) {
        Context app = context.getApplicationContext();
        if (app == null) {
            app = context;
        }
        lastContext = app;
        return new n_2(app);
    }

    /** The saved account, or null. */
    public GoogleSignInAccount b() {
        synchronized (n_2.class) {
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
            prefs(lastContext).edit().putString(KEY_EMAIL, account.e).apply();
        }
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
