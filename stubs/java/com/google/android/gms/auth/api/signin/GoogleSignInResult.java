// Stand-in for an outside library that can't be had here: a Google sign-in result: its status
// and, on success, the account.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Status;

public class GoogleSignInResult {

    /** Status; status.isSuccess() is true on success. */
    public Status status;
    /** The account, or null when sign-in failed. */
    public GoogleSignInAccount account;

    public GoogleSignInResult(Status status, GoogleSignInAccount account) {
        this.status = status;
        this.account = account;
    }
}
