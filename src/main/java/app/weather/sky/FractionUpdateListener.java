/*
 * Forwards each animation frame's fraction to one of two view types, chosen by mode at
 * construction.
 */
package app.weather.sky;

import android.animation.ValueAnimator;
import android.view.View;

import com.fenvaro.weather.view.widget.view.SingleSunMoonView;

public final class FractionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final View target;

    public FractionUpdateListener(View view, int mode) {
        this.mode = mode;
        this.target = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Mode 0 needs a SunView target and feeds its progress image. Any other mode needs a
        // SingleSunMoonView and stores the fraction before redrawing. A target of the wrong type
        // makes the cast throw ClassCastException.
        switch (mode) {
            case 0:
                SunView sunView = (SunView) target;
                sunView.progressImage.setProgress(valueAnimator.getAnimatedFraction());
                return;

            default:
                SingleSunMoonView singleSunMoonView = (SingleSunMoonView) target;
                singleSunMoonView.animFraction = valueAnimator.getAnimatedFraction();
                singleSunMoonView.invalidate();
                return;
        }
    }
}
