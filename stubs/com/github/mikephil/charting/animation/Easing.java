// Stand-in for MPAndroidChart v3.1.0 animation.Easing, written from the app's calls.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    /**
     * The one easing function the app uses (animateY). R8 left a single one, so which it was is
     * not certain; taken as ease-in-out quadratic.
     */
    public static final TimeInterpolator a = input -> input < 0.5f
            ? 2f * input * input
            : 1f - (-2f * input + 2f) * (-2f * input + 2f) / 2f;
}
