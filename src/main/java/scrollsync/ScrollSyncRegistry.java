package scrollsync;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps a tab strip and its pager in step: each registered view has a target, and a page change
 * scrolls every enabled target to the new position.
 */
public class ScrollSyncRegistry {
    public final Map<View, ScrollSyncTarget> targets = new HashMap<>();

    /** Moves every enabled target except the source to the position. */
    public void scrollTo(ScrollSyncTarget source, int position) {
        for (ScrollSyncTarget target : targets.values()) {
            if (target != source && target.enabled) {
                target.scrollTo(position);
            }
        }
    }
}
