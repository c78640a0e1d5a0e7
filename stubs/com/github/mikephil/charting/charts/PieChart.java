// Stand-in for MPAndroidChart v3.1.0 charts.PieChart, written from the app's calls
// (view/WrongPosturePieChart extends it): keeps the look settings and draws the slices of its
// one data set, with a hole and value labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.utils.Utils;

import d.d.a.a.e.m;

public class PieChart extends Chart {
    public boolean drawHole = true;
    public int holeColor = Color.WHITE;
    public int transparentCircleColor = Color.WHITE;
    public int transparentCircleAlpha = 100;
    // percent of the radius
    public float holeRadius = 50f;
    public float transparentCircleRadius = 55f;
    public boolean drawCenterText = true;
    // degrees, where the first slice starts
    public float rotationAngle = 270f;
    public boolean rotationEnabled = true;
    public boolean usePercentValues = false;
    public boolean drawEntryLabels = true;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    // notifyDataSetChanged: the slices are worked out when drawn
    @Override
    public void m() {
        // Only redraws; the library also recomputes slice angles, legend and offsets here.
        invalidate();
    }

    @Override
    protected void drawData(Canvas canvas) {
        if (f.i.isEmpty()) {
            return;
        }
        DataSet<?> ds = (DataSet<?>) f.i.get(0);
        float sum = 0f;
        for (m entry : ds.entries) {
            sum += Math.abs(entry.y);
        }
        if (sum == 0f) {
            return;
        }
        RectF c = contentRect();
        float radius = Math.min(c.width(), c.height()) / 2f;
        float cx = c.centerX();
        float cy = c.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

        paint.setStyle(Paint.Style.FILL);
        float angle = rotationAngle;
        for (int idx = 0; idx < ds.entries.size(); idx++) {
            float sweep = Math.abs(ds.entries.get(idx).y) / sum * 360f * phaseY;
            paint.setColor(ds.color(idx));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }

        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }

        // Only value labels are drawn; entry labels and centre text never are, whatever
        // drawEntryLabels and drawCenterText hold, though the library draws both when they are
        // enabled.
        if (ds.j) {
            paint.setColor(ds.valueTextColor);
            paint.setTextSize(Utils.convertDpToPixel(ds.valueTextSize));
            paint.setTextAlign(Paint.Align.CENTER);
            float labelRadius = drawHole ? radius * (1f + holeRadius / 100f) / 2f : radius * 0.7f;
            angle = rotationAngle;
            for (int idx = 0; idx < ds.entries.size(); idx++) {
                float y = ds.entries.get(idx).y;
                float sweep = Math.abs(y) / sum * 360f * phaseY;
                if (sweep > 0f) {
                    float value = usePercentValues ? Math.abs(y) / sum * 100f : y;
                    String text = ds.valueFormatter != null ? ds.valueFormatter.b(value) : String.valueOf(value);
                    double mid = Math.toRadians(angle + sweep / 2f);
                    canvas.drawText(text, cx + labelRadius * (float) Math.cos(mid),
                            cy + labelRadius * (float) Math.sin(mid), paint);
                }
                angle += sweep;
            }
        }
    }
}
