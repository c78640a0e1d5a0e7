/*
 * Plots a signal as two scrolling lines in one chart: set 0 holds raw samples and set 1 an
 * envelope from a second-order Butterworth low-pass run over the rectified signal. appendSamples
 * creates both series on first use, pads each with maxPoints - 1 zero entries, appends every
 * sample to both, keeps recent envelope values in envelopeHistory and scrolls to the newest point.
 * The filter keeps its state between calls, so samples must arrive in time order. setScale and
 * initChart install empty data, which drops both series until the next append.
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

import app.heartrate.SignalProcessor;

import d.d.a.a.d.i_2;
import d.d.a.a.e.j_2;
import d.d.a.a.e.m;
import d.d.a.a.e.n;
import d.d.a.a.e.o;
import d.d.a.a.h.b.e_2;

import java.util.ArrayList;
import java.util.List;

import uk.me.berndporr.iirj.Butterworth;

public class EmgLinealChart extends ConstraintLayout {

    public LineChart chart;
    public TextView labelSensor;
    public View leftElectrode, rightElectrode;

    public float scale = 2;
    /**
     * A float; the padding loop and the history size check compare against it.
     */
    public float maxPoints = 360;

    public boolean highlighted = false;

    /**
     * The check runs before add, so once full the list settles at maxPoints + 1 entries; with 360,
     * a size of 361 drops one and adds one.
     */
    public List<Float> envelopeHistory = new ArrayList<>();

    /**
     * The most recent envelope value, already doubled.
     */
    public float lastEnvelope;


    /**
     * One filter per chart, with state carried across appendSamples calls; initChart and setScale
     * do not reset it.
     */
    public final Butterworth filter = new Butterworth();

    {
        // Order 2, sample rate SignalProcessor.filterSpan, cutoff 1, following the iirj lowPass
        // argument order.
        filter.lowPass(
                2,
                SignalProcessor.filterSpan,
                1);
    }

    public EmgLinealChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reuses the ECG layout, so the label, chart and electrode ids match EcgLinealChart.
        LayoutInflater.from(getContext()).inflate(R.layout.ecg_lineal_chart, this);

        labelSensor = findViewById(R.id.label_sensor);
        chart = findViewById(R.id.chartSensor);
        leftElectrode = findViewById(R.id.left_electrode);
        rightElectrode = findViewById(R.id.right_electrode);
        // Each chart recolours its own electrode dots, not the drawables shared with other charts.
        leftElectrode.getBackground().mutate();
        rightElectrode.getBackground().mutate();

        initChart();

        ((GradientDrawable) leftElectrode.getBackground()).setColor(getContext().getColor(R.color.black_500));
        ((GradientDrawable) rightElectrode.getBackground()).setColor(getContext().getColor(R.color.black_500));
    }

    public void appendSamples(double[] samples) {
        j_2 data = chart.getLineData();
        // With no chart data the whole batch is dropped and the filter does not advance.
        if (data != null) {

            // ---- RAW (set 0)
            e_2 raw = (e_2) data.e(0);
            // When index 0 holds no set, the raw series is created and padded; the loop runs
            // maxPoints - 1 times, 359 for the default 360.
            if (raw == null) {
                raw = createDataSet(false);
                data.a(raw);

                // completar ejeX
                for (int i = 1; i < maxPoints; i++) {
                    data.b(new m(raw.T(), 0f), 0);
                }
            }

            // ---- ENVELOPE (set 1)
            e_2 envelope = (e_2) data.e(1);
            // The envelope set is created after the raw one so it is added second, matching the
            // lookup at index 1.
            if (envelope == null) {
                envelope = createDataSet(true);
                data.a(envelope);

                // completar ejeX
                for (int i = 1; i < maxPoints; i++) {
                    data.b(new m(envelope.T(), 0f), 1);
                }
            }

            for (double sample : samples) {

                // RAW SIGNAL
                data.b(new m(raw.T(), (float) sample), 0);

                // ENVELOPE
                double filtered = filter.filter(Math.abs(sample));
                // For example, a filtered value of 0.3 is stored and plotted as 0.6.
                lastEnvelope = (float) (filtered * 2.0);

                data.b(new m(envelope.T() - 15, lastEnvelope), 1);

                if (envelopeHistory.size() > maxPoints) {
                    envelopeHistory.remove(0);
                }
                envelopeHistory.add(lastEnvelope);

            }


            // Refresh and scroll run once per batch, after every sample has been appended.
            data.c();
            chart.m();

            // The visible window is maxPoints wide while both series keep growing with each
            // append.
            chart.setVisibleXRangeMaximum(maxPoints);
            chart.r(data.g());
        }
    }

    public void setElectrodeHighlight(boolean highlight) {
        if (highlighted != highlight) {
            ((GradientDrawable) leftElectrode.getBackground()).setColor(getContext().getColor(highlight ? R.color.primary : R.color.black_500));
            ((GradientDrawable) rightElectrode.getBackground()).setColor(getContext().getColor(highlight ? R.color.primary : R.color.black_500));
            highlighted = highlight;
        }
    }

    /**
     * Creates an empty series; the caller adds it to the chart data and pads it, and isEnvelope
     * only selects which of the two styles it gets.
     */
    public final o createDataSet(boolean isEnvelope) {

        o set = new o(null, "");
        set.d_5 = i_2.a_2.LEFT;
        set.e = false;
        if (isEnvelope) {
            set.R0(4);
            set.M0(d.d.a.a.m.a_2.a[1]);
        } else {
            set.R0(2);
            set.M0(getContext().getColor(R.color.primary));
        }
        set.j = false;
        set.I = false;

        return set;
    }

    /**
     * Installs a new empty data object, so any existing raw and envelope series disappear and the
     * next append recreates and re-pads them.
     */
    public final void initChart() {
        chart.getDescription().a = false;

        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setPinchZoom(true);
        chart.setBackgroundColor(Color.TRANSPARENT);

        n data = new n();
        data.m(Color.WHITE);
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

    public void setLabelSensorName(int id) {
        labelSensor.setText(id);
    }

    public void setLabelSensorName(String name) {
        labelSensor.setText(name);
    }

    /**
     * Only stored: existing series keep their length, and the value applies to padding of
     * recreated series, the visible range and the history limit.
     */
    public void setMaxIndex(int maxPoints) {
        this.maxPoints = maxPoints;
    }

    /**
     * Goes through initChart, which clears the plotted series as well as applying the new axis
     * values.
     */
    public void setScale(float scale) {
        this.scale = scale;

        initChart();
    }
}
