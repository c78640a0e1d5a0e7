/*
 * Plots a series of monitoring sessions over time: average heart rate as a line bound to the right
 * axis, and step and jump counts as two bar series bound to the left axis. setData takes the first
 * session's time as baseTime, hands it to a TimeAxisFormatter for the x labels, rewrites every
 * session time as an offset from it, builds both groups into one combined data object and sizes
 * each axis from its series plus a fixed margin. An empty list resets the inherited chart state
 * instead.
 */
package com.zalradex.biomonitor.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.zalradex.biomonitor.R;

import app.data.monitor.MonitorSession;
import app.export.TimeAxisFormatter;

import d.d.a.a.c.c_2;
import com.github.mikephil.charting.components.Legend;
import d.d.a.a.d.h_2;
import d.d.a.a.d.i_2;
import d.d.a.a.e.b_2;
import d.d.a.a.e.k_2;
import d.d.a.a.e.m;
import d.d.a.a.e.n;
import d.d.a.a.e.o;

import java.util.ArrayList;
import java.util.List;

public class EcgMovementCombineChart extends c_2 {

    /**
     * The absolute time subtracted from every session; the x axis formatter receives it because
     * the plotted x values are offsets from it.
     */
    public long baseTime;

    public EcgMovementCombineChart(Context context, AttributeSet attrs) {
        super(context, attrs);

        // no description text
        getDescription().a = false;

        setBackgroundColor(Color.WHITE);
        setDrawGridBackground(false);
        setDrawBarShadow(false);
        setHighlightFullBarEnabled(false);

        setDrawOrder(new a_2[]{
                a_2.BAR, a_2.LINE
        });

        i_2 rightAxis = getAxisRight();
        rightAxis.g(0f);

        Legend l = getLegend();
        l.x = true;
        l.i = 3; // bottom
        l.h = 2; // center
        l.j = 1; // horizontal
        l.k = false;

        setNoDataTextColor(getContext().getColor(R.color.primary));

        rightAxis.s = false;

        d.d.a.a.d.a_2 leftAxis = getAxisLeft();
        leftAxis.s = false;
        leftAxis.g(0f);

        h_2 xAxis = getXAxis();
        xAxis.G = 2;
        xAxis.g(0f);
        xAxis.t = false;
        xAxis.s = false;
        xAxis.q = 1f;
        xAxis.r = true;

        invalidate();
    }

    /**
     * Mutates the input: each session's time becomes an offset from the first one.
     * Afterwards the first id is 0, so passing the same list again gives a baseTime of 0.
     */
    public void setData(List<MonitorSession> sesiones) {
        if (!sesiones.isEmpty()) {
            // The first session is the reference, so the list is expected in time order; an
            // earlier session later in the list gets a negative offset. For example, times 1000,
            // 1600 and 2500 become 0, 600 and 1500.
            baseTime = sesiones.get(0).session.time;

            k_2 data = new k_2();

            TimeAxisFormatter xAxisFormatter = new TimeAxisFormatter(baseTime);
            getXAxis().g = xAxisFormatter;

            for (int i = 0; i < sesiones.size(); i++) {
                // Offsets are written before any entry is built, so every x value below uses them.
                sesiones.get(i).session.time -= baseTime;
            }

            n lineData = new n();

            ArrayList<m> entries = new ArrayList<>();

            for (int index = 0; index < sesiones.size(); index++) {
                // Sessions whose averageHeartRate is 0 are left out of the line, so the line joins
                // their neighbours instead of dropping to zero; the bars below still include them.
                if (sesiones.get(index).averageHeartRate() != 0) {
                    entries.add(new m(sesiones.get(index).session.time, sesiones.get(index).averageHeartRate()));
                }
            }

            o set = new o(entries, "Heart Rate");
            set.M0(getContext().getColor(R.color.primary));
            set.R0(2.5f);
            set.I = false;
            set.B = 4;
            set.j = false;
            set.d_5 = i_2.a_2.RIGHT;

            i_2 rightAxis = getAxisRight();
            // The right axis gets the set's p value plus 40; for example, a p of 120 gives 160.
            rightAxis.f(set.p + 40);

            lineData.a(set);
            data.j = lineData;
            data.l();

            i_2.a_2 ejeIzquierdo = i_2.a_2.LEFT;

            ArrayList<d.d.a.a.e.c_2> yValsExtrasTotal = new ArrayList<>();
            ArrayList<d.d.a.a.e.c_2> yValsExtrasJumps = new ArrayList<>();

            // Every session contributes one step bar and one jump bar at the same x offset, even
            // when it has no heart-rate point.
            for (int index = 0; index < sesiones.size(); index++) {
                // The "Steps" series is built from session.steps and the "Jumps" series from
                // session.jumps.
                yValsExtrasTotal.add(new d.d.a.a.e.c_2(sesiones.get(index).session.time, sesiones.get(index).session.steps));
                yValsExtrasJumps.add(new d.d.a.a.e.c_2(sesiones.get(index).session.time, sesiones.get(index).session.jumps));
            }

            b_2 totalSteps = new b_2(yValsExtrasTotal, "Steps");
            totalSteps.M0(d.d.a.a.m.a_2.a[0]);
            totalSteps.j = false;
            totalSteps.d_5 = ejeIzquierdo;

            b_2 totalJumps = new b_2(yValsExtrasJumps, "Jumps");
            ArrayList<Integer> jumpColors = new ArrayList<>();
            jumpColors.add(d.d.a.a.m.a_2.a[2]);
            totalJumps.a = jumpColors;
            totalJumps.j = false;
            totalJumps.d_5 = ejeIzquierdo;

            d.d.a.a.d.a_2 leftAxis = getAxisLeft();

            // The left axis uses the larger of the two series' p values plus 10, so both bar
            // series fit; on a tie either branch gives the same number.
            if (totalSteps.p > totalJumps.p) {
                leftAxis.f(totalSteps.p + 10);
            } else {
                leftAxis.f(totalJumps.p + 10);
            }

            d.d.a.a.e.a_2 b = new d.d.a.a.e.a_2(totalSteps, totalJumps);
            b.j = 15000f;

            data.k = b;
            data.l();

            // This call passes the combined data object to the inherited setData overload, not
            // back to this list method.
            setData(data);
            invalidate();
        } else {
            // clear the chart
            f = null;
            D = false;
            E = null;
            r.g = null;
            invalidate();
        }
    }
}
