// Stand-in for the icon loader of the maker's promotion library (not in the repo). Icons come from
// the promotion server, which can't be had here, so every load answers a null bitmap.
package promo;

import android.graphics.Bitmap;

/** Loads a promoted app's icon (from cache file or URL) and hands it to a listener. */
public final class DialogHolder {
    private DialogHolder() {
    }

    /** Loads the icon at url, cached under path; the stand-in answers null at once. */
    public static void load(String url, String path, DialogListener listener) {
        listener.onBitmapLoaded(null);
    }

    /** Receives a loaded icon, or null when none could be had. */
    public interface DialogListener {
        void onBitmapLoaded(Bitmap bitmap);
    }
}
