/*
 * Configures an inherited chart with touch and drag on and scaling and pinch zoom off, and sets
 * both the x and the left y axis from range through the same pair of calls, with range and -range.
 * The legend, description and right axis are turned off. points and pointCount are public and only
 * initialised here.
 */
package com.zalradex.biomonitor.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;

import com.zalradex.biomonitor.R;

import d.d.a.a.c.g_2;
import d.d.a.a.d.i_2;
import d.d.a.a.e.m;

import java.util.ArrayList;

public class LorentzPlot extends g_2 {

    /**
     * Read only in the constructor, so changing it later does not change the axes.
     */
    public float range = 1000;

    public final ArrayList<m> points = new ArrayList<>();
    /**
     * Neither read nor updated by this class.
     */
    public int pointCount = 0;

    public LorentzPlot(Context context, AttributeSet attrs) {
        super(context, attrs);

        // no description text
        getDescription().a = false;

        setDrawGridBackground(false);

        // enable touch gestures
        setTouchEnabled(true);

        setDragEnabled(true);
        setScaleEnabled(false);

        setPinchZoom(false);

        getLegend().a = false;

        i_2 yAxis = getAxisLeft();
        yAxis.g(0f);
        yAxis.f(range);
        yAxis.g(-range);
        yAxis.G = true;
        yAxis.s = false;
        yAxis.d_5 = ResourcesCompat.getFont(getContext(), R.font.nunito_semibold);
        yAxis.a(9);

        getAxisRight().a = false;

        d.d.a.a.d.h_2 xAxis = getXAxis();
        xAxis.G = 2;
        xAxis.s = true;
        xAxis.t = true;
        xAxis.f(range);
        xAxis.g(-range);
    }
}
