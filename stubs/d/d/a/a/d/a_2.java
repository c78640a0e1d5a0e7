// Stand-in for MPAndroidChart v3.1.0 components.AxisBase (R8 name d.d.a.a.d.a), written from the
// app's calls.
package d.d.a.a.d;

import com.github.mikephil.charting.components.ComponentBase;

/**
 * An axis: its bounds (set by the app or taken from the data), label count, lines and formatter.
 */
public class a_2 extends ComponentBase {
    // mAxisValueFormatter
    public d.d.a.a.f.e_2 g;
    // mGranularity, mGranularityEnabled
    public float q = 1f;
    public boolean r = false;
    // mDrawGridLines, mDrawAxisLine
    public boolean s = true;
    public boolean t = true;

    public int labelCount = 6;
    public boolean customAxisMin, customAxisMax;
    public float axisMinimum, axisMaximum;

    // setAxisMaximum
    public void f(float max) {
        customAxisMax = true;
        axisMaximum = max;
    }

    // setAxisMinimum
    public void g(float min) {
        customAxisMin = true;
        axisMinimum = min;
    }

    // setLabelCount
    public void a(int count) {
        labelCount = Math.max(2, Math.min(25, count));
    }

    /**
     * Bounds from the data's min and max, unless the app set them.
     */
    public void calculate(float dataMin, float dataMax) {
        if (dataMin > dataMax) {
            // no entries yet
            dataMin = 0f;
            dataMax = 0f;
        }
        float min = customAxisMin ? axisMinimum : dataMin;
        float max = customAxisMax ? axisMaximum : dataMax;
        if (max - min == 0f) {
            max += 1f;
            min -= 1f;
        }
        axisMinimum = min;
        axisMaximum = max;
    }
}
