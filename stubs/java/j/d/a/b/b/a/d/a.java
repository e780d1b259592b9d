// Stand-in for an outside library that can't be had here: the Google sign-in client (shrunk
// name). Holds the context and options; b() gives the implementation mode, always 2 (the plain
// sign-in intent from j.d.a.b.b.a.d.c.h_2.a(Context, options)).
package j.d.a.b.b.a.d;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class a {

    /** The context the client was built with. */
    public Context a_5;
    /** The options. */
    public GoogleSignInOptions c;

    public a(Context context, GoogleSignInOptions options) {
        this.a_5 = context;
        this.c = options;
    }

    /** Implementation mode, 1..3: 1 fallback (app-auth), 2 plain intent, 3 none. */
    public int b() {
        return 2;
    }
}
