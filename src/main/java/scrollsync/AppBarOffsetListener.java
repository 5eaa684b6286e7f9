package scrollsync;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvaro.weather.view.widget.rvvp.TabRecyclerView;

/** Passes the AppBarLayout's offset to the tab list, whose indicator drawers receive it. */
public class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    private final TabRecyclerView tabs;

    public AppBarOffsetListener(TabRecyclerView tabs) {
        this.tabs = tabs;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        tabs.appBarLayoutOffset = verticalOffset;
        // A redraw is enough: the bar reports its offset on every layout, so asking for a new
        // layout here would lay the screen out again and again.
        tabs.invalidate();
    }
}
