package com.fenvaro.wallpaper.base;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.util.TimeZone;

import moondata.MoonCalculator;

/**
 * The app's moon live wallpaper: today's moon phase, drawn as a lit disk on a black sky. It is
 * drawn again whenever the wallpaper becomes visible, so a new day shows the new phase.
 */
public class _BaseWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new MoonEngine();
    }

    /** Draws the moon of the current day on the wallpaper surface. */
    public class MoonEngine extends Engine {
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                draw();
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            draw();
        }

        public void draw() {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = holder.lockCanvas();
            if (canvas == null) {
                return;
            }
            try {
                int age = new MoonCalculator().getMoonAge(System.currentTimeMillis(), TimeZone.getDefault());
                drawMoon(canvas, age);
            } finally {
                holder.unlockCanvasAndPost(canvas);
            }
        }

        /**
         * Age 1 is the new moon and about 15.8 the full moon. The lit side is bounded by a half
         * circle (right while waxing, left while waning) and the terminator, a half ellipse whose
         * width follows the cosine of the phase angle.
         */
        public void drawMoon(Canvas canvas, int age) {
            canvas.drawColor(Color.BLACK);
            float cx = canvas.getWidth() / 2f;
            float cy = canvas.getHeight() / 2f;
            float r = Math.min(canvas.getWidth(), canvas.getHeight()) * 0.3f;
            paint.setColor(0xFF2B2B2B);
            canvas.drawCircle(cx, cy, r, paint);

            double angle = 2 * Math.PI * (age - 1) / 29.530588853;
            double k = Math.cos(angle);
            boolean waxing = angle < Math.PI;
            float rx = (float) (r * Math.abs(k));
            Path lit = new Path();
            lit.arcTo(new RectF(cx - r, cy - r, cx + r, cy + r), -90, waxing ? 180 : -180);
            lit.arcTo(new RectF(cx - rx, cy - r, cx + rx, cy + r), 90, waxing == (k > 0) ? -180 : 180);
            lit.close();
            paint.setColor(0xFFF4F1D0);
            canvas.drawPath(lit, paint);
        }
    }
}
