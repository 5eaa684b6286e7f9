package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List adapter whose rows all show temperatures in one shared unit. A row tap
 * (SettingClickListener case 7) flips {@link #fahrenheit} and rebinds every row with the
 * "ChangedTempUnit" payload.
 */
public abstract class WeatherListAdapter extends RecyclerView.Adapter<WeatherListAdapter.ItemHolder> {
    /** True while the rows show degrees Fahrenheit. */
    public boolean fahrenheit;

    /** One row; this$0 is the adapter that owns it. */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final WeatherListAdapter this$0;

        public ItemHolder(WeatherListAdapter adapter, View itemView) {
            super(itemView);
            this.this$0 = adapter;
        }
    }
}
