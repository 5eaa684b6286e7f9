/*
 * Draws a compact sunrise chart: a half-ellipse track sized from the view's width and height, a
 * sun or moon progress arc with its icon, and rise and set times under the track ends. The
 * constructor converts sizes, builds the paints and rasterizes the sun and moon icons through
 * loadBitmap and scaleBitmap. onDraw rebuilds arcRect on each pass and picks a state from the
 * public progress and edge fields, in the same order and with the same icon placement as
 * RoundSunriseSunsetView. drawMoonArc and drawSunAtEdge depend on that arcRect. Field changes need
 * an invalidate to show; setSch calls it.
 */
package com.fenvaro.weather.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import display.DensityUtils;

import weather.forecast.storm.radar.R;

public class SmallSunriseChart extends View {
    public Paint trackPaint, sunProgressPaint, moonProgressPaint, textPaint;
    public Bitmap sunBitmap;
    public Bitmap moonBitmap;
    public RectF arcRect;
    public Paint markerPaint;


    public float sunProgress = 0;

    public float moonProgress = 0f;

    public float arcScale = 1.0f;  // 弧线缩放比例

    public boolean atRightEdge = false;
    public boolean atLeftEdge = false;

    /**
     * These starting values are replaced in the constructor with values from DensityUtils.
     */
    public int arcPadding = 40;
    public int textSize = 24;
    public int iconSize = 16;
    public String sunriseTime = "00:00";
    public String sunsetTime = "00:00";
    public String moonriseTime = "00:00";
    public String moonsetTime = "00:00";

    public SmallSunriseChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPadding = (int) DensityUtils.dpToPx(20);
        textSize = DensityUtils.sp(getContext(), 12);
        int strokePadding = (int) DensityUtils.dpToPx(2);
        iconSize = (int) DensityUtils.dpToPx(16);
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(0x44FFFFFF);
        trackPaint.setStrokeWidth(strokePadding);
        trackPaint.setStyle(Paint.Style.STROKE);

        sunProgressPaint = new Paint();
        sunProgressPaint.setAntiAlias(true);
        sunProgressPaint.setColor(0xAAFFFFFF);
        sunProgressPaint.setStrokeWidth(strokePadding);
        sunProgressPaint.setStyle(Paint.Style.STROKE);

        moonProgressPaint = new Paint();
        moonProgressPaint.setAntiAlias(true);
        moonProgressPaint.setColor(0xAAFFFFFF);
        moonProgressPaint.setStrokeWidth(strokePadding);
        moonProgressPaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);

        sunBitmap = loadBitmap(getContext(), R.drawable.ic_sunrise_sun);
        sunBitmap = scaleBitmap(sunBitmap, iconSize, iconSize);

        moonBitmap = loadBitmap(getContext(), R.drawable.ic_sunrise_moon);
        moonBitmap = scaleBitmap(moonBitmap, iconSize, iconSize);

        // 红色描边画笔
        markerPaint = new Paint();
        markerPaint.setAntiAlias(true);
        markerPaint.setColor(0xFFFF0000);
        markerPaint.setStrokeWidth(3);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setTextAlign(Paint.Align.CENTER);
        markerPaint.setTextSize(textSize);
    }

    /**
     * Rasterizes the drawable at a fixed 60x60 pixels; scaleBitmap then resizes it to iconSize.
     */
    public static Bitmap loadBitmap(Context context, int res) {
        Drawable drawable = context.getDrawable(res);
        int iconSize = 60; // 原始大小
        Bitmap bitmap = Bitmap.createBitmap(
                iconSize,
                iconSize,
                Bitmap.Config.ARGB_8888
        );

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Returns a resized copy and recycles origin, so only the result may be used afterwards; equal
     * sizes return origin untouched.
     */
    public static Bitmap scaleBitmap(Bitmap origin, float targetWidth, float targetHeight) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        if (targetWidth == width && targetHeight == height) return origin;

        float scaleWidth = targetWidth / width;
        float scaleHeight = targetHeight / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
        origin.recycle();
        return newBM;
    }

    /**
     * Draws the moon progress arc and centers the moon where a ray from the ellipse center at the
     * sweep angle meets the ellipse; progress 0 or less draws nothing. It needs the arcRect that
     * onDraw sets.
     */
    public final void drawMoonArc(Canvas canvas, float progress) {
        if (progress > 0) {
            float sweep = progress * 180f * arcScale;

            double tanSweep = Math.tan(Math.toRadians(sweep));

            canvas.drawArc(arcRect, -180, sweep, false, moonProgressPaint);

            double a = arcRect.width() / 2.0;
            double b = arcRect.height() / 2.0;
            double ta = a * tanSweep;

            // 椭圆参数方程
            double y = Math.sqrt(ta * ta / (ta * ta / (b * b) + 1));
            double x = y / tanSweep;

            float mx = (float) (a + arcRect.left - x);
            float my = (float) (b + arcRect.top - y);

            canvas.drawBitmap(moonBitmap, mx - (moonBitmap.getWidth() / 2), my - (moonBitmap.getHeight() / 2), textPaint);
        }
    }

    /**
     * Centers the sun on the left (0) or right (1) end of the track, at the vertical middle of
     * arcRect; any other edge value draws nothing.
     */
    public final void drawSunAtEdge(Canvas canvas, int edge) {
        if (edge == 0) { // 左端
            canvas.drawBitmap(sunBitmap, arcRect.left - sunBitmap.getWidth() / 2, (arcRect.bottom -arcRect.top) / 2 + arcRect.top -  sunBitmap.getHeight() / 2, textPaint);
        } else if (edge == 1) { // 右端
            canvas.drawBitmap(sunBitmap, arcRect.right - sunBitmap.getWidth() / 2, (arcRect.bottom -arcRect.top) / 2 + arcRect.top -  sunBitmap.getHeight() / 2, textPaint);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();

        int cx = w / 2;
        int cy = h / 2;

        // A half arc needs a height equal to its radius, so r is the smaller of half the width and
        // the full height.
        int r = Math.min(cx, h);
        // --- 绘制半圆弧线 ---
        if (arcRect == null) arcRect = new RectF();
        // The top edge sits half an icon below the view edge, so the sun at the apex stays inside
        // the view. Example: w 400, h 150, arcPadding 40, iconSize 32 gives r 150 and a rect from
        // (90,16) to (310,220). The track ends then sit at y 118 and the track peaks at y 16,
        // while the unused lower half falls below the view.
        arcRect.set(
                cx - r + arcPadding,
                h - r + iconSize / 2,
                cx + r - arcPadding,
                h + r - arcPadding * 2);
        canvas.drawArc(arcRect, -180, 180, false, trackPaint);

        String leftTime, rightTime;
        // Five states in this order: sun progress, moon progress, sun at the left edge, sun at the
        // right edge, then a full moon arc. Only the times differ between sun and moon states; no
        // end icons are drawn.
        if (sunProgress > 0) {
            if (sunProgress > 0) {
                // 白天：进度弧 + 太阳图标
                float sweep = sunProgress *  180f * arcScale;

                // Example on a circle of radius 100 at 60 degrees: tan 1.732, y 86.6, x 50, so the
                // sun sits 50 left of and 86.6 above the center. y is never negative, and x flips
                // sign past 90 degrees.
                double tanSweep = Math.tan(Math.toRadians(sweep));

                canvas.drawArc(arcRect, -180, sweep, false, sunProgressPaint);

                double a = arcRect.width() / 2.0;
                double b = arcRect.height() / 2.0;
                double ta = a * tanSweep;

                // 椭圆参数方程
                double y = Math.sqrt(ta * ta / (ta * ta / (b * b) + 1));
                double x = y / tanSweep;

                float sx = (float) (a + arcRect.left - x);
                float sy = (float) (b + arcRect.top - y);

                canvas.drawBitmap(sunBitmap, sx - (sunBitmap.getWidth() / 2), sy - (sunBitmap.getHeight() / 2), textPaint);
            }
            leftTime = sunriseTime;
            rightTime = sunsetTime;
        } else {
            if (moonProgress > 0) {
                // 夜晚：月亮进度弧 + 月亮图标
                drawMoonArc(canvas, moonProgress);
                leftTime = moonriseTime;
                rightTime = moonsetTime;
            } else {
                // progress = 0
                if (atLeftEdge) {
                    drawSunAtEdge(canvas, 0); // 左端太阳
                    leftTime = sunriseTime;
                    rightTime = sunsetTime;
                } else if (atRightEdge) {
                    drawSunAtEdge(canvas, 1); // 右端太阳
                    leftTime = sunriseTime;
                    rightTime = sunsetTime;
                } else {
                    // 默认月亮满进度
                    drawMoonArc(canvas, 1f);
                    leftTime = moonriseTime;
                    rightTime = moonsetTime;
                }
            }
        }

        // Times are centered on each track end, with the baseline at half of arcRect.bottom plus
        // arcPadding; in the example above, 220/2 + 40 = 150, the view's bottom edge.
        canvas.drawText(leftTime, arcRect.left, arcRect.bottom / 2 + arcPadding, textPaint);
        canvas.drawText(rightTime, arcRect.right, arcRect.bottom / 2 + arcPadding, textPaint);
    }

    /**
     * Changes the sweep multiplier for both arcs and redraws.
     */
    public void setSch(float scale) {
        this.arcScale = scale;
        invalidate();
    }
}
