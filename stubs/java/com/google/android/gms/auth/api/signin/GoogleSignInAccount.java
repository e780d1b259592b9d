// Stand-in for an outside library that can't be had here: a signed-in Google account, reduced
// to its e-mail address (no Google code).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    /** The e-mail address. */
    public String email;

    public GoogleSignInAccount(String email) {
        this.email = email;
    }

    @Override
    public String toString() {
        return "GoogleSignInAccount{" + email + "}";
    }
}
