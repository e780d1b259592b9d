// Stand-in for an outside library that can't be had here: an API call status (shrunk name,
// kept apart from the real com.google.android.gms.common.api.Status). Code 0 is success;
// 8 internal error, 12501 sign-in cancelled.
package j.d.a.b.e.m;

public class a {

    public static final int SUCCESS = 0;
    public static final int INTERNAL_ERROR = 8;
    public static final int SIGN_IN_CANCELLED = 12501;

    public final int code;
    public final String message;

    public a(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** True when successful. */
    public boolean t() {
        return code <= SUCCESS;
    }

    @Override
    public String toString() {
        return "Status{code=" + code + (message == null ? "" : ", message=" + message) + "}";
    }
}
