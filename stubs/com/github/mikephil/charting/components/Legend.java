// Stand-in for MPAndroidChart v3.1.0 components.Legend (R8 name d.d.a.a.d.e, which the app's
// callers now name by this real name), written from the app's calls. The fields keep their R8
// names; the three alignment enums were unboxed by R8 to ints (ordinal + 1).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    // mHorizontalAlignment: 1 LEFT, 2 CENTER, 3 RIGHT
    public int h = 1;
    // mVerticalAlignment: 1 TOP, 2 CENTER, 3 BOTTOM
    public int i = 3;
    // mOrientation: 1 HORIZONTAL, 2 VERTICAL
    public int j = 1;
    // mDrawInside
    public boolean k = false;
    // mXEntrySpace, mYEntrySpace
    public float p = 6f;
    public float q = 0f;
    // mWordWrapEnabled
    public boolean x = false;
}
