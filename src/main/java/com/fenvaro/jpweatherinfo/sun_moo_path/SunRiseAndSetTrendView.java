package com.fenvaro.jpweatherinfo.sun_moo_path;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;

import display.DensityUtils;
import weather.forecast.storm.radar.R;

/**
 * The sun's path over one day: the caller fills pathPoints with (hour, height) points, height 0 at
 * the top and 1 at the bottom, and hourSpan with the hours shown from the third point on; the view
 * draws a smooth curve through them, the horizon at the sunrise height and the icon bitmap at the
 * current hour.
 */
public class SunRiseAndSetTrendView extends View {
    public boolean allDay;
    public boolean allNight;
    public Bitmap iconBitmap;
    public Rect iconRect;
    public long sunriseTime;
    public long sunsetTime;
    public final Calendar calendar = Calendar.getInstance();
    public float sunriseHour;
    public float sunsetHour;
    public float currentHour;
    public float hourSpan = 24;
    /** Moves the icon along the path from the left edge to the current hour; made on first draw. */
    public ValueAnimator pathAnimator;
    private float iconHour = -1;
    /** Points in hours and height fractions, set by the caller. */
    public final ArrayList<PointF> pathPoints = new ArrayList<>();
    /** The curve through pathPoints in pixels; rebuilt on drawing when empty. */
    public final ArrayList<PointF> curvePoints = new ArrayList<>();
    private final Paint curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint horizonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SunRiseAndSetTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeWidth(DensityUtils.dpToPx(2));
        curvePaint.setColor(Color.parseColor("#FFFFC107"));
        horizonPaint.setStrokeWidth(DensityUtils.dpToPx(1));
        horizonPaint.setColor(Color.parseColor("#80FFFFFF"));
    }

    /** The icon drawn on the path: the moon during polar night, the sun otherwise. */
    public int getIconDrawableResId() {
        return allNight ? R.drawable.ic_sunrise_moon : R.drawable.ic_sunrise_sun;
    }

    /** Hour of day of time in calendar's zone, with minutes as a fraction. */
    public float getHourOfDay(Calendar calendar, long time) {
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.HOUR_OF_DAY) + calendar.get(Calendar.MINUTE) / 60f;
    }

    private float toX(float hour) {
        return (hour - pathPoints.get(2).x) / hourSpan * getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pathPoints.size() < 5) {
            return;
        }
        if (curvePoints.isEmpty()) {
            // Catmull-Rom through the points, 10 steps between neighbours.
            for (int i = 1; i < pathPoints.size() - 2; i++) {
                PointF p0 = pathPoints.get(i - 1), p1 = pathPoints.get(i), p2 = pathPoints.get(i + 1), p3 = pathPoints.get(i + 2);
                for (int s = 0; s < 10; s++) {
                    float t = s / 10f, t2 = t * t, t3 = t2 * t;
                    float x = 0.5f * (2 * p1.x + (p2.x - p0.x) * t + (2 * p0.x - 5 * p1.x + 4 * p2.x - p3.x) * t2 + (3 * p1.x - p0.x - 3 * p2.x + p3.x) * t3);
                    float y = 0.5f * (2 * p1.y + (p2.y - p0.y) * t + (2 * p0.y - 5 * p1.y + 4 * p2.y - p3.y) * t2 + (3 * p1.y - p0.y - 3 * p2.y + p3.y) * t3);
                    curvePoints.add(new PointF(toX(x), y * getHeight()));
                }
            }
        }
        Path path = new Path();
        path.moveTo(curvePoints.get(0).x, curvePoints.get(0).y);
        for (PointF point : curvePoints) {
            path.lineTo(point.x, point.y);
        }
        canvas.drawPath(path, curvePaint);
        float horizon = pathPoints.get(3).y * getHeight();
        canvas.drawLine(0, horizon, getWidth(), horizon, horizonPaint);
        if (pathAnimator == null) {
            pathAnimator = ValueAnimator.ofFloat(pathPoints.get(2).x, currentHour);
            pathAnimator.setDuration(1500);
            pathAnimator.addUpdateListener(animation -> {
                iconHour = (float) animation.getAnimatedValue();
                invalidate();
            });
        }
        if (iconBitmap != null && iconRect != null) {
            // The icon sits on the curve point nearest to the current hour, or to the animated
            // hour while the path animation runs.
            float x = toX(pathAnimator.isRunning() ? iconHour : currentHour);
            PointF nearest = curvePoints.get(0);
            for (PointF point : curvePoints) {
                if (Math.abs(point.x - x) < Math.abs(nearest.x - x)) {
                    nearest = point;
                }
            }
            float half = DensityUtils.dpToPx(12);
            canvas.drawBitmap(iconBitmap, iconRect, new RectF(nearest.x - half, nearest.y - half, nearest.x + half, nearest.y + half), null);
        }
    }
}
