/*
 * A deprecated FrameLayout that can only be built from a Context and adds setters for media
 * content and image scale type.
 */
package app.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

@Deprecated
public final class AdMediaView extends FrameLayout {
    public AdMediaView(Context context) {
        super(context);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {

    }

    public void setMediaContent(MediaContent mediaContent) {

    }
}
