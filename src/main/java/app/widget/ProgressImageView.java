package app.widget;

import android.content.Context;
import android.widget.ImageView;

/**
 * An image that turns with the animation progress: progress 0..1 is one full turn.
 */
public class ProgressImageView extends ImageView {

    public ProgressImageView(Context context) {
        super(context);
    }

    public final void init(int resId) {
        setImageResource(resId);
    }

    public final void setProgress(float progress) {
        setRotation(progress * 360f);
    }
}
