/*
 * Once per animator frame, advances every particle of one view by the wall-clock time since the
 * last frame, then requests a redraw.
 */
package com.fenvaro.weather.view.anim;

import android.animation.ValueAnimator;

public final class ParticleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ParticleEffectView  view;

    public ParticleUpdateListener(ParticleEffectView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (!view.isAttachedToWindow() || view.particles.isEmpty()) {
            animation.cancel();
        }
        long currentMillis = System.currentTimeMillis();
        long millis = (currentMillis - view.lastFrameTime);
        // A gap below zero or over 32 ms, such as on the first frame, becomes a fixed 16 ms step
        // so particles never jump.
        if (millis < 0 || millis > 32) {
            millis = 16;
        }
        view.lastFrameTime = currentMillis;

        for (final ParticleEffectView.Particle particle: view.particles) {
            particle.update(millis);
        }

        view.invalidate();
    }
}
