// Stand-in for MPAndroidChart v3.1.0 components.YAxis (R8 name d.d.a.a.d.i) and its
// AxisDependency enum (i_2.a_2), written from the app's calls.
package d.d.a.a.d;

public class i_2 extends d.d.a.a.d.a_2 {
    // mDrawZeroLine
    public boolean G = false;

    /**
     * AxisDependency: the y axis a data set is plotted against.
     */
    public enum a_2 {
        LEFT, RIGHT
    }
}
