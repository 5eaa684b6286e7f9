package app.theme.color;

import android.view.View;
import android.view.ViewGroup;

import theme.ThemeHolder;

/**
 * Fills the alerts or earthquake page a container holds (see theme.EventListHost) with a city's
 * entries, and colours the container behind it.
 */
public final class ColorTheme {
    /** Shows cityId's entries in whichever of the two pages container holds. */
    public void apply(ViewGroup container, int cityId) {
        ThemeHolder.INSTANCE.show(container, cityId);
        ThemeHolder.instance.show(container, cityId);
    }

    /** color is an ARGB value; -1 is opaque white. */
    public void applyColor(View container, int color) {
        container.setBackgroundColor(color);
    }
}
