package aqiview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * AQI ring: an open ring (260 degrees for maxValue) whose coloured part sweeps to the value,
 * with the value counted up in the middle. value -1 or 0 draws an empty ring.
 */
public class AqiRingView extends View {
    public int value = -1;
    public int maxValue = 500;
    /** The swept angle drawn now. */
    public float progress;
    /** Sweep duration in ms. */
    public long animationParam = 1000L;
    private int shownValue;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public AqiRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Sweeps the ring to angle (of 260) while counting up to value, over duration ms. */
    public void animateTo(float angle, int value, long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            float f = (Float) a.getAnimatedValue();
            progress = angle * f;
            shownValue = Math.round(value * f);
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float stroke = 8 * density;
        float size = Math.min(getWidth(), getHeight()) - stroke * 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0x33FFFFFF);
        canvas.drawArc(oval, 140, 260, false, paint);
        int v = shownValue;
        paint.setColor(v <= 50 ? 0xFF00E400 : v <= 100 ? 0xFFFFFF00 : v <= 150 ? 0xFFFF7E00 : v <= 200 ? 0xFFFF0000 : v <= 300 ? 0xFF8F3F97 : 0xFF7E0023);
        canvas.drawArc(oval, 140, progress, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(size / 4);
        canvas.drawText(value <= 0 ? "--" : String.valueOf(v), cx, cy + size / 12, paint);
    }
}
