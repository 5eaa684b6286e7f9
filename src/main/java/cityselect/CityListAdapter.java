/*
 * Builds every row in code rather than from a layout file. onCreateViewHolder makes a vertical row
 * of a padded TextView over a one-pixel divider, and onBindViewHolder fills those two children by
 * index and styles them from the public colour and size fields. The owner sets items, the style
 * fields and itemClickListener, and a tap reports the row's current position.
 */
package cityselect;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Rows of the Japanese city picker: each item's name over a thin divider. A tap passes the
 * row's position to itemClickListener.
 */
public class CityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until the owner sets it, and getItemCount then reports no rows.
     */
    public List<CityListItem> items;
    public ItemClickListener itemClickListener;
    public int textColor = Color.BLACK;
    /**
     * Passed to setTextSize, which reads it as scaled pixels, so 15 means 15sp.
     */
    public int textSize = 15;
    public int dividerColor = Color.LTGRAY;

    /** Told which row was tapped. */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public CityListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 14dp in pixels, used on all four sides; for example 42 on a density-3 screen (14 * 3).
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, parent.getResources().getDisplayMetrics());
        TextView text = new TextView(parent.getContext());
        text.setPadding(padding, padding, padding, padding);
        row.addView(text);
        // The divider is one pixel high and gets its colour only when bound.
        row.addView(new View(parent.getContext()), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinearLayout row = (LinearLayout) holder.itemView;
        // Child 0 is the text and child 1 the divider, in the order onCreateViewHolder added them.
        TextView text = (TextView) row.getChildAt(0);
        text.setText(items.get(position).name);
        text.setTextColor(textColor);
        text.setTextSize(textSize);
        row.getChildAt(1).setBackgroundColor(dividerColor);
        row.setOnClickListener(v -> {
            // Read when the tap happens, not at bind time, so a row that moved since binding
            // reports where it is now. NO_POSITION, such as a row being removed, is ignored.
            int adapterPosition = holder.getAdapterPosition();
            if (itemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(adapterPosition);
            }
        });
    }
}
