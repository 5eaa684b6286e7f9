/*
 * Long-click handler that does nothing and returns false, leaving the long press unconsumed.
 */
package app.adapters;

import android.view.View;

public final class PlaceholderLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View v) {
        return false;
    }
}
