package scrollsync;

/** One view in a {@link ScrollSyncRegistry}; only enabled targets follow the others. */
public abstract class ScrollSyncTarget {
    public final ScrollSyncRegistry registry;
    public boolean enabled;

    protected ScrollSyncTarget(ScrollSyncRegistry registry) {
        this.registry = registry;
    }

    public abstract void scrollTo(int position);
}
