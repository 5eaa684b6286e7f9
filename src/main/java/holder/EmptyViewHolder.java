package holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder that only holds its view; blank pages and placeholders bind nothing.
 */
public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
