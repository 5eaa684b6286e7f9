package app.util;

import android.content.Context;
import android.view.WindowInsets;

/**
 * Screen shape answers for full-screen windows.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** Whether the screen has a display cutout (notch) in the given window insets. */
    public static boolean hasDisplayCutout(Context context, WindowInsets insets) {
        return insets != null && insets.getDisplayCutout() != null;
    }
}
