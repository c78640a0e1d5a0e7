// Stand-in for MPAndroidChart v3.1.0 charts.CombinedChart (R8 name d.d.a.a.c.c) and its DrawOrder
// enum (c_2.a_2), written from the app's calls (view/EcgMovementCombineChart extends it).
package d.d.a.a.c;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarLineChartBase;

import d.d.a.a.e.b_2;
import d.d.a.a.e.k_2;
import d.d.a.a.e.o;

import java.util.ArrayList;
import java.util.List;

/**
 * Bars and lines in one chart; its data is a CombinedData (k_2).
 */
public class c_2 extends BarLineChartBase {
    /**
     * DrawOrder: which kind of data set is drawn first.
     */
    public enum a_2 {
        BAR, LINE
    }

    public boolean drawBarShadow = false;
    public boolean highlightFullBarEnabled = false;
    public a_2[] drawOrder = {a_2.BAR, a_2.LINE};

    public c_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBarEnabled = enabled;
    }

    public void setDrawOrder(a_2[] order) {
        if (order != null && order.length > 0) {
            drawOrder = order;
        }
    }

    @Override
    protected List<?> setsInDrawOrder() {
        List<Object> sets = new ArrayList<>();
        for (a_2 order : drawOrder) {
            for (Object set : f.i) {
                if (order == a_2.BAR ? set instanceof b_2 : set instanceof o) {
                    sets.add(set);
                }
            }
        }
        return sets;
    }

    @Override
    protected float barWidth() {
        if (f instanceof k_2 && ((k_2) f).k != null) {
            return ((k_2) f).k.j;
        }
        return super.barWidth();
    }
}
