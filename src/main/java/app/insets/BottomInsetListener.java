package app.insets;

/**
 * Told the height of the window's bottom inset (navigation bar) whenever it changes.
 */
public interface BottomInsetListener {
    void onBottomInsetChanged(int height);
}
