// Stand-in for MPAndroidChart v3.1.0 data.ScatterDataSet (R8 name d.d.a.a.e.x), written from the
// app's calls.
package d.d.a.a.e;

import com.github.mikephil.charting.data.DataSet;

import java.util.List;

public class x extends DataSet<m> implements d.d.a.a.h.b.j_2 {
    // mShapeSize (dp)
    public float x = 15f;
    // the shape, as an unboxed ScatterShape: 1 SQUARE, 2 CIRCLE
    public int shape = 1;

    public x(List<m> entries, String label) {
        super(entries, label);
    }

    // taken as setScatterShape (R8 unboxed the enum), the likelier of the two readings in the map
    public void R0(int shape) {
        this.shape = shape;
    }
}
