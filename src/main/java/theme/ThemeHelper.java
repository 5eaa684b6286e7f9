package theme;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import app.theme.ThemeSettable;

/**
 * Hands a theme to every view of a tree that takes one ({@link ThemeSettable}).
 */
public final class ThemeHelper {
    private ThemeHelper() {
    }

    public static void apply(View view, Resources.Theme theme) {
        if (view instanceof ThemeSettable) {
            ((ThemeSettable) view).setTheme(theme);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                apply(group.getChildAt(i), theme);
            }
        }
    }
}
