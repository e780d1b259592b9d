// Stand-in for an outside library that can't be had here: the Google sign-in client. Holds the
// context and options; implementationMode() is always 2 (the plain sign-in intent from
// SignInHelper.getSignInIntent(Context, options)).
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public class GoogleSignInClient {

    /** The context the client was built with. */
    public Context context;
    /** The options. */
    public GoogleSignInOptions options;

    public GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /** Implementation mode, 1..3: 1 fallback (app-auth), 2 plain intent, 3 none. */
    public int implementationMode() {
        return 2;
    }
}
