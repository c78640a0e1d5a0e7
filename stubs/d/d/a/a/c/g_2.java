// Stand-in for MPAndroidChart v3.1.0 charts.ScatterChart (R8 name d.d.a.a.c.g), written from the
// app's calls (view/LorentzPlot extends it).
package d.d.a.a.c;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarLineChartBase;

public class g_2 extends BarLineChartBase {
    public g_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
