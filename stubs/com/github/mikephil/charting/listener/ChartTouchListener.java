// Stand-in for MPAndroidChart v3.1.0 listener.ChartTouchListener, written from the app's calls
// (the type of Chart.r, whose g the app clears).
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.highlight.Highlight;

/**
 * Keeps the last highlighted value (touch gestures are not handled by this stand-in).
 */
public class ChartTouchListener {
    // mLastHighlighted
    public Highlight g;
}
