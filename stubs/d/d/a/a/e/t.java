// Stand-in for MPAndroidChart v3.1.0 data.PieEntry (R8 name d.d.a.a.e.t), written from the app's
// calls.
package d.d.a.a.e;

/**
 * One pie slice: its value is kept as y (x is 0), with a label.
 */
public class t extends m {
    public String label;

    public t(float value, String label) {
        super(0f, value);
        this.label = label;
    }
}
