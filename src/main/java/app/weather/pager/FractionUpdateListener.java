/*
 * Feeds each frame's interpolated fraction, 0 to 1, into setTransition, so slot 0 fades out while
 * slot 1 fades in during showBackground's animation.
 */
package app.weather.pager;

import android.animation.ValueAnimator;

public final class FractionUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final BackgroundAnimController controller;

    public FractionUpdateListener(BackgroundAnimController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator it) {
        float fraction = it.getAnimatedFraction();
        this.controller.setTransition(fraction);
    }

}
