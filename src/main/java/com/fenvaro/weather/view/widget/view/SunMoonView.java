package com.fenvaro.weather.view.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.text.SimpleDateFormat;

import entity.DailyForecast;

/**
 * Sun and moon paths of one day: a large arc from sunrise to sunset and a smaller one from
 * moonrise to moonset, each passed part drawn in highlightColor with the body at the current
 * time. Rise/set sign icons and times sit under the arc ends. refresh() replays the bodies'
 * climb for the paths flagged animateSun / animateMoon.
 */
public class SunMoonView extends View {
    public boolean animateSun;
    public boolean animateMoon;
    public int highlightColor = 0xFFFFD54F;
    public int moonLineColor = 0x88FFFFFF;
    private int lineColor = 0x88FFFFFF;
    private int moonTimeColor = 0xFFFFFFFF;
    private boolean moonShadow;
    private final Drawable[] icons = new Drawable[4];
    private final String[] times = {"", "", "", ""};
    public float sunShare = -1f;
    public float moonShare = -1f;
    private float sunFraction = 1f;
    private float moonFraction = 1f;
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public SunMoonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        animator.setDuration(1500);
        animator.addUpdateListener(a -> {
            float f = (Float) a.getAnimatedValue();
            sunFraction = animateSun ? f : 1f;
            moonFraction = animateMoon ? f : 1f;
            invalidate();
        });
    }

    public void refresh() {
        animator.start();
    }

    public void setDefLineColor(int color) {
        lineColor = color;
        invalidate();
    }

    public void setMoonTimeColor(int color) {
        moonTimeColor = color;
        invalidate();
    }

    /** Icons for sunrise, sunset, moonrise and moonset. */
    public void setSignIcons(Drawable sunrise, Drawable sunset, Drawable moonrise, Drawable moonset) {
        icons[0] = sunrise;
        icons[1] = sunset;
        icons[2] = moonrise;
        icons[3] = moonset;
        invalidate();
    }

    public void setTimeTexts(String sunrise, String sunset, String moonrise, String moonset) {
        times[0] = sunrise;
        times[1] = sunset;
        times[2] = moonrise;
        times[3] = moonset;
        invalidate();
    }

    /** Draws the moon as a lit disc with the dark part shaded. */
    public void setMoonShadow(boolean shadow) {
        moonShadow = shadow;
        invalidate();
    }

    /** Places sun and moon by the current time between the day's rise and set times. */
    public void setDailyWeather(DailyForecast forecast, SimpleDateFormat format) {
        long now = System.currentTimeMillis();
        sunShare = share(now, forecast.sunriseTime, forecast.sunsetTime);
        long moonset = forecast.moonsetTime;
        // A moon that sets after midnight sets on the next day.
        if (moonset != 0 && moonset < forecast.moonriseTime) {
            moonset += 24L * 60 * 60 * 1000;
        }
        moonShare = forecast.moonriseTime == 0 ? -1f : share(now, forecast.moonriseTime, moonset);
        invalidate();
    }

    /** 0..1 between rise and set, or -1 when the body is below the horizon. */
    private static float share(long now, long rise, long set) {
        if (set <= rise || now < rise || now > set) {
            return -1f;
        }
        return (now - rise) / (float) (set - rise);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float text = 11 * density;
        float iconSize = 14 * density;
        float base = getHeight() - text * 2 - iconSize;
        float pad = 24 * density;
        drawPath(canvas, pad, getWidth() - pad, base, sunShare * sunFraction, lineColor, 0xFFFFD54F, false, density);
        float inset = getWidth() * 0.2f;
        drawPath(canvas, inset, getWidth() - inset, base, moonShare * moonFraction, moonLineColor, 0xFFECEFF1, moonShadow, density);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(text);
        float[] xs = {pad, getWidth() - pad, inset, getWidth() - inset};
        for (int i = 0; i < 4; i++) {
            if (icons[i] != null) {
                icons[i].setBounds((int) (xs[i] - iconSize / 2), (int) base, (int) (xs[i] + iconSize / 2), (int) (base + iconSize));
                icons[i].draw(canvas);
            }
            paint.setColor(i < 2 ? lineColor | 0xFF000000 : moonTimeColor);
            canvas.drawText(times[i], xs[i], base + iconSize + text * 1.3f, paint);
        }
    }

    private void drawPath(Canvas canvas, float left, float right, float base, float share, int line,
                          int body, boolean shadow, float density) {
        float rx = (right - left) / 2f;
        float ry = Math.min(rx, base - 10 * density);
        oval.set(left, base - ry, right, base + ry);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.5f * density);
        paint.setColor(line);
        canvas.drawArc(oval, 180, 180, false, paint);
        if (share < 0) {
            return;
        }
        paint.setColor(highlightColor);
        canvas.drawArc(oval, 180, 180 * share, false, paint);
        double a = Math.PI * (1 - share);
        float x = oval.centerX() + (float) (rx * Math.cos(a));
        float y = base - (float) (ry * Math.sin(a));
        float r = 7 * density;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(body);
        canvas.drawCircle(x, y, r, paint);
        if (shadow) {
            paint.setColor(0x88000000);
            canvas.drawCircle(x + r * 0.6f, y, r * 0.8f, paint);
        }
    }
}
