// Stand-in for MPAndroidChart v3.1.0 data.BarEntry (R8 name d.d.a.a.e.c), written from the app's
// calls.
package d.d.a.a.e;

/**
 * One bar: x and its height y.
 */
public class c_2 extends m {
    public c_2(float x, float y) {
        super(x, y);
    }
}
