// Stand-in for MPAndroidChart v3.1.0 formatter.PercentFormatter (R8 name d.d.a.a.f.d), written
// from the app's calls.
package d.d.a.a.f;

import com.github.mikephil.charting.charts.PieChart;

import java.text.DecimalFormat;

/**
 * Values with one decimal, followed by " %" while the pie chart shows percent values.
 */
public class d_2 extends e_2 {
    public final PieChart chart;
    public final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    public d_2(PieChart chart) {
        this.chart = chart;
    }

    @Override
    public String b(float value) {
        String text = format.format(value);
        return chart == null || chart.usePercentValues ? text + " %" : text;
    }
}
