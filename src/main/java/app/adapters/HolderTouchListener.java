/*
 * Touch handler that starts a drag in AlertRecyclerBase as soon as a finger goes down on a row's
 * drag view, using the holder that the adapter's onBindViewHolder stored in the view's tag.
 */
package app.adapters;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import weather.forecast.storm.radar.R;

public final class HolderTouchListener implements View.OnTouchListener {
    public final AlertRecyclerBase adapter;

    public HolderTouchListener(AlertRecyclerBase adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        AlertRecyclerBase alertRecyclerBase = this.adapter;
        Objects.requireNonNull(alertRecyclerBase);
        // Action 0 is ACTION_DOWN; any other action, or long-click mode, returns false so the
        // event goes on to other handlers.
        if (event.getAction() != 0 || alertRecyclerBase.longClickMode) {
            return false;
        }
        if (alertRecyclerBase.touchHelper == null || !alertRecyclerBase.dragEnabled) {
            return true;
        }
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag(R.id.BaseQuickAdapter_viewholder_support);
        if (holder != null) {
            View view = holder.itemView.findViewById(alertRecyclerBase.clickViewId);
            // Visibility 0 is View.VISIBLE, so a hidden drag view in the row does not start a
            // drag.
            if (view != null && view.getVisibility() == 0) {
                alertRecyclerBase.touchHelper.startDrag(holder);
            }
        }
        return true;
    }
}
