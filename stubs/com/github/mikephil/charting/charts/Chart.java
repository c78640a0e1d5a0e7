// Stand-in for MPAndroidChart v3.1.0 charts.Chart, written from the app's calls: a plain View that
// keeps its data, description, legend and x axis. Fields the app touches keep their R8 names.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.utils.Utils;

import d.d.a.a.d.h_2;
import d.d.a.a.e.j_2;

public abstract class Chart extends View {
    // mData
    public j_2 f;
    // mOffsetsCalculated (set on the first draw with data)
    public boolean D;
    // mIndicesToHighlight
    public Highlight[] E;
    // mChartTouchListener; r.g is the last highlighted value
    public ChartTouchListener r = new ChartTouchListener();

    public final Description description = new Description();
    public final Legend legend = new Legend();
    public final h_2 xAxis = new h_2();

    public boolean touchEnabled = true;
    public boolean highlightPerTapEnabled = true;
    public float dragDecelerationFrictionCoef = 0.9f;
    // dp
    public float extraLeftOffset, extraTopOffset, extraRightOffset, extraBottomOffset;
    public String noDataText = "No chart data available.";
    /**
     * Black by default here; the library's default no-data text colour is orange.
     */
    public int noDataTextColor = Color.BLACK;
    // progress of animateY, 0..1
    public float phaseY = 1f;

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public h_2 getXAxis() {
        return xAxis;
    }

    public j_2 getData() {
        return f;
    }

    public void setData(j_2 data) {
        f = data;
        D = false;
        if (data == null) {
            return;
        }
        m();
    }

    // notifyDataSetChanged
    public abstract void m();

    public void setLastHighlighted(Highlight[] highs) {
        r.g = highs == null || highs.length == 0 ? null : highs[0];
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setExtraLeftOffset(float offset) {
        extraLeftOffset = offset;
    }

    public void setExtraTopOffset(float offset) {
        extraTopOffset = offset;
    }

    public void setExtraRightOffset(float offset) {
        extraRightOffset = offset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    /**
     * Grows the drawn y values from 0 to full over durationMillis.
     */
    public void animateY(int durationMillis, TimeInterpolator easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(animation -> {
            phaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (f == null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(noDataTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(Utils.convertDpToPixel(12f));
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        // Marks offsets as calculated without computing any; contentRect uses only the padding and
        // extra offsets, not the library's room for axis labels and legend.
        D = true;
        drawData(canvas);
    }

    protected abstract void drawData(Canvas canvas);

    /**
     * Where the data is drawn: inside the padding and the extra offsets.
     */
    protected RectF contentRect() {
        return new RectF(getPaddingLeft() + Utils.convertDpToPixel(extraLeftOffset),
                getPaddingTop() + Utils.convertDpToPixel(extraTopOffset),
                getWidth() - getPaddingRight() - Utils.convertDpToPixel(extraRightOffset),
                getHeight() - getPaddingBottom() - Utils.convertDpToPixel(extraBottomOffset));
    }
}
