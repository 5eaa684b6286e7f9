/*
 * Listener for the end of showBackground's fade animator; it hands the selected weather type to
 * the controller, which then drops the layer not showing that type.
 */
package app.weather.pager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {

    public final BackgroundAnimController controller;
    public final int type;

    public AnimationEndListener(BackgroundAnimController controller, int type) {
        this.controller = controller;
        this.type = type;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.controller.onPositionSelected(this.type);
    }
}
