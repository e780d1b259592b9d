// Stand-in for an outside library that can't be had here: the Google sign-in helper. No network
// and no Google code.
// getSignInIntent(Context, options) builds the sign-in Intent: action
// "com.google.android.gms.auth.GOOGLE_SIGN_IN", limited to the context's own package.
// getSignInResultFromIntent(Intent) reads the activity result: when the Intent is non-null and
// its String extra "googleSignInAccount" (EXTRA_ACCOUNT_EMAIL) holds a non-empty e-mail address,
// the result is a success with an account for that address, which is also saved for
// Storage.getSavedDefaultGoogleSignInAccount(); otherwise it is a failure with a null account:
// status 12501 (cancelled) for a null Intent, 8 (internal error) for an Intent without the
// address.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public class SignInHelper {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    /** String extra of the result Intent holding the signed-in e-mail address. */
    public static final String EXTRA_ACCOUNT_EMAIL = "googleSignInAccount";
    /** Status code of a cancelled sign-in. */
    public static final int SIGN_IN_CANCELLED = 12501;

    /** Debug logger. */
    public static class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void debug(String message) {
            Log.d(tag, message);
        }
    }

    public static Logger logger = new Logger("GoogleSignInCommon");

    /** The sign-in Intent for these options. */
    public static Intent getSignInIntent(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent(ACTION_SIGN_IN);
        intent.setPackage(context.getPackageName());
        return intent;
    }

    /** The sign-in result carried by an activity result Intent. */
    public static GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null) {
            return new GoogleSignInResult(new Status(SIGN_IN_CANCELLED, "sign-in cancelled"), null);
        }
        String email = data.getStringExtra(EXTRA_ACCOUNT_EMAIL);
        if (email == null || email.length() == 0) {
            return new GoogleSignInResult(new Status(
                    CommonStatusCodes.INTERNAL_ERROR, "no account in sign-in result"), null);
        }
        GoogleSignInAccount account = new GoogleSignInAccount(email);
        Storage.save(account);
        return new GoogleSignInResult(new Status(CommonStatusCodes.SUCCESS), account);
    }
}
