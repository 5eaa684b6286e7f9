/*
 * Base RecyclerView adapter built on view bindings: subclasses create an item binding in
 * createItemView and fill it in bindItem, while this class wraps bindings in BindingViewHolder,
 * tracks items and wires item clicks through PositionClickListener.
 */
package ui.list;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import androidx.viewbinding.ViewBinding;

public abstract class BindingListAdapter<V extends ViewBinding, T> extends RecyclerView.Adapter {
    public OnItemClickListener itemClickListener;
    public List<T> items = new ArrayList<>();

    /**
     * Returns null for a null list or a position outside 0..size-1; for example, with three items
     * getItem(3) returns null.
     */
    public final T getItem(int pos) {
        if (items == null) {
            return null;
        }
        if (pos < 0 || pos >= items.size()) {
            return null;
        }
        return items.get(pos);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(createItemView(parent.getContext(), parent));
    }

    public abstract V createItemView(Context context, ViewGroup viewGroup);

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BindingViewHolder<V> holder2 = (BindingViewHolder<V>) holder;

        // A click listener is attached only if itemClickListener is set at bind time; setting it
        // later affects only rows bound afterwards.
        if (itemClickListener != null) {
            holder2.binding.getRoot().setOnClickListener(new PositionClickListener(this, position));
        }

        // An empty or null list binds null; a non-empty list reads items.get(position), so
        // position must be below its size.
        if (items != null && items.size() > 0) {
            bindItem(holder2.binding, position, items.get(position));
        } else {
            bindItem(holder2.binding, position, null);
        }
    }

    public abstract void bindItem(V v, int i, T t);

    @Override
    public final int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    public static final class BindingViewHolder<V extends ViewBinding> extends RecyclerView.ViewHolder {
        public V binding;

        public BindingViewHolder(V binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int i);
    }
}
