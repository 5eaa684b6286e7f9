package twinkle;

import android.animation.ValueAnimator;

import com.fenvaro.jpweatherinfo.moon_phase.stars.StarsTwinkledView;

/** Feeds the star field's twinkle phase from its animator and redraws it. */
public final class StarsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final StarsTwinkledView view;

    public StarsUpdateListener(StarsTwinkledView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.phase = (float) animation.getAnimatedValue();
        view.invalidate();
    }
}
