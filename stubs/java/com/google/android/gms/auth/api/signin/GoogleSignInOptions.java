// Stand-in for an outside library that can't be had here: Google sign-in options, a plain
// value holder (no Google code). Scopes are plain Strings. q is the default options
// (DEFAULT_SIGN_IN: the "profile" scope, nothing else requested); m, n, o, p are the e-mail,
// openid, games-lite and games scopes that MainActivity adds or checks.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleSignInOptions {

    public static final String PROFILE = "profile";
    /** E-mail scope. */
    public static final String m = "email";
    /** OpenID scope, added when an ID token is requested. */
    public static final String n = "openid";
    /** Games-lite scope, dropped when p is also present. */
    public static final String o = "https://www.googleapis.com/auth/games_lite";
    /** Games scope. */
    public static final String p = "https://www.googleapis.com/auth/games";

    /** The default options. */
    public static final GoogleSignInOptions q;

    static {
        ArrayList<Object> scopes = new ArrayList<Object>();
        scopes.add(PROFILE);
        q = new GoogleSignInOptions(3, scopes, null, false, false, false, null, null,
                new HashMap<Integer, j.d.a.b.b.a.d.c.a>(), null);
    }

    public final int version;
    /** Scopes. */
    public ArrayList<Object> c;
    public Account d;
    /** ID token requested. */
    public boolean e;
    public boolean f;
    public boolean g;
    public String h;
    public String i;
    /** Extensions (j.d.a.b.b.a.d.c.a). */
    public ArrayList<j.d.a.b.b.a.d.c.a> j_3;
    public String k;

    public GoogleSignInOptions(int version, List<?> scopes, Account account, boolean e,
                               boolean f, boolean g, String h, String i,
                               Map<Integer, j.d.a.b.b.a.d.c.a> extensions, String k) {
        this.version = version;
        this.c = scopes == null ? new ArrayList<Object>() : new ArrayList<Object>(scopes);
        this.d = account;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j_3 = extensions == null
                ? new ArrayList<j.d.a.b.b.a.d.c.a>()
                : new ArrayList<j.d.a.b.b.a.d.c.a>(extensions.values());
        this.k = k;
    }

    /** Extension list to a map keyed by each extension's type. */
    public static Map<Integer, j.d.a.b.b.a.d.c.a> a(List<?> extensions) {
        Map<Integer, j.d.a.b.b.a.d.c.a> map = new HashMap<Integer, j.d.a.b.b.a.d.c.a>();
        if (extensions != null) {
            for (Object item : extensions) {
                j.d.a.b.b.a.d.c.a extension = (j.d.a.b.b.a.d.c.a) item;
                map.put(extension.type, extension);
            }
        }
        return map;
    }
}
