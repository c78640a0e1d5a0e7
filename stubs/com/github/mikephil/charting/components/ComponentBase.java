// Stand-in for MPAndroidChart v3.1.0 components.ComponentBase, written from the app's calls: the
// fields the app writes on the description, legend and axes, under their R8 names.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.utils.Utils;

public class ComponentBase {
    // mEnabled
    public boolean a = true;
    // mYOffset (pixels)
    public float c = Utils.convertDpToPixel(5f);
    // mTypeface
    public Typeface d_5;
    // mTextColor
    public int f = Color.BLACK;
}
