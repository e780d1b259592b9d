// Stand-in for an outside library that can't be had here: a Google sign-in options extension
// (shrunk name), reduced to its int type, the key GoogleSignInOptions.a(ArrayList) maps by.
package j.d.a.b.b.a.d.c;

public class a {

    public final int type;

    public a(int type) {
        this.type = type;
    }
}
