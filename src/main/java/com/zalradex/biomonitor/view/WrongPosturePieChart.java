/*
 * Configures a pie chart view entirely in its constructor: a white hole with a translucent ring,
 * touch rotation and tap highlighting, percent values, an entry animation, the legend layout and
 * no labels on slices. Callers only need to set data afterwards.
 */
package com.zalradex.biomonitor.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.zalradex.biomonitor.R;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.utils.Utils;

public class WrongPosturePieChart extends PieChart {
    public WrongPosturePieChart(Context context, AttributeSet attrs){
        super(context, attrs);
        getDescription().a= false;
        setExtraLeftOffset(5f);
        setExtraTopOffset(10f);
        setExtraRightOffset(5f);
        setExtraBottomOffset(5f);

        setDragDecelerationFrictionCoef(0.95f);
        setDrawHoleEnabled(true);
        setHoleColor(Color.WHITE);
        setTransparentCircleColor(Color.WHITE);
        setTransparentCircleAlpha(110);
        setHoleRadius(40f);
        // At 43 the translucent ring sits just beyond the hole radius of 40, so it shows as a thin
        // band around the hole.
        setTransparentCircleRadius(43f);
        setNoDataTextColor(getContext().getColor(R.color.primary));
        setDrawCenterText(true);

        setRotationAngle(0f);
        // enable rotation of the chart by touch
        setRotationEnabled(true);
        setHighlightPerTapEnabled(true);
        // Values are drawn as shares of the total, so slices of 30 and 10 read 75 and 25 percent.
        setUsePercentValues(true);
        // Runs the vertical animation over 1400 milliseconds each time a chart is constructed.
        animateY(1400, Easing.a);
        Legend legend = getLegend();
        legend.i = 3;
        legend.h= 2;
        legend.j= 1;
        legend.k= false;
        legend.p= 7f;
        legend.q = 0f;
        legend.c= Utils.convertDpToPixel(2f);
        setDrawEntryLabels(false);
        // Requests a redraw so the settings show even before any data arrives.
        invalidate();
    }

}
