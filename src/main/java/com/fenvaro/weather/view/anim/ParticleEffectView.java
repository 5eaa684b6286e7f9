/*
 * Hosts a list of particles that animate while the view is attached. An endless one-second linear
 * ValueAnimator calls ParticleUpdateListener every frame. The listener advances each particle by
 * the elapsed milliseconds and invalidates, and onDraw then lets each particle paint itself. The
 * animator starts on attach and is cancelled on detach.
 */
package com.fenvaro.weather.view.anim;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

public class ParticleEffectView extends View {
    public final ArrayList<Particle> particles = new ArrayList<>();
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    /**
     * Wall-clock millis of the previous frame, written by the listener. The initial 0 makes the
     * first gap huge, so the listener replaces it with 16.
     */
    public long lastFrameTime = 0;

    public ParticleEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ParticleUpdateListener(this));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (particles.isEmpty()) {
            return;
        }
        for (Particle particle : particles) {
            particle.draw(canvas);
        }
    }

    public final void clear() {
        particles.clear();
    }


    public static abstract class Particle {
        public abstract void update(long millis);
        public abstract void draw(Canvas canvas);
    }
}
