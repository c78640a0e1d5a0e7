// Stand-in for MPAndroidChart v3.1.0 data.LineDataSet (R8 name d.d.a.a.e.o), written from the
// app's calls.
package d.d.a.a.e;

import com.github.mikephil.charting.data.DataSet;

import d.d.a.a.h.b.e_2;

import java.util.List;

public class o extends DataSet<m> implements e_2 {
    // dp
    public float lineWidth = 1f;
    // mDrawFilled
    public boolean A = false;
    // mMode, unboxed by R8: 1 LINEAR, 2 STEPPED, 3 CUBIC_BEZIER, 4 HORIZONTAL_BEZIER
    public int B = 1;
    // mDrawCircles
    public boolean I = true;

    public o(List<m> entries, String label) {
        super(entries, label);
    }

    // setLineWidth (dp)
    public void R0(float width) {
        lineWidth = width;
    }
}
