// Stand-in for MPAndroidChart v3.1.0 highlight.Highlight, written from the app's calls (the type
// of Chart.E and of setLastHighlighted).
package com.github.mikephil.charting.highlight;

/**
 * A highlighted value: its x and the index of its data set.
 */
public class Highlight {
    public float x;
    public int dataSetIndex;

    public Highlight(float x, int dataSetIndex) {
        this.x = x;
        this.dataSetIndex = dataSetIndex;
    }
}
