package com.fenvaro.weather.view.widget.star;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Night-sky layer of the main background: a fixed field of small stars that twinkle, each with
 * its own phase. Its alpha is set with the background.
 */
public class AnimatedStarsView extends View {
    private static final int STAR_COUNT = 60;
    private final float[] xs = new float[STAR_COUNT];
    private final float[] ys = new float[STAR_COUNT];
    private final float[] sizes = new float[STAR_COUNT];
    private final float[] phases = new float[STAR_COUNT];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AnimatedStarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
        Random random = new Random();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < STAR_COUNT; i++) {
            // Positions are fractions of the view, so a resize keeps the same sky.
            xs[i] = random.nextFloat();
            ys[i] = random.nextFloat() * 0.6f;
            sizes[i] = (0.5f + random.nextFloat()) * density;
            phases[i] = random.nextFloat() * (float) (2 * Math.PI);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        double t = (System.currentTimeMillis() % 6000L) / 6000.0 * 2 * Math.PI;
        for (int i = 0; i < STAR_COUNT; i++) {
            paint.setAlpha((int) (140 + 115 * Math.sin(t + phases[i])));
            canvas.drawCircle(xs[i] * getWidth(), ys[i] * getHeight(), sizes[i], paint);
        }
        if (getAlpha() > 0f && getVisibility() == VISIBLE) {
            postInvalidateDelayed(50);
        }
    }
}
