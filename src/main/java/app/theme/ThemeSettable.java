/*
 * Implemented by objects that accept a Resources.Theme through one setter.
 */
package app.theme;

import android.content.res.Resources;

public interface ThemeSettable {
    void setTheme(Resources.Theme theme);
}
