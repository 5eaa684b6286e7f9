/*
 * Fades a drawable out as an animation advances. Alpha falls linearly from 255 at fraction 0 to 0
 * at fraction 1, and at 0.5 the cast truncates 127.5 to 127.
 */
package app.callbacks;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;


public final class DrawableFadeListener implements ValueAnimator.AnimatorUpdateListener {
    public final Drawable drawable;

    public DrawableFadeListener(Drawable drawable) {
        this.drawable = drawable;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Drawable fadingDrawable = this.drawable;
        fadingDrawable.setAlpha((int) ((1.0f - valueAnimator.getAnimatedFraction()) * 255.0f));
    }
}
