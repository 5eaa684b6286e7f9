/*
 * Simulates 100 raindrops in one float array with five slots per drop, holding positions as
 * fractions of the canvas. update moves each drop down by its velocity times the elapsed millis
 * and sideways by half that. It wraps x into 0..1 and restarts any drop that passes the bottom at
 * the top with a new x and speed. draw scales the positions to the canvas and strokes a line from
 * the tail to the head.
 */
package com.fenvaro.weather.view.anim;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public final class RainParticle extends ParticleEffectView.Particle {
    public final Random random = new Random();
    public final Paint paint;
    /**
     * 0: x position
     * 1: y position
     * 2: velocity
     * 3: x tail position
     * 4: y tail position
     */
    public final float[] points;

    public RainParticle() {
        paint = new Paint();
        paint.setAntiAlias(false);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.WHITE);

        int numDrops = 100;
        points = new float[numDrops * 5];
        for (int i = 0; i < numDrops; i++) {
            resetDrop(i);
            // Random starting heights keep the drops from falling in one row.
            points[1 + i * 5] = random.nextFloat();
        }
    }

    @Override
    public void update(long millis) {
        int numDrops = points.length / 5;
        for (int i = 0; i < numDrops; i++) {
            // Velocity is in screen heights per millisecond. For example, 0.001 over 16 ms moves a
            // drop 0.016 down and 0.008 sideways, so it crosses the screen in about a second.
            float vel = points[2 + i * 5] * millis;
            points[0 + i * 5] += vel / 2;
            while (points[0 + i * 5] < 0) {
                points[0 + i * 5] += 1;
            }
            while (points[0 + i * 5] > 1) {
                points[0 + i * 5] -= 1;
            }
            points[1 + i * 5] += vel;
            if (points[1 + i * 5] > 1) {
                resetDrop(i);
            }
            // The tail trails the head by vel across and twice vel up, so faster drops and longer
            // frames give longer streaks.
            points[3 + i * 5] = points[0 + i * 5] - vel;
            points[4 + i * 5] = points[1 + i * 5] - vel * 2;
        }
    }

    public void resetDrop(int i) {
        points[1 + i * 5] = 0;
        points[0 + i * 5] = random.nextFloat();
        // Velocity falls between 0.0005 and 0.001.
        points[2 + i * 5] = (1 + random.nextFloat()) / 2000;
        points[3 + i * 5] = 0;
        points[4 + i * 5] = 0;
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setStrokeWidth((canvas.getWidth() / 350f));
        int numDrops = points.length / 5;
        for (int i = 0; i < numDrops; i++) {
            float newX = canvas.getWidth() * points[0 + i * 5];
            float newY = canvas.getHeight() * points[1 + i * 5];
            float oldX = canvas.getWidth() * points[3 + i * 5];
            float oldY = canvas.getHeight() * points[4 + i * 5];
            // Alpha fades from 80 at the top of the canvas to 0 at the bottom.
            paint.setAlpha((int) (80 * (1f - newY / canvas.getHeight())));
            canvas.drawLine(oldX, oldY, newX, newY, paint);
        }
    }
}
