package scrollsync;

import androidx.recyclerview.widget.RecyclerView;

/** A tab list in a {@link ScrollSyncRegistry}: brings the tab at the pager's page into view. */
public class RecyclerScrollTarget extends ScrollSyncTarget {
    public final RecyclerView recyclerView;

    public RecyclerScrollTarget(ScrollSyncRegistry registry, RecyclerView recyclerView) {
        super(registry);
        this.recyclerView = recyclerView;
    }

    @Override
    public void scrollTo(int position) {
        recyclerView.smoothScrollToPosition(position);
    }
}
