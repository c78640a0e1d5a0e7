/*
 * Plots one scrolling line of motion samples. The constructor inflates the layout and initChart
 * installs empty data. Each appendSample creates the series on first use, padded with 359 zero
 * entries, appends one point, then refreshes and scrolls so at most 360 points are visible.
 * setMaxScale and setMinScale change the left axis directly, while setScale rebuilds the chart and
 * discards the plotted series.
 */
package com.zalradex.biomonitor.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalradex.biomonitor.R;
import com.github.mikephil.charting.charts.LineChart;

import d.d.a.a.d.i_2;
import d.d.a.a.e.j_2;
import d.d.a.a.e.m;
import d.d.a.a.e.n;
import d.d.a.a.e.o;
import d.d.a.a.h.b.e_2;

public class MotionLinealChart extends ConstraintLayout {

    public LineChart chart;
    public TextView labelSensor;

    /**
     * Default 50, passed to the left axis as scale and -scale by initChart.
     */
    public float scale = 50f;

    public MotionLinealChart(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.motion_lineal_chart, this);

        labelSensor = findViewById(R.id.label_sensor);
        chart = findViewById(R.id.chartSensor);

        initChart();
    }

    public final void initChart() {
        chart.getDescription().a = false;

        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);

        chart.setPinchZoom(false);

        // set an alternative background color
        chart.setBackgroundColor(Color.TRANSPARENT);

        // add data
        n data = new n();
        data.m(Color.WHITE);

        // add empty data
        chart.setData(data);

        chart.getLegend().a = false;

        chart.getXAxis().a = false;

        i_2 yAxis = chart.getAxisLeft();
        yAxis.f(scale);
        yAxis.g(-scale);
        yAxis.s = true;
        yAxis.a(9);

        chart.getAxisRight().a = false;
    }

    public void appendSample(float sample) {
        j_2 data = chart.getData();

        // With no chart data the sample is dropped.
        if (data != null) {
            e_2 set = (e_2) data.e(0);
            // On the first sample the series is created and padded; 359 zeros plus this sample
            // give 360 entries, filling the 360-wide window.
            if (set == null) {
                set = new o(null, "");

                ((o) set).d_5 = i_2.a_2.LEFT;
                ((o) set).R0(2);
                ((o) set).e = false;
                ((o) set).M0(getContext().getColor(R.color.primary));
                ((o) set).j = false;
                ((o) set).I = false;
                data.a(set);

                // completar ejeX
                for (int i = 1; i < 360; i++) {
                    data.b(new m(set.T(), 0f), 0);
                }
            }

            // One point, one refresh and one scroll per call, unlike the batched charts.
            data.b(new m(set.T(), sample), 0);

            data.c();
            chart.m();

            // Fixed at 360, independent of scale and of the padding count.
            chart.setVisibleXRangeMaximum(360);
            chart.r(data.g());
        }
    }

    public void setLabelSensorName(int id) {
        labelSensor.setText(id);
    }

    public void setLabelSensorName(String name) {
        labelSensor.setText(name);
    }

    /**
     * Sets the axis directly without touching data; a later setScale reapplies scale and -scale
     * through initChart, replacing these values.
     */
    public void setMaxScale(int scaleMax) {
        chart.getAxisLeft().f(scaleMax);
    }

    public void setMinScale(int scaleMin) {
        chart.getAxisLeft().g(scaleMin);
    }

    /**
     * initChart installs empty data, so this clears the current trace, and the next sample pads
     * the series again.
     */
    public void setScale(float scale) {
        this.scale = scale;

        initChart();
    }
}
