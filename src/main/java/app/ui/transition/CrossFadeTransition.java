/*
 * Replaces an image target's drawable with a TransitionDrawable that fades from the view's current
 * drawable to the new one over duration milliseconds, with crossFadeEnabled deciding whether the
 * old layer also fades out. The target must be an ImageTarget whose view is an ImageView.
 */
package app.ui.transition;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import imaging.ImageTarget;

public final class CrossFadeTransition implements DrawableTransition {
    public final int duration;
    public final boolean crossFadeEnabled;

    public CrossFadeTransition(int duration,boolean crossFadeEnabled) {
        this.duration = duration;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    @Override
    public boolean transition(Object drawable, DrawableTransition.TransitionTarget target) {
        Drawable prev = ((ImageView) ((ImageTarget)target).view).getDrawable();
        // An empty view starts from a transparent ColorDrawable, so the new image fades in from
        // nothing.
        if (prev == null){
            prev = new ColorDrawable(0);
        }
        TransitionDrawable td = new TransitionDrawable(new Drawable[]{prev, (Drawable) drawable});
        td.setCrossFadeEnabled(crossFadeEnabled);
        td.startTransition(duration);
        ((ImageTarget)target).setDrawable(td);
        return true;
    }

}
