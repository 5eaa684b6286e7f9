/*
 * Draws nothing until ready is true, so callers can fill startTime, endTime, progress and
 * iconBitmap (decodeIcon turns a drawable resource id into one) before the first visible frame.
 * The solid arc and the icon both use progress times animFraction. resetAnimation zeroes that
 * fraction so the path is drawn empty, and the animator's update listener is attached in the
 * constructor.
 */
package com.fenvaro.weather.view.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.callbacks.SwitchClickListener2;
import app.weather.sky.FractionUpdateListener;

/**
 * One body's path for a day page: a dashed half arc from rise (startTime, left) to set (endTime,
 * right), solid up to progress (0..1 of the time between them) with the icon at that point. The
 * solid part grows with animator; a tap replays it.
 */
public class SingleSunMoonView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    public boolean ready;
    public String startTime = "";
    public String endTime = "";
    /**
     * Fraction of the arc that is passed; onDraw does not clamp it, so it should stay within 0..1.
     */
    public float progress;
    public Bitmap iconBitmap;
    /**
     * Starts at 1, so a view that is never animated shows its full progress.
     */
    public float animFraction = 1f;
    private final RectF oval = new RectF();

    public SingleSunMoonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
        paint.setTextAlign(Paint.Align.CENTER);
        animator.setDuration(1500);
        animator.addUpdateListener(new FractionUpdateListener(this, 1));
        setOnClickListener(new SwitchClickListener2(this, 7));
    }

    public Bitmap decodeIcon(int resId) {
        return BitmapFactory.decodeResource(getResources(), resId);
    }

    /** Draws the path empty until the animator runs again. */
    public void resetAnimation() {
        animator.cancel();
        animFraction = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!ready) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float text = 12 * density;
        float pad = 16 * density;
        // Two text heights are left under the baseline for the rise and set times.
        float base = getHeight() - text * 2;
        float rx = (getWidth() - pad * 2) / 2f;
        // The vertical radius is capped so the arc's top stays at least pad from the view's top.
        // For example, at density 2 with a 360×200 px view: pad 32, rx 148, base 152, and ry =
        // min(148, 120) = 120, which gives a flattened arc.
        float ry = Math.min(rx, base - pad);
        oval.set(pad, base - ry, getWidth() - pad, base + ry);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setPathEffect(new DashPathEffect(new float[]{6 * density, 4 * density}, 0));
        canvas.drawArc(oval, 180, 180, false, paint);
        // The paint is shared, so the dash effect must be cleared before the solid part is drawn.
        paint.setPathEffect(null);
        float share = progress * animFraction;
        canvas.drawArc(oval, 180, 180 * share, false, paint);
        canvas.drawLine(pad / 2, base, getWidth() - pad / 2, base, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(text);
        canvas.drawText(startTime, pad + text, base + text * 1.5f, paint);
        canvas.drawText(endTime, getWidth() - pad - text, base + text * 1.5f, paint);
        if (iconBitmap != null) {
            // a = π(1 − share) walks the upper half of the ellipse: share 0 gives π (left end at
            // the baseline), share 0.5 gives π/2 (top), and share 1 gives 0 (right end). y
            // subtracts because screen y grows downward.
            double a = Math.PI * (1 - share);
            float x = oval.centerX() + (float) (rx * Math.cos(a));
            float y = base - (float) (ry * Math.sin(a));
            float half = 10 * density;
            // The arc's rect is reused as the icon's bounds; it is set again at the start of each
            // onDraw.
            oval.set(x - half, y - half, x + half, y + half);
            canvas.drawBitmap(iconBitmap, null, oval, null);
        }
    }
}
