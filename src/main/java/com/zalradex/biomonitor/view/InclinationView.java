/*
 * Shows an angle as a coloured arc over a filled circle. initView creates the circle and draws a
 * zero-width arc; drawArc then builds a new two-layer drawable on each call, circle underneath and
 * arc on top, and sets it as the image. base must exist before drawArc runs, which the constructor
 * ensures.
 */
package com.zalradex.biomonitor.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.ArcShape;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalradex.biomonitor.R;

public class InclinationView extends AppCompatImageView {

    public ShapeDrawable base;

    public InclinationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void drawArc(float sweepAngle, int startAngle) {
        // Shifts the start by 270 degrees, so 0 maps to 12 o'clock in Android's
        // clockwise-from-3-o'clock convention; startAngle 90 becomes 0, the 3 o'clock position,
        // and the modulo keeps the result below 360 for non-negative input.
        int effectiveStartAngle = (startAngle + 270) % 360;
        ArcShape arAr = new ArcShape(effectiveStartAngle, sweepAngle);
        ShapeDrawable blue = new ShapeDrawable(arAr);

        // Gives the arc layer a 300 by 300 intrinsic size.
        blue.setIntrinsicHeight(300);
        blue.setIntrinsicWidth(300);


        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{base, blue});

        blue.getPaint().setColor(getContext().getColor(R.color.primary));
        setImageDrawable(layerDrawable);
    }

    public final void initView() {
        base = new ShapeDrawable(new OvalShape());
        base.getPaint().setColor(getContext().getColor(R.color.secondary));
        base.getPaint().setStyle(Paint.Style.FILL);
        base.getPaint().setStrokeWidth(3);

        // A zero sweep draws no visible arc, leaving only the circle.
        drawArc(0, 0);
    }
}
