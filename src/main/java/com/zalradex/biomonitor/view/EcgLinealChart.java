/*
 * Draws a sweeping trace from a fixed-size ring of points. The constructor inflates the layout,
 * configures the chart and fills points with maxPoints zero entries. appendSamples overwrites
 * slots starting at lastIdx, wrapping to 0, and then rebuilds the chart data from the whole list
 * through refreshChart. setElectrodeHighlight switches both electrode dots between two colours.
 * setMaxIndex replaces the list without redrawing, so the new size appears on the next append.
 */
package com.zalradex.biomonitor.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalradex.biomonitor.R;
import com.github.mikephil.charting.charts.LineChart;

import com.github.mikephil.charting.components.Legend;
import d.d.a.a.d.h_2;
import d.d.a.a.d.i_2;
import d.d.a.a.e.m;
import d.d.a.a.e.n;
import d.d.a.a.e.o;

import java.util.ArrayList;

public class EcgLinealChart extends ConstraintLayout {

    public LineChart chart;
    public TextView labelSensor;
    public View leftElectrode, rightElectrode;

    /**
     * Read in the constructor and setScale, where the left axis receives scale and -scale.
     */
    public float scale = 2;
    /**
     * A float that counts list slots; the int loops and the wrap check compare against it.
     */
    public float maxPoints = 360;

    // For lineal chart
    public ArrayList<m> points = new ArrayList<>();
    /**
     * Next slot to overwrite; after every append it lies in 0 to maxPoints - 1.
     */
    public int lastIdx = 0;

    /**
     * Records the colour currently applied, so setElectrodeHighlight only recolours on a real
     * change.
     */
    public boolean highlighted = false;

    public EcgLinealChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.ecg_lineal_chart, this);

        labelSensor = findViewById(R.id.label_sensor);
        chart = findViewById(R.id.chartSensor);
        leftElectrode = findViewById(R.id.left_electrode);
        rightElectrode = findViewById(R.id.right_electrode);
        // Each chart recolours its own electrode dots, not the drawables shared with other charts.
        leftElectrode.getBackground().mutate();
        rightElectrode.getBackground().mutate();

        chart.setDrawGridBackground(false);
        // no description text
        chart.getDescription().a = false;

        // disable touch gestures
        chart.setTouchEnabled(false);

        chart.setDragEnabled(false);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(false);

        chart.getXAxis().a = false;
        chart.getAxisLeft().s = false;
        chart.getAxisRight().a = false;
        h_2 xAxis = chart.getXAxis();
        xAxis.s = false;
        xAxis.t = false;

        i_2 yAxis = chart.getAxisLeft();
        yAxis.f = Color.BLACK;
        yAxis.f(scale);
        yAxis.g(-scale);
        yAxis.s = true;
        yAxis.a(9);

        // Pre-filling means appendSamples can always call set on an existing index without growing
        // the list; with the default 360 the slots hold x = 0 to 359.
        for (int i = 0; i < maxPoints; i++) {
            points.add(new m(i, 0));
        }

        refreshChart();

        ((GradientDrawable) leftElectrode.getBackground()).setColor(getContext().getColor(R.color.black_500));
        ((GradientDrawable) rightElectrode.getBackground()).setColor(getContext().getColor(R.color.black_500));
    }

    public void setElectrodeHighlight(boolean highlight) {
        if (highlighted != highlight) {
            ((GradientDrawable) leftElectrode.getBackground()).setColor(getContext().getColor(highlight ? R.color.primary : R.color.black_500));
            ((GradientDrawable) rightElectrode.getBackground()).setColor(getContext().getColor(highlight ? R.color.primary : R.color.black_500));
            highlighted = highlight;
        }
    }

    public final void refreshChart() {
        chart.l0 = 0;
        chart.m0 = 0;

        // A fresh data set is built from the full list on each refresh, so points are drawn in
        // slot order, not arrival order: the newest sample sits at lastIdx - 1 and the oldest at
        // lastIdx.
        o set = new o(points, "");
        set.M0(getContext().getColor(R.color.primary));
        set.R0(2f);
        set.j = false;
        set.I = false;
        set.A = false;

        n data = new n(set);
        chart.setData(data);

        Legend l = chart.getLegend();
        l.a = false;

        chart.invalidate();
    }

    public void appendSamples(double[] samples) {
        for (double sample : samples) {
            // Each entry keeps x equal to its slot index, so the x range never changes. For
            // example, with maxPoints 360 and lastIdx 358, three samples fill slots 358, 359 and 0
            // and leave lastIdx at 1.
            points.set(lastIdx, new m(lastIdx, (float) sample));

            lastIdx += 1;

            // wrap around to overwrite the oldest points
            if (lastIdx >= maxPoints) {
                lastIdx = 0;
            }
        }

        // One rebuild per batch rather than per sample; an empty array still triggers a redraw.
        refreshChart();
    }

    public void setLabelSensorName(int id) {
        labelSensor.setText(id);
    }

    public void setLabelSensorName(String name) {
        labelSensor.setText(name);
    }

    public void setMaxIndex(int maxPoints) {
        this.maxPoints = maxPoints;
        // Writing starts again at slot 0, which every size has.
        lastIdx = 0;

        // A new list drops every old sample, but the chart keeps its previous data until
        // refreshChart next runs.
        points = new ArrayList<>();
        for (int i = 0; i < maxPoints; i++) {
            points.add(new m(i, 0));
        }
    }

    public void setScale(float scale) {
        this.scale = scale;

        // Only the axis changes here; no redraw is requested, so the new scale shows at the next
        // refresh.
        i_2 yAxis = chart.getAxisLeft();
        yAxis.f(scale);
        yAxis.g(-scale);
    }
}
