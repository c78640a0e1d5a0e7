// Stand-in for MPAndroidChart v3.1.0 data.CombinedData (R8 name d.d.a.a.e.k), written from the
// app's calls.
package d.d.a.a.e;

import d.d.a.a.h.b.d_2;

import java.util.ArrayList;

/**
 * Line data and bar data of a combined chart; its data sets are theirs together.
 */
public class k_2 extends j_2<d_2> {
    // mLineData, mBarData
    public n j;
    public a_2 k;

    @Override
    public void c() {
        i = new ArrayList<>();
        if (j != null) {
            j.c();
            i.addAll(j.i);
        }
        if (k != null) {
            k.c();
            i.addAll(k.i);
        }
        super.c();
    }
}
