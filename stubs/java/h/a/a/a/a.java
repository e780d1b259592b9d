// Stand-in for an outside library that can't be had here: helper (shrunk name) that turns a
// failed status into the API exception.
package h.a.a.a;

public class a {

    public static j.d.a.b.e.m.b a(j.d.a.b.e.m.a status) {
        return new j.d.a.b.e.m.b(status);
    }
}
