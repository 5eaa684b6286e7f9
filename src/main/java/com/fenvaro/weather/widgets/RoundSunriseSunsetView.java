/*
 * Draws a round card with a half-circle track across its upper half and marks sun or moon progress
 * along it, with rise and set icons and times at the track ends. The constructor converts sizes,
 * builds the paints and rasterizes each icon through loadBitmap then scaleBitmap. onDraw reads the
 * public progress, edge and time fields on each pass and picks one of five states. drawMoonArc and
 * drawSunAtEdge draw into arcRect, which onDraw must set first. Assigning fields does not redraw;
 * setSch changes the sweep multiplier and calls invalidate.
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

public class RoundSunriseSunsetView extends View {

    public Paint bgPaint;
    public Paint trackPaint;
    public Paint textPaint;
    public Paint sunArcPaint;
    public Paint moonArcPaint;

    public RectF arcRect;

    /**
     * The constructor replaces this with 20dp in pixels; it is the inset of the arc from the disc
     * edge on every side.
     */
    public int arcPadding = 50;

    public Bitmap sunBitmap, moonBitmap;
    public Bitmap sunriseIcon, sunsetIcon, moonriseIcon, moonsetIcon;

    public String sunriseTime = "00:00";
    public String sunsetTime = "00:00";
    public String moonriseTime = "00:00";
    public String moonsetTime = "00:00";

    /**
     * Consulted only when both progress values are 0 or less; atLeftEdge wins if both edge flags
     * are set.
     */
    public boolean atRightEdge = false;
    public boolean atLeftEdge = false;

    /**
     * Fraction of the half arc covered; any value above 0 selects the sun state over every other
     * one.
     */
    public float sunProgress = 0.5f;
    public float moonProgress = 0.5f;

    /**
     * Multiplies every sweep, so progress 0.5 with scale 0.5 draws 45 degrees.
     */
    public float arcScale = 1.0f;  // 弧线缩放比例
    public boolean showChart = false;  // 是否显示图表内容

    public RoundSunriseSunsetView(Context context, AttributeSet attrs) {
        super(context, attrs);

        arcPadding = (int) DensityUtils.dpToPx(20);
        int textSize = (int) DensityUtils.dpToPx(10);
        int strokePadding = (int) DensityUtils.dpToPx(4);
        int iconSize = (int) DensityUtils.dpToPx(28);

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(getResources().getColor(R.color.main_title_bg));
        bgPaint.setStyle(Paint.Style.FILL);

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(0x44FFFFFF);
        trackPaint.setStrokeWidth(strokePadding);
        trackPaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);

        sunArcPaint = new Paint();
        sunArcPaint.setAntiAlias(true);
        sunArcPaint.setColor(Color.YELLOW);
        sunArcPaint.setStrokeWidth(strokePadding);
        sunArcPaint.setStyle(Paint.Style.STROKE);

        moonArcPaint = new Paint();
        moonArcPaint.setAntiAlias(true);
        moonArcPaint.setColor(0xAAFFFFFF);
        moonArcPaint.setStrokeWidth(strokePadding);
        moonArcPaint.setStyle(Paint.Style.STROKE);

        sunBitmap = loadBitmap(getContext(), R.drawable.ic_sunrise_sun);
        sunBitmap = scaleBitmap(sunBitmap, iconSize, iconSize);

        moonBitmap = loadBitmap(getContext(), R.drawable.ic_sunrise_moon);
        moonBitmap = scaleBitmap(moonBitmap, iconSize, iconSize);

        sunriseIcon = loadBitmap(getContext(), R.drawable.ic_home07_sunrise);
        sunriseIcon = scaleBitmap(sunriseIcon, iconSize, iconSize);

        sunsetIcon = loadBitmap(getContext(), R.drawable.ic_home08_sunset);
        sunsetIcon = scaleBitmap(sunsetIcon, iconSize, iconSize);

        moonriseIcon = loadBitmap(getContext(), R.drawable.ic_home10_moonrise);
        moonriseIcon = scaleBitmap(moonriseIcon, iconSize, iconSize);

        moonsetIcon = loadBitmap(getContext(), R.drawable.ic_home09_moonfall);
        moonsetIcon = scaleBitmap(moonsetIcon, iconSize, iconSize);
        showChart = false;
    }

    /**
     * Rasterizes the drawable into a new 60x60 ARGB_8888 bitmap by stretching its bounds over the
     * whole canvas, so every icon starts at that size before scaling.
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
     * Returns a resized copy and recycles origin, so the caller must use only the result; the
     * constructor does this by reassigning the same field. When the target already matches, origin
     * comes back unrecycled. Example: 60x60 to 56x56 scales both axes by 0.933.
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

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        int cx = width / 2;
        int cy = height / 2;
        int radius = Math.min(width, height) / 2;

        // 圆形背景
        canvas.drawCircle(cx, cy, radius, bgPaint);

        if (!showChart) {
            return; // 不绘制图标内容
        }
        // arcRect is allocated once and reset on each draw to the disc's bounding square inset by
        // arcPadding, so the track here is a true half circle. The track starts at -180, the left
        // end, and sweeps 180 over the top to the right end.
        if (arcRect == null) arcRect = new RectF();
        arcRect.set(
                cx - radius + arcPadding,
                cy - radius + arcPadding,
                cx + radius - arcPadding,
                cy + radius - arcPadding
        );

        // 弧线轨迹
        canvas.drawArc(arcRect, -180, 180, false, trackPaint);

        String leftTime, rightTime;
        Bitmap leftIcon, rightIcon;

        // Five states in this order: sun progress, moon progress, sun at the left edge, sun at the
        // right edge, and finally a full moon arc. The icons and times chosen here are drawn after
        // the branch.
        if (sunProgress > 0) {
            // 白天：进度弧 + 太阳图标
            float sweep = sunProgress *  180f * arcScale;

            // The icon goes where a ray from the arc center at the sweep angle meets the ellipse,
            // solving y = x·tan and x²/a²+y²/b² = 1. Circle of radius 100 at 60 degrees: tan
            // 1.732, y = √(30000/4) = 86.6, x = 50, so the sun sits 50 left of and 86.6 above the
            // center. Past 90 degrees the tangent turns negative, x turns negative and the icon
            // moves right of center.
            double tanSweep = Math.tan(Math.toRadians(sweep));

            canvas.drawArc(arcRect, -180, sweep, false, sunArcPaint);

            double a = arcRect.width() / 2.0;
            double b = arcRect.height() / 2.0;
            double ta = a * tanSweep;

            // 椭圆参数方程
            double y = Math.sqrt(ta * ta / (ta * ta / (b * b) + 1));
            double x = y / tanSweep;

            float sx = (float) (a + arcRect.left - x);
            float sy = (float) (b + arcRect.top - y);

            canvas.drawBitmap(sunBitmap, sx - (sunBitmap.getWidth() / 2), sy - (sunBitmap.getHeight() / 2), textPaint);

            leftTime = sunriseTime;
            rightTime = sunsetTime;
            leftIcon = sunriseIcon;
            rightIcon = sunsetIcon;
        } else {
            if (moonProgress > 0) {
                // 夜晚：月亮进度弧 + 月亮图标
                drawMoonArc(canvas, moonProgress);

                leftTime = moonriseTime;
                rightTime = moonsetTime;
                leftIcon = moonriseIcon;
                rightIcon = moonsetIcon;
            } else {
                // progress = 0
                if (atLeftEdge) {
                    drawSunAtEdge(canvas, 0); // 左端太阳
                    leftTime = sunriseTime;
                    rightTime = sunsetTime;
                    leftIcon = sunriseIcon;
                    rightIcon = sunsetIcon;
                } else if (atRightEdge) {
                    drawSunAtEdge(canvas, 1); // 右端太阳
                    leftTime = sunriseTime;
                    rightTime = sunsetTime;
                    leftIcon = sunriseIcon;
                    rightIcon = sunsetIcon;
                } else {
                    // 默认月亮满进度
                    drawMoonArc(canvas, 1f);
                    leftTime = moonriseTime;
                    rightTime = moonsetTime;
                    leftIcon = moonriseIcon;
                    rightIcon = moonsetIcon;
                }
            }
        }

        // --- 时间文字 ---
        int textY = cy + leftIcon.getHeight() + 20; // 图标下方
        // Times are centered by textPaint on each arc end, with the baseline at cy plus icon
        // height plus 20 px. The icons are scaled square, so their height also serves as the width
        // for centering.
        canvas.drawText(leftTime, cx - radius + arcPadding, textY, textPaint);
        canvas.drawText(rightTime, cx + radius - arcPadding, cy + rightIcon.getHeight() + 20, textPaint);

        // --- 两端图标 ---
        int iconHeight = leftIcon.getHeight();
        // Icons hang with their top edge at the vertical center, just under the arc ends.
        canvas.drawBitmap(leftIcon, cx - radius + arcPadding - (iconHeight / 2), cy, textPaint);          // 左端图标
        canvas.drawBitmap(rightIcon, cx + radius - arcPadding - (rightIcon.getHeight() / 2), cy, textPaint);         // 右端图标
    }

    /**
     * Uses the same ray-meets-ellipse placement as the sun state, with the moon paint and bitmap;
     * progress 0 or less draws nothing.
     */
    public final void drawMoonArc(Canvas canvas, float progress) {
        if (progress > 0) {
            float sweep = progress * 180f * arcScale;

            double tanSweep = Math.tan(Math.toRadians(sweep));

            canvas.drawArc(arcRect, -180, sweep, false, moonArcPaint);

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
     * Centers the sun on one arc end, at the vertical middle of arcRect where the half arc begins
     * and ends; edge 0 is left, 1 is right, and any other value draws nothing.
     */
    public final void drawSunAtEdge(Canvas canvas, int edge) {
        if (edge == 0) { // 左端
            canvas.drawBitmap(sunBitmap, arcRect.left - sunBitmap.getWidth() / 2, (arcRect.bottom - arcRect.top) / 2 + arcRect.top - sunBitmap.getHeight() / 2, textPaint);
        } else if (edge == 1) { // 右端
            canvas.drawBitmap(sunBitmap, arcRect.right - sunBitmap.getWidth() / 2, (arcRect.bottom - arcRect.top) / 2 + arcRect.top - sunBitmap.getHeight() / 2, textPaint);
        }
    }

    /**
     * Changes the multiplier applied to every sweep and requests a redraw.
     */
    public void setSch(float scale) {
        this.arcScale = scale;
        invalidate();
    }
}
