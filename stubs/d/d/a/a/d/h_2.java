// Stand-in for MPAndroidChart v3.1.0 components.XAxis (R8 name d.d.a.a.d.h), written from the
// app's calls.
package d.d.a.a.d;

public class h_2 extends a_2 {
    // mPosition, unboxed by R8: 1 TOP, 2 BOTTOM, 3 BOTH_SIDED, 4 TOP_INSIDE, 5 BOTTOM_INSIDE
    public int G = 1;
}
