// Stand-in for MPAndroidChart v3.1.0 data.PieDataSet (R8 name d.d.a.a.e.s), written from the
// app's calls.
package d.d.a.a.e;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class s extends DataSet<t> {
    // mSliceSpace (pixels)
    public float t = 0f;
    // mShift, the selection shift (pixels)
    public float u = Utils.convertDpToPixel(18f);

    public s(List<t> entries, String label) {
        super(entries, label);
    }
}
