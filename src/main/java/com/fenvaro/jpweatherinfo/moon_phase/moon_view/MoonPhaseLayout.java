package com.fenvaro.jpweatherinfo.moon_phase.moon_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.shredzone.commons.suncalc.MoonIllumination;

import java.util.Date;

/**
 * Draws the moon as it looks at a given time: a dim disc with its lit part bounded by the
 * terminator. While autoPlaying, a background task posts refreshRunnable on handler every 50 ms,
 * which moves the time on by an hour.
 */
public class MoonPhaseLayout extends FrameLayout {

    /** Hears every time the shown moon time changes. */
    public interface OnMoonChangeListener {
        void onMoonChange(long time);
    }

    public boolean autoPlaying;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable refreshRunnable = () -> setMoonTime(getMoonLastTime() + 3600000L, true, true);
    private long moonTime = System.currentTimeMillis();
    private boolean drawBackground;
    private OnMoonChangeListener listener;
    private final Paint litPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint darkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MoonPhaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        litPaint.setColor(Color.parseColor("#FFF3E9C6"));
        darkPaint.setColor(Color.parseColor("#33FFFFFF"));
    }

    /** Whether the unlit part of the moon is drawn as a dim disc. */
    public void setBackground(boolean drawBackground) {
        this.drawBackground = drawBackground;
        invalidate();
    }

    public void setMoonDayChangeListener(OnMoonChangeListener listener) {
        this.listener = listener;
        listener.onMoonChange(moonTime);
    }

    /** Shows the moon at time; notify tells the listener, redraw redraws at once. */
    public void setMoonTime(long time, boolean notify, boolean redraw) {
        moonTime = time;
        if (notify && listener != null) {
            listener.onMoonChange(time);
        }
        if (redraw) {
            invalidate();
        }
    }

    public long getMoonLastTime() {
        return moonTime;
    }

    public void stopAutoPlay() {
        autoPlaying = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(getWidth(), getHeight()) * 0.4f;
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        if (drawBackground) {
            canvas.drawOval(oval, darkPaint);
        }
        // Phase: -180 new moon (waxing), 0 full moon, 180 new moon (waning); shifted to 0..360.
        double angle = MoonIllumination.compute().on(new Date(moonTime)).execute().getPhase() + 180;
        boolean waxing = angle < 180;
        boolean gibbous = Math.cos(Math.toRadians(angle)) < 0;
        float rx = (float) (r * Math.abs(Math.cos(Math.toRadians(angle))));
        // The lit half circle, closed by the half ellipse of the terminator.
        Path lit = new Path();
        lit.arcTo(oval, waxing ? -90 : 90, 180);
        lit.arcTo(new RectF(cx - rx, cy - r, cx + rx, cy + r), waxing ? 90 : 270, gibbous ? 180 : -180);
        lit.close();
        canvas.drawPath(lit, litPaint);
    }
}
