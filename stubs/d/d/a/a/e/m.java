// Stand-in for MPAndroidChart v3.1.0 data.Entry (R8 name d.d.a.a.e.m), written from the app's
// calls; only what the app and the other stand-ins use.
package d.d.a.a.e;

/**
 * One point (x, y) of a data set.
 */
public class m {
    public float x;
    public float y;

    public m(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
