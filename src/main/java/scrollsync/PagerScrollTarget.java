/*
 * Ties a ViewPager2 into a scroll-sync registry both ways: a newly selected page tells the
 * registry to move the other targets, and the registry moves the pager through scrollTo.
 */
package scrollsync;

import androidx.viewpager2.widget.ViewPager2;

/** A pager in a {@link ScrollSyncRegistry}: each selected page scrolls the other targets. */
public class PagerScrollTarget extends ScrollSyncTarget {
    public final ViewPager2 pager;

    public PagerScrollTarget(ScrollSyncRegistry registry, ViewPager2 pager) {
        super(registry);
        this.pager = pager;
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Passing itself as the source makes the registry skip this pager.
                PagerScrollTarget.this.registry.scrollTo(PagerScrollTarget.this, position);
            }
        });
    }

    @Override
    public void scrollTo(int position) {
        pager.setCurrentItem(position);
    }
}
