// Stand-in for MPAndroidChart v3.1.0 utils.Utils (R8 name d.d.a.a.m.h, which the app's callers
// now call by this real name), written from the app's calls.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public class Utils {
    /**
     * dp to pixels on this device's screen.
     */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
