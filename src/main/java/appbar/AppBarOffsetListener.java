package appbar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * App-bar offset listener that also reports whether the bar is fully expanded, fully collapsed
 * or in between.
 */
public abstract class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    /** Where the app bar stands. */
    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        onOffsetChanged(appBarLayout, state, verticalOffset);
    }

    public abstract void onOffsetChanged(AppBarLayout appBarLayout, State state, int verticalOffset);
}
