// Stand-in for MPAndroidChart v3.1.0 data.BaseDataSet and data.DataSet (one class here), written
// from the app's calls: the fields the app writes keep their R8 names.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import d.d.a.a.d.i_2;
import d.d.a.a.e.m;
import d.d.a.a.h.b.d_2;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of one series, their bounds, and how they are drawn.
 */
public class DataSet<T extends m> implements d_2 {
    public List<T> entries;
    public String label;

    // mColors: one colour per entry, repeated when there are fewer colours than entries
    public List<Integer> a = new ArrayList<>();
    // mAxisDependency
    public i_2.a_2 d_5 = i_2.a_2.LEFT;
    // mHighlightEnabled
    public boolean e = true;
    // mDrawValues
    public boolean j = true;
    // mDrawIcons
    public boolean k = true;
    // mIconsOffset
    public d.d.a.a.m.e_2 l = new d.d.a.a.m.e_2(0f, 0f);
    // mYMax; the other bounds of the entries follow
    public float p;
    public float yMin, xMin, xMax;

    public d.d.a.a.f.e_2 valueFormatter;
    public float valueTextSize = 17f;
    public int valueTextColor = Color.BLACK;

    public DataSet(List<T> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<>();
        this.label = label;
        a.add(Color.rgb(140, 234, 255));
        calcMinMax();
    }

    public void calcMinMax() {
        p = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        for (T entry : entries) {
            include(entry);
        }
    }

    public void addEntry(T entry) {
        entries.add(entry);
        include(entry);
    }

    private void include(m entry) {
        p = Math.max(p, entry.y);
        yMin = Math.min(yMin, entry.y);
        xMax = Math.max(xMax, entry.x);
        xMin = Math.min(xMin, entry.x);
    }

    /**
     * Colour of the entry at index.
     */
    public int color(int index) {
        return a.isEmpty() ? Color.BLACK : a.get(index % a.size());
    }

    // setColor
    public void M0(int color) {
        a = new ArrayList<>();
        a.add(color);
    }

    @Override
    public void X(d.d.a.a.f.e_2 formatter) {
        valueFormatter = formatter;
    }

    @Override
    public void l0(float size) {
        valueTextSize = size;
    }

    @Override
    public int T() {
        return entries.size();
    }
}
