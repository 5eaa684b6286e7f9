package app.util;

import android.app.Activity;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import app.insets.BottomInsetListener;

/**
 * Window helpers of the screens (dp and list helpers live in DensityUtils and ListUtils).
 */
public final class CollectionUtils {

    /** Reports the activity window's navigation-bar inset to the listener as it changes. */
    public static void observe(Activity activity, BottomInsetListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(activity.getWindow().getDecorView(), (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            listener.onBottomInsetChanged(bars.bottom);
            return ViewCompat.onApplyWindowInsets(view, insets);
        });
    }

    /**
     * Lets the screen draw under the transparent status and navigation bars; packageName is the
     * app's own, whose screens these are.
     */
    public static void configureWindow(Activity activity, String packageName) {
        if (packageName.equals(activity.getPackageName())) {
            WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        }
    }
}
