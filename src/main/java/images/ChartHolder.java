package images;

import android.graphics.Bitmap;

/**
 * Holds the callback through which a bitmap loaded in the background is handed to a screen.
 */
public final class ChartHolder {
    private ChartHolder() {
    }

    /** Receives the loaded bitmap, or null when loading failed. */
    public interface ChartListener {
        void onBitmapLoaded(Bitmap bitmap);
    }
}
