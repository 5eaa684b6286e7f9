/*
 * Holds the adapter's item list and replaces it in one of two ways. setItems swaps everything and
 * redraws the whole list. updateItems diffs the new list against the current one so only changed
 * rows update. DiffCallback compares items purely with equals, so DATA's equals decides what
 * counts as the same row.
 */
package fenvaro.lib.weather.ui_helper.utils;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 使用 DiffUtil.calculateDiff 局部刷新
 *
 * @param <DATA> 代表数据的类型
 * @param <VH>   代表 ViewHolder 的类型
 */
public abstract class DiffRecyclerAdapter<DATA, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    public final ArrayList<DATA> items = new ArrayList<>();

    @SuppressWarnings("NullableProblems")
    @SuppressLint("NotifyDataSetChanged")
    public final void setItems(ArrayList<? extends DATA> newList) {
        items.clear();
        if (null != newList && !newList.isEmpty()) {
            items.addAll(newList);
        }
        notifyDataSetChanged();
    }

    @SuppressWarnings("NullableProblems")
    public final void updateItems(ArrayList<? extends DATA> newList) {
        // A null or empty list clears everything and reports the old count as removed; for
        // example, 5 items give notifyItemRangeRemoved(0, 5).
        if (null == newList || newList.isEmpty()) {
            int count = items.size();
            items.clear();
            notifyItemRangeRemoved(0, count);
        } else {
            // The diff must run before items is cleared, because the callback reads items itself
            // as its old list. With move detection off, a reordered row appears as a removal plus
            // an insertion.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffCallback(items, newList), false);
            items.clear();
            items.addAll(newList);
            result.dispatchUpdatesTo(this);
        }
    }

    public final DATA getItem(int position) {
        return items.get(position);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class DiffCallback extends DiffUtil.Callback {
        public final ArrayList<? extends DATA> oldList;
        public final ArrayList<? extends DATA> newList;

        public DiffCallback(ArrayList<? extends DATA> oldList, ArrayList<? extends DATA> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public final int getOldListSize() {
            return null == oldList ? 0 : oldList.size();
        }

        @Override
        public final int getNewListSize() {
            return null == newList ? 0 : newList.size();
        }

        @Override
        public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Both checks use the same equals test, so an edited item counts as removed and
            // re-inserted rather than changed: going from [A, B] to [A, B'] removes B and inserts
            // B'.
            return Objects.equals(oldList.get(oldItemPosition), newList.get(newItemPosition));
        }

        @Override
        public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return Objects.equals(oldList.get(oldItemPosition), newList.get(newItemPosition));
        }
    }
}
