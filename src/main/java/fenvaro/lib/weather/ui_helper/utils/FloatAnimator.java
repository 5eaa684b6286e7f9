package fenvaro.lib.weather.ui_helper.utils;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

/**
 * One {@link ValueAnimator} driving several listeners, each over its own time window (start and
 * end in ms) with its own interpolator. Each listener gets 0..1 across its window; the animator
 * runs as long as the latest window ends, and reverse() plays every window backwards.
 */
public final class FloatAnimator {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
    private final ArrayList<Segment> segments = new ArrayList<>();

    public FloatAnimator() {
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(0);
        animator.addUpdateListener(animation -> {
            float time = animation.getAnimatedFraction() * animation.getDuration();
            for (Segment segment : segments) {
                float fraction = (time - segment.start) / (segment.end - segment.start);
                fraction = Math.max(0, Math.min(1, fraction));
                segment.listener.onUpdate(segment.interpolator.getInterpolation(fraction));
            }
        });
    }

    /** Adds a listener for the window [start, end] ms; it does not start the animator. */
    public void start(Listener listener, long start, long end, TimeInterpolator interpolator) {
        segments.add(new Segment(listener, start, end, interpolator));
        animator.setDuration(Math.max(animator.getDuration(), end));
    }

    /** Told the eased value of its window. */
    public interface Listener {
        void onUpdate(float value);
    }

    private static final class Segment {
        final Listener listener;
        final long start;
        final long end;
        final TimeInterpolator interpolator;

        Segment(Listener listener, long start, long end, TimeInterpolator interpolator) {
            this.listener = listener;
            this.start = start;
            this.end = end;
            this.interpolator = interpolator;
        }
    }
}
