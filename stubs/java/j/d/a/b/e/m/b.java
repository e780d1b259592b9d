// Stand-in for an outside library that can't be had here: the API exception (shrunk name),
// carrying the failed status and its code.
package j.d.a.b.e.m;

public class b extends Exception {

    private static final long serialVersionUID = 1L;

    public final a status;
    public final int code;

    public b(a status) {
        super(status.code + ": " + (status.message == null ? "" : status.message));
        this.status = status;
        this.code = status.code;
    }
}
