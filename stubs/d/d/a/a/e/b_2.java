// Stand-in for MPAndroidChart v3.1.0 data.BarDataSet (R8 name d.d.a.a.e.b), written from the
// app's calls.
package d.d.a.a.e;

import com.github.mikephil.charting.data.DataSet;

import java.util.List;

public class b_2 extends DataSet<c_2> {
    public b_2(List<c_2> entries, String label) {
        super(entries, label);
    }
}
