// Stand-in for an outside library that can't be had here: the compiler-made switch map
// (shrunk name) for the sign-in client's mode; a_5[mode - 1] is the case number 1, 2 or 3.
package j.d.a.b.b.a.d;

public class h_2 {

    public static int[] a_5 = {1, 2, 3};
}
