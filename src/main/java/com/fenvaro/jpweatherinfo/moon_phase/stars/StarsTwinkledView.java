/*
 * Draws a field of white dots that drifts sideways across the view. On the first draw where the
 * view is wider and taller than 10px, onDraw scatters 360 StarParticle objects at random
 * positions. Every draw moves each star by its own speed plus expandSpeed, wraps it at the edges,
 * and paints it with one shared Paint whose stroke width and alpha are reset per star.
 * setExpandSpeed adds a common speed to every star, and onDetachedFromWindow stops the animator.
 */
package com.fenvaro.jpweatherinfo.moon_phase.stars;

import starfield.StarParticle;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

public class StarsTwinkledView extends View {
    public ArrayList stars;
    public float expandSpeed;
    public Paint paint = new Paint();
    public ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
    public float phase = 1.0F;
    public Random random = new Random();
    public long lastTime = 0;

    public  StarsTwinkledView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.setWillNotDraw(false);
        this.paint.setColor(Color.WHITE);

    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.animator != null) {
            this.animator.cancel();
            this.animator.end();
        }

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stars are created here rather than in the constructor because width and height are 0
        // before layout. If either side is 10px or less, nothing is built and the method returns
        // below, so it tries again on the next draw.
        if (this.stars == null && this.stars == null) {
            int w = this.getWidth();
            int h = this.getHeight();
            if (w > 10 && h > 10) {
                this.stars = new ArrayList();
                Random random = new Random();

                int i;
                int x;
                int y;
                int type;
                // Of the 360 stars, 320 get third argument 0 and a type from 0 to 4, and 40 get
                // third argument 1 and a type from 2 to 4.
                for(i = 0; i < 320; ++i) {
                    x = random.nextInt(w);
                    y = random.nextInt(h);
                    type = random.nextInt(5);
                    this.stars.add(new StarParticle(x, y, 0, type));
                }

                for(i = 0; i < 40; ++i) {
                    x = random.nextInt(w);
                    y = random.nextInt(h);
                    type = random.nextInt(3) + 2;
                    this.stars.add(new StarParticle(x, y, 1, type));
                }
            }
        }

        if (this.stars == null) {
            return;
        }

        for (StarParticle starParticle : (ArrayList<StarParticle>) this.stars) {
            this.paint.setStrokeWidth((float)starParticle.strokeWidth);
            if (starParticle.x < 0.0F) {
                // A star whose x fell below 0 on the last frame reappears 0 to 10px past the right
                // edge.
                starParticle.x = this.getWidth() + random.nextInt(11);
            }

            // Stars drift left; once past the far edge they restart near the left side
            starParticle.x -= starParticle.speed + this.expandSpeed;
            if (starParticle.x > this.getWidth() + 10) {
                starParticle.x = (float)(random.nextInt(25) - 10);
            }
            if (starParticle.type == 1) {
                // Twinkling stars fade with the animation phase
                double x = 3.141592653589793D;
                // Alpha follows sin(pi * phase): a phase of 0.5 gives 255, while a phase of 0 or
                // the initial 1.0 gives 0.
                double ds = Math.sin(x * (double)this.phase);
                this.paint.setAlpha((int)(ds * (double)255));
            } else {
                this.paint.setAlpha(255);
            }
            canvas.drawCircle(starParticle.x, starParticle.y, starParticle.radius, this.paint);
        }

    }

    public void setExpandSpeed(float expandSpeed) {
        this.expandSpeed = expandSpeed;
    }
}
