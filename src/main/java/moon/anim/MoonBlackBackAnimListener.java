/*
 * Drives a MoonBlackBackView from a ValueAnimator. On each frame it copies the animator's
 * interpolated fraction into the view's animProgress and invalidates the view so it redraws.
 */
package moon.anim;

import android.animation.ValueAnimator;

import com.fenvaro.jpweatherinfo.moon_phase.moon_view.MoonBlackBackView;

public final class MoonBlackBackAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final MoonBlackBackView view;
    public MoonBlackBackAnimListener(MoonBlackBackView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        view.animProgress = animation.getAnimatedFraction();
        view.invalidate();
    }
}
