// Stand-in for an outside library that can't be had here: Google sign-in options, a plain
// value holder (no Google code). Scopes are plain Strings. DEFAULT_SIGN_IN is the default
// options (the "profile" scope, nothing else requested); SCOPE_EMAIL, SCOPE_OPEN_ID,
// SCOPE_GAMES_LITE and SCOPE_GAMES are the scopes that MainActivity adds or checks.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleSignInOptions {

    public static final String PROFILE = "profile";
    /** E-mail scope. */
    public static final String SCOPE_EMAIL = "email";
    /** OpenID scope, added when an ID token is requested. */
    public static final String SCOPE_OPEN_ID = "openid";
    /** Games-lite scope, dropped when SCOPE_GAMES is also present. */
    public static final String SCOPE_GAMES_LITE = "https://www.googleapis.com/auth/games_lite";
    /** Games scope. */
    public static final String SCOPE_GAMES = "https://www.googleapis.com/auth/games";

    /** The default options. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN;

    static {
        ArrayList<Object> scopes = new ArrayList<Object>();
        scopes.add(PROFILE);
        DEFAULT_SIGN_IN = new GoogleSignInOptions(3, scopes, null, false, false, false, null, null,
                new HashMap<Integer, GoogleSignInOptionsExtensionParcelable>(), null);
    }

    public final int version;
    public ArrayList<Object> scopes;
    public Account account;
    public boolean idTokenRequested;
    public boolean serverAuthCodeRequested;
    public boolean forceCodeForRefreshToken;
    public String serverClientId;
    public String hostedDomain;
    public ArrayList<GoogleSignInOptionsExtensionParcelable> extensions;
    public String logSessionId;

    public GoogleSignInOptions(int version, List<?> scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken,
                               String serverClientId, String hostedDomain,
                               Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions,
                               String logSessionId) {
        this.version = version;
        this.scopes = scopes == null ? new ArrayList<Object>() : new ArrayList<Object>(scopes);
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.extensions = extensions == null
                ? new ArrayList<GoogleSignInOptionsExtensionParcelable>()
                : new ArrayList<GoogleSignInOptionsExtensionParcelable>(extensions.values());
        this.logSessionId = logSessionId;
    }

    /** Extension list to a map keyed by each extension's type. */
    public static Map<Integer, GoogleSignInOptionsExtensionParcelable> extensionsByType(List<?> extensions) {
        Map<Integer, GoogleSignInOptionsExtensionParcelable> map =
                new HashMap<Integer, GoogleSignInOptionsExtensionParcelable>();
        if (extensions != null) {
            for (Object item : extensions) {
                GoogleSignInOptionsExtensionParcelable extension = (GoogleSignInOptionsExtensionParcelable) item;
                map.put(extension.type, extension);
            }
        }
        return map;
    }
}
