// Stand-in for an outside library that can't be had here: the compiler-made switch map for the
// sign-in client's mode; cases[mode - 1] is the case number 1, 2 or 3.
package com.google.android.gms.auth.api.signin;

public class SignInModeSwitchMap {

    public static int[] cases = {1, 2, 3};
}
