/*
 * Draws an upper half-circle as a UV gauge, with a faint full arc as the track and a coloured arc
 * on top for the value. The fill's length is the value's share of 12 times animator's current
 * fraction, and each animation frame triggers a redraw.
 */
package com.fenvaro.weather.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.click.ClickActionListener;

/**
 * UV index gauge: an open arc for 0..12 filled up to the value. The fill grows when animator
 * runs, which a click (or performClick after setValue) starts.
 */
public class UvIndexLineView extends View {
    /**
     * Top of the scale; values above it are drawn as a full arc.
     */
    private static final float MAX = 12f;
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private int value;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public UvIndexLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        animator.setDuration(800);
        animator.addUpdateListener(a -> invalidate());
        setOnClickListener(new ClickActionListener(this, 13));
    }

    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float stroke = 8 * density;
        // Diameter fits the width and twice the height, since only the upper half is drawn, less a
        // stroke on each side; width 300, height 100 and density 2 give stroke 16 and size
        // min(300, 200) - 32 = 168.
        float size = Math.min(getWidth(), getHeight() * 2f) - stroke * 2;
        float left = (getWidth() - size) / 2f;
        oval.set(left, stroke, left + size, stroke + size);
        paint.setStrokeWidth(stroke);
        paint.setColor(0x33FFFFFF);
        // Starting at 180 degrees with a 180-degree sweep draws the left-to-right half over the
        // top.
        canvas.drawArc(oval, 180, 180, false, paint);
        // Value 6 with the animation at 1 gives 6 / 12 = 0.5, a 90-degree fill.
        float share = Math.min(value, MAX) / MAX * (Float) animator.getAnimatedValue();
        // Bands: up to 2 green, 3 to 5 yellow, 6 to 7 orange, 8 to 10 red, 11 and above purple.
        paint.setColor(value <= 2 ? 0xFF4CAF50 : value <= 5 ? 0xFFFFEB3B : value <= 7 ? 0xFFFF9800 : value <= 10 ? 0xFFF44336 : 0xFF9C27B0);
        canvas.drawArc(oval, 180, 180 * share, false, paint);
    }
}
