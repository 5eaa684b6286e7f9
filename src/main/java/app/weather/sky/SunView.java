/*
 * Shows one sun image whose progress cycles from 0 to 1 every 128 seconds and whose size follows
 * an outside progress value. The looping animator reports each frame through
 * FractionUpdateListener in mode 0, which passes the fraction to the ProgressImageView. start,
 * onPause and close resume, pause and cancel that animator.
 */
package app.weather.sky;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import app.widget.ProgressImageView;

@SuppressLint("ViewConstructor")
public final class SunView extends LinearLayout implements WeatherView {
    public ProgressImageView progressImage;
    public ValueAnimator animator;

    public SunView(Context context, int sunId) {
        super(context);
        setOrientation(0);
        // A failure at any step is only printed, which can leave later fields null or the image
        // unattached. start then does nothing when the image or the animator is missing.
        try {
            progressImage = new ProgressImageView(getContext());
            progressImage.init(sunId);
            animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            animator.setDuration(128000L);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatMode(ValueAnimator.RESTART);
            // -1 is ValueAnimator.INFINITE, so with RESTART the fraction runs linearly from 0 to 1
            // and then jumps back to 0.
            animator.setRepeatCount(-1);
            animator.addUpdateListener(new FractionUpdateListener(this, 0));
            addView(progressImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void setProgress(float progress) {
        if (progressImage != null) {
            progressImage.setScaleX(2.0f - progress);
            progressImage.setScaleY(2.0f - progress);
        }
    }

    @Override
    public final void start() {
        if (progressImage == null) {
            return;
        }
        if (animator != null) {
            if (animator.isPaused()) {
                animator.resume();
            } else if (!animator.isRunning()) {
                animator.start();
            }
        }
    }

    @Override
    public final void onPause() {
        if (animator != null) {
            animator.pause();
        }
    }

    @Override
    public final void close() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public final void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), ViewGroup.getChildMeasureSpec(parentHeightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height));
    }

    @Override
    public final void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        child.measure(MeasureSpec.makeMeasureSpec(lp.leftMargin + lp.rightMargin, MeasureSpec.UNSPECIFIED), ViewGroup.getChildMeasureSpec(parentHeightMeasureSpec, getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + heightUsed, lp.height));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
