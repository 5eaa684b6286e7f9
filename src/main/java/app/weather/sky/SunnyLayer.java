/*
 * The animator belongs to the layer and swings the star alpha between 0.5 and 1.0, three seconds
 * each way, reversing forever. start resumes after onPause or starts it fresh, and close cancels
 * it; setProgress changes only the scale and does not touch the animator.
 */
package app.weather.sky;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import weather.forecast.storm.radar.R;

/**
 * Clear-night sky layer: the star image over the night background, twinkling by a slow alpha
 * pulse.
 */
@SuppressLint("ViewConstructor")
public final class SunnyLayer extends FrameLayout implements WeatherView {
    public final AppCompatImageView stars;
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.5f, 1.0f);

    public SunnyLayer(Context context) {
        super(context);
        stars = new AppCompatImageView(context);
        stars.setScaleType(ImageView.ScaleType.CENTER_CROP);
        stars.setImageResource(R.mipmap.bg_weather02_night_sunny_star2);
        addView(stars, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        animator.setDuration(3000L);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> stars.setAlpha((Float) animation.getAnimatedValue()));
    }

    @Override
    public void start() {
        // The paused case is checked first so that resume continues from the paused alpha instead
        // of restarting at 0.5.
        if (animator.isPaused()) {
            animator.resume();
        } else if (!animator.isRunning()) {
            animator.start();
        }
    }

    @Override
    public void onPause() {
        animator.pause();
    }

    @Override
    public void close() {
        // After cancel the animator is no longer running, so a later start begins a fresh cycle.
        animator.cancel();
    }

    /** Same zoom as the other layers: 2x at progress 0, natural size at 1. */
    @Override
    public void setProgress(float progress) {
        // For example, progress 0.5 gives a scale of 1.5.
        stars.setScaleX(2.0f - progress);
        stars.setScaleY(2.0f - progress);
    }
}
