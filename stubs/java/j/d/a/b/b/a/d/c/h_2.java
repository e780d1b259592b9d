// Stand-in for an outside library that can't be had here: the Google sign-in helper (shrunk
// name). No network and no Google code.
// a(Context, options) builds the sign-in Intent: action "com.google.android.gms.auth.GOOGLE_SIGN_IN",
// limited to the context's own package.
// a(Intent) reads the activity result: when the Intent is non-null and its String extra
// "googleSignInAccount" (EXTRA_ACCOUNT_EMAIL) holds a non-empty e-mail address, the result is a
// success with an account for that address, which is also saved for n_2.b(); otherwise it is a
// failure with a null account: status 12501 (cancelled) for a null Intent, 8 (internal error)
// for an Intent without the address.
package j.d.a.b.b.a.d.c;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class h_2 {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    /** String extra of the result Intent holding the signed-in e-mail address. */
    public static final String EXTRA_ACCOUNT_EMAIL = "googleSignInAccount";

    /** Debug logger. */
    public static class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void a(String message) {
            Log.d(tag, message);
        }
    }

    public static Logger a = new Logger("GoogleSignInCommon");

    /** The sign-in Intent for these options. */
    public static Intent a(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent(ACTION_SIGN_IN);
        intent.setPackage(context.getPackageName());
        return intent;
    }

    /** The sign-in result carried by an activity result Intent. */
    public static j.d.a.b.b.a.d.b a(Intent data) {
        if (data == null) {
            return new j.d.a.b.b.a.d.b(new j.d.a.b.e.m.a(
                    j.d.a.b.e.m.a.SIGN_IN_CANCELLED, "sign-in cancelled"), null);
        }
        String email = data.getStringExtra(EXTRA_ACCOUNT_EMAIL);
        if (email == null || email.length() == 0) {
            return new j.d.a.b.b.a.d.b(new j.d.a.b.e.m.a(
                    j.d.a.b.e.m.a.INTERNAL_ERROR, "no account in sign-in result"), null);
        }
        GoogleSignInAccount account = new GoogleSignInAccount(email);
        n_2.save(account);
        return new j.d.a.b.b.a.d.b(new j.d.a.b.e.m.a(j.d.a.b.e.m.a.SUCCESS, null), account);
    }
}
