/*
 * A RecyclerView holder that caches child views by id and sends item clicks to a single listener.
 * The constructor can fill the views cache ahead of time for the ids it is given.
 */
package fenvaro.lib.weather.ui_helper.utils;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class BaseViewHolder extends RecyclerView.ViewHolder {
    public Object data;
    public Object tag;
    public final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(@NonNull View itemView, int... viewIds) {
        super(itemView);
        for (int id : viewIds) {
            findViewById(id);
        }
    }

    /**
     * A cached view is returned when present; otherwise itemView is searched. Only a hit is
     * cached, so a missing id is searched again on every call and returns null. The cast is
     * unchecked.
     */
    public final <T extends View> T findViewById(@IdRes int id) {
        View v = views.get(id);
        if (null != v) {
            //noinspection unchecked
            return (T) v;
        }

        v = itemView.findViewById(id);
        if (null != v) {
            views.put(id, v);
        }
        //noinspection unchecked
        return (T) v;
    }

    /* 监听 */

    public ItemClickListener listener;
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (null != listener) {
                int position = getAdapterPosition();
                // A position of -1 means the item has no adapter position, for example while it is
                // being removed, and such clicks are dropped.
                if (position >= 0) {
                    listener.onItemClick(BaseViewHolder.this);
                }
            }
        }
    };
    public final void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
        if (null == listener) {
            itemView.setOnClickListener(null);
        } else {
            itemView.setOnClickListener(clickListener);
        }
    }

    public interface ItemClickListener {
        void onItemClick(BaseViewHolder holder);
    }
}
