// Stand-in for an outside library that can't be had here: a Google sign-in options extension,
// reduced to its int type, the key GoogleSignInOptions.extensionsByType(List) maps by.
package com.google.android.gms.auth.api.signin.internal;

public class GoogleSignInOptionsExtensionParcelable {

    public final int type;

    public GoogleSignInOptionsExtensionParcelable(int type) {
        this.type = type;
    }
}
