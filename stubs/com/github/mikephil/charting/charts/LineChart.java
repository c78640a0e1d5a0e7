// Stand-in for MPAndroidChart v3.1.0 charts.LineChart, written from the app's calls (inflated from
// layouts as chartSensor).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import d.d.a.a.e.n;

public class LineChart extends BarLineChartBase {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public n getLineData() {
        return (n) f;
    }
}
