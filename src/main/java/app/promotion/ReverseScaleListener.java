package app.promotion;

import android.view.View;
import android.view.animation.Animation;

/** Once a scale-up animation ends, plays the given scale-down animation on the same view. */
public final class ReverseScaleListener implements Animation.AnimationListener {
    public final View view;
    public final Animation reverse;

    public ReverseScaleListener(View view, Animation reverse) {
        this.view = view;
        this.reverse = reverse;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.startAnimation(reverse);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
