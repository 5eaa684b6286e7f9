/*
 * Long-click handler that starts a drag in MainRecyclerAdapterBase, finding the row's holder
 * through the tag that the adapter's onBindViewHolder puts on the drag view.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import weather.forecast.storm.radar.R;

public final class HolderLongClickListener implements View.OnLongClickListener {
    public final MainRecyclerAdapterBase adapter;

    public HolderLongClickListener(MainRecyclerAdapterBase adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View v) {
        MainRecyclerAdapterBase mainRecyclerAdapterBase = this.adapter;
        // Every path returns true, so the long press is consumed even when no drag starts, for
        // example while clickEnabled is false.
        if (mainRecyclerAdapterBase.touchHelper == null || !mainRecyclerAdapterBase.clickEnabled) {
            return true;
        }
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag(R.id.BaseQuickAdapter_viewholder_support);
        if (holder != null) {
            mainRecyclerAdapterBase.touchHelper.startDrag(holder);
        }
        return true;
    }
}
