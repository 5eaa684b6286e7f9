package scrollsync;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.view.widget.rvvp.TabRecyclerView;

/** A tap on a tab shows its page in the tab list's pager (animated when scrollPageAnim is set). */
public class TabClickListener implements View.OnClickListener {
    private final RecyclerView.ViewHolder holder;

    public TabClickListener(RecyclerView.Adapter<?> adapter, RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The tab's parent is the tab list the adapter belongs to.
        TabRecyclerView tabs = (TabRecyclerView) view.getParent();
        int position = holder.getBindingAdapterPosition();
        if (tabs.viewPager != null && position != RecyclerView.NO_POSITION) {
            tabs.viewPager.setCurrentItem(position, tabs.scrollPageAnim);
        }
    }
}
