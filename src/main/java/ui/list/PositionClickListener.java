/*
 * Forwards a row click to the adapter's item click listener with the position fixed when the row
 * was bound.
 */
package ui.list;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final BindingListAdapter adapter;
    public final int position;

    public PositionClickListener(BindingListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.itemClickListener.onItemClick(this.position);
    }
}
