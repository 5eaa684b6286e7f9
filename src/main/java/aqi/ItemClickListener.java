/*
 * Passes the holder's context, wrapped in a weak reference, to AqiLauncher.openDetail along with
 * the item's name and type. The holder is kept only to reach that context when the dot is tapped.
 */
package aqi;

import android.view.View;

import java.lang.ref.WeakReference;

import aqiutil.AqiLauncher;
import model.AqiItem;

/**
 * A tapped pollutant dot of AqiAdapter: opens that pollutant's detail.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final AqiAdapter.AqiViewHolder holder;
    public final AqiItem item;

    public ItemClickListener(AqiAdapter.AqiViewHolder holder, AqiItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AqiLauncher.openDetail(new WeakReference<>(holder.itemView.getContext()), item.name, item.type);
    }
}
