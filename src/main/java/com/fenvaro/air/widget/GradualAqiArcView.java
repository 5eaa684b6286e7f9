/*
 * Draws the whole gauge in onDraw from value and the animator's current fraction. The arc and its
 * gradient are rebuilt on every draw from the view's size. The marker sits at the value's share of
 * 500, scaled by that fraction, so setValuesWithAnim sweeps it in from the arc's start and
 * setValuesWithoutAnim places it at once.
 */
package com.fenvaro.air.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * AQI gauge: a 270 degree arc shaded from good (green) to hazardous (maroon) over 0..500, with a
 * marker at the value and the value in the middle. -1 means no value. animator sweeps the marker
 * from 0 to the value.
 */
public class GradualAqiArcView extends View {
    private static final float MAX = 500f;
    private static final int[] COLORS = {0xFF00E400, 0xFFFFFF00, 0xFFFF7E00, 0xFFFF0000, 0xFF8F3F97, 0xFF7E0023};
    /**
     * Runs from 0 to 1. Each update only invalidates, and onDraw reads the fraction itself.
     */
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private int value = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public GradualAqiArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        animator.addUpdateListener(a -> invalidate());
    }

    public void setValuesWithAnim(int value, long duration) {
        this.value = value;
        animator.setDuration(duration);
        animator.start();
    }

    public void setValuesWithoutAnim(int value) {
        this.value = value;
        animator.cancel();
        // A fraction of 1 lets onDraw place the marker at its full position without a sweep.
        animator.setCurrentFraction(1f);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float stroke = 10 * density;
        // Leaves a stroke width on each side so the thick arc stays inside the view.
        float size = Math.min(getWidth(), getHeight()) - stroke * 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        // The stops span 0 to 0.75 of a turn, which is the arc's 270 degrees. Rotating them by 135
        // starts them where the arc starts, so the first colour lies at its start and the last at
        // its end.
        SweepGradient gradient = new SweepGradient(cx, cy, COLORS, new float[]{0f, 0.15f, 0.3f, 0.45f, 0.6f, 0.75f});
        android.graphics.Matrix m = new android.graphics.Matrix();
        m.setRotate(135, cx, cy);
        gradient.setLocalMatrix(m);
        paint.setShader(gradient);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawArc(oval, 135, 270, false, paint);
        // The shader is cleared first because the text and marker that follow are plain white.
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(size / 4);
        canvas.drawText(value < 0 ? "--" : String.valueOf(value), cx, cy + size / 12, paint);
        if (value >= 0) {
            // For example, value 250 with the animation done gives share 0.5 and angle 270
            // degrees, the top of the arc since y grows downward. Values above 500 stop at the
            // arc's end.
            float share = Math.min(value, MAX) / MAX * (Float) animator.getAnimatedValue();
            double a = Math.toRadians(135 + 270 * share);
            canvas.drawCircle(cx + (float) Math.cos(a) * size / 2, cy + (float) Math.sin(a) * size / 2, stroke * 0.7f, paint);
        }
    }
}
