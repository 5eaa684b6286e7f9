/*
 * Forwards a view's bottom system-window inset to a BottomInsetListener when the inset does not
 * exceed a fixed threshold, and hands the insets back unchanged.
 */
package app.util;

import android.view.View;
import android.view.WindowInsets;

import app.insets.BottomInsetListener;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final int insetsThreshold;
    public final BottomInsetListener listener;

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        int inset;
        BottomInsetListener listener = this.listener;
        try {
            if (windowInsets != null) {
                inset = windowInsets.getSystemWindowInsetBottom();
            } else {
                inset = 0;
            }
            // For example, with a threshold of 200, insets of 0 or 150 are reported and 300 is
            // not; null insets count as 0, so they are always reported when the threshold is not
            // negative.
            if (inset <= this.insetsThreshold) {
                listener.onBottomInsetChanged(inset);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same insets object is returned whether or not the listener was called or threw.
        return windowInsets;
    }

    public WindowInsetsListener(int insetsThreshold, BottomInsetListener listener) {
        this.insetsThreshold = insetsThreshold;
        this.listener = listener;
    }
}
