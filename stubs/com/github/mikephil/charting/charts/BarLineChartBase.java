// Stand-in for MPAndroidChart v3.1.0 charts.BarLineChartBase, written from the app's calls: two y
// axes, a visible x window, and plain drawing of line, bar and scatter sets. Members the app
// calls under R8 names keep them (l0, m0, m(), r(float)).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.utils.Utils;

import d.d.a.a.d.i_2;
import d.d.a.a.e.b_2;
import d.d.a.a.e.m;
import d.d.a.a.e.o;
import d.d.a.a.e.x;
import d.d.a.a.h.b.d_2;

import java.util.List;

public abstract class BarLineChartBase extends Chart {
    // totalTime and drawCycles: time spent drawing data (ms) and number of draws;
    // resetTracking() sets both to 0
    public long l0, m0;

    public final i_2 axisLeft = new i_2();
    public final i_2 axisRight = new i_2();

    public boolean drawGridBackground = false;
    public boolean dragEnabled = true;
    public boolean scaleXEnabled = true, scaleYEnabled = true;
    public boolean pinchZoom = false;
    // widest x range shown at once
    public float visibleXRangeMaximum = Float.MAX_VALUE;
    // x asked for the left edge by moveViewToX
    public float viewX = -Float.MAX_VALUE;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public i_2 getAxisLeft() {
        return axisLeft;
    }

    public i_2 getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
    }

    // notifyDataSetChanged: axis bounds from the data (where the app did not set them)
    @Override
    public void m() {
        // This only sets the three axis ranges and redraws; the library's notifyDataSetChanged
        // also recomputes the legend, renderers and content offsets.
        if (f == null) {
            return;
        }
        xAxis.calculate(f.xMin, f.xMax);
        axisLeft.calculate(f.getYMin(i_2.a_2.LEFT), f.getYMax(i_2.a_2.LEFT));
        axisRight.calculate(f.getYMin(i_2.a_2.RIGHT), f.getYMax(i_2.a_2.RIGHT));
        invalidate();
    }

    // moveViewToX: puts xValue at the left edge, as far as the data reaches
    public void r(float xValue) {
        // Stores the value and redraws at once; the library instead posts a job that moves its
        // viewport.
        viewX = xValue;
        invalidate();
    }

    public float getLowestVisibleX() {
        float range = Math.min(visibleXRangeMaximum, xAxis.axisMaximum - xAxis.axisMinimum);
        return Math.max(xAxis.axisMinimum, Math.min(viewX, xAxis.axisMaximum - range));
    }

    public float getHighestVisibleX() {
        return getLowestVisibleX() + Math.min(visibleXRangeMaximum, xAxis.axisMaximum - xAxis.axisMinimum);
    }

    /**
     * Data sets in the order they are drawn.
     */
    protected List<?> setsInDrawOrder() {
        return f.i;
    }

    // width of a bar, in x units
    protected float barWidth() {
        // Fixed at the library's default bar width; the library reads it from the bar data, where
        // it can be changed.
        return 0.85f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        // Timed on every draw here; the library adds to these totals only when logging is enabled.
        long start = System.currentTimeMillis();
        // Only the data sets are drawn, with no grid, axes, axis labels, legend, description or
        // highlights, all of which the library draws.
        canvas.save();
        canvas.clipRect(contentRect());
        for (Object set : setsInDrawOrder()) {
            drawSet(canvas, (d_2) set);
        }
        canvas.restore();
        l0 += System.currentTimeMillis() - start;
        m0++;
    }

    protected void drawSet(Canvas canvas, d_2 set) {
        DataSet<?> ds = (DataSet<?>) set;
        List<? extends m> entries = ds.entries;
        i_2 axis = ds.d_5 == i_2.a_2.LEFT ? axisLeft : axisRight;
        RectF c = contentRect();
        float lowX = getLowestVisibleX();
        float highX = getHighestVisibleX();
        float xScale = c.width() / span(lowX, highX);
        float yScale = c.height() / span(axis.axisMinimum, axis.axisMaximum);
        float yZero = c.bottom - (Math.max(0f, axis.axisMinimum) - axis.axisMinimum) * yScale;

        if (set instanceof o) {
            o line = (o) set;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Utils.convertDpToPixel(line.lineWidth));
            paint.setColor(line.color(0));
            Path path = new Path();
            boolean first = true;
            float lastX = 0f, lastY = 0f;
            for (int idx = 0; idx < entries.size(); idx++) {
                if (!shown(entries, idx, lowX, highX)) {
                    continue;
                }
                m entry = entries.get(idx);
                float px = c.left + (entry.x - lowX) * xScale;
                float py = c.bottom - (entry.y * phaseY - axis.axisMinimum) * yScale;
                if (first) {
                    path.moveTo(px, py);
                    first = false;
                } else if (line.B == 4) {
                    float midX = (lastX + px) / 2f;
                    path.cubicTo(midX, lastY, midX, py, px, py);
                } else {
                    path.lineTo(px, py);
                }
                lastX = px;
                lastY = py;
                if (line.I) {
                    canvas.drawCircle(px, py, Utils.convertDpToPixel(2f), paint);
                }
            }
            canvas.drawPath(path, paint);
        } else if (set instanceof b_2) {
            paint.setStyle(Paint.Style.FILL);
            float half = barWidth() / 2f;
            for (int idx = 0; idx < entries.size(); idx++) {
                m entry = entries.get(idx);
                float py = c.bottom - (entry.y * phaseY - axis.axisMinimum) * yScale;
                paint.setColor(ds.color(idx));
                canvas.drawRect(c.left + (entry.x - half - lowX) * xScale, Math.min(py, yZero),
                        c.left + (entry.x + half - lowX) * xScale, Math.max(py, yZero), paint);
            }
        } else if (set instanceof x) {
            x scatter = (x) set;
            paint.setStyle(Paint.Style.FILL);
            float size = Utils.convertDpToPixel(scatter.x) / 2f;
            for (int idx = 0; idx < entries.size(); idx++) {
                m entry = entries.get(idx);
                float px = c.left + (entry.x - lowX) * xScale;
                float py = c.bottom - (entry.y * phaseY - axis.axisMinimum) * yScale;
                paint.setColor(ds.color(idx));
                if (scatter.shape == 2) {
                    canvas.drawCircle(px, py, size, paint);
                } else {
                    canvas.drawRect(px - size, py - size, px + size, py + size, paint);
                }
            }
        }
    }

    private static float span(float min, float max) {
        return max > min ? max - min : 1f;
    }

    // an entry is drawn when it, or a neighbour in the list, lies in the visible x range
    private static boolean shown(List<? extends m> entries, int idx, float lowX, float highX) {
        for (int k = Math.max(0, idx - 1); k <= Math.min(entries.size() - 1, idx + 1); k++) {
            float ex = entries.get(k).x;
            if (ex >= lowX && ex <= highX) {
                return true;
            }
        }
        return false;
    }
}
