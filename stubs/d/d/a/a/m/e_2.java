// Stand-in for MPAndroidChart v3.1.0 utils.MPPointF (R8 name d.d.a.a.m.e), written from the app's
// calls.
package d.d.a.a.m;

/**
 * A point; g is x and h is y.
 */
public class e_2 {
    public float g;
    public float h;

    public e_2(float x, float y) {
        g = x;
        h = y;
    }
}
