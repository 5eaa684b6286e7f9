/*
 * Replays the sun path animation on click, using the animator held by the sun move path view; when
 * that view has no animator yet, the click does nothing.
 */
package sun.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.fenvaro.jpweatherinfo.sun.SunInfoActivity;

public final class SunPathAnimClickListener implements View.OnClickListener {
    public final SunInfoActivity activity;

    public SunPathAnimClickListener(SunInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ValueAnimator valueAnimator = activity.binding.includeInfoLayout.sunMovePathView.pathAnimator;
        if (valueAnimator != null) {
            valueAnimator.start();
        }
    }
}
