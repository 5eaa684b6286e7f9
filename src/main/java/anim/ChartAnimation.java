package anim;

import android.animation.TimeInterpolator;

/**
 * How a chart grows its values in: the interpolator, a start delay in ms and an action run once
 * the animation has ended.
 */
public class ChartAnimation {
    public TimeInterpolator interpolator;
    public long startDelay;
    public Runnable endAction;
}
