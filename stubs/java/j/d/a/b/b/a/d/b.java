// Stand-in for an outside library that can't be had here: a Google sign-in result (shrunk
// name): its status and, on success, the account.
package j.d.a.b.b.a.d;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class b {

    /** Status; b.t() is true on success. */
    public j.d.a.b.e.m.a b;
    /** The account, or null when sign-in failed. */
    public GoogleSignInAccount c;

    public b(j.d.a.b.e.m.a status, GoogleSignInAccount account) {
        this.b = status;
        this.c = account;
    }
}
