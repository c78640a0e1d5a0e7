// Stand-in for MPAndroidChart v3.1.0 data.BarData (R8 name d.d.a.a.e.a), written from the app's
// calls.
package d.d.a.a.e;

public class a_2 extends j_2<b_2> {
    // mBarWidth, in x units
    public float j = 0.85f;

    public a_2(b_2... sets) {
        super(sets);
    }
}
