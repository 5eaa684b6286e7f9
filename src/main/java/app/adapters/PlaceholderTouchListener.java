/*
 * Touch handler that does nothing and returns false, so every touch event goes on to the view's
 * own handling.
 */
package app.adapters;

import android.view.MotionEvent;
import android.view.View;

public final class PlaceholderTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
