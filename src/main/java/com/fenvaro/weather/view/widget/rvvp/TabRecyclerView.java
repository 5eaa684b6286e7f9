/*
 * Shows a horizontal strip of tabs that follows a bound ViewPager2, with one tab per pager page.
 * The caller supplies a tab adapter, and an inner adapter wraps it to create, bind and recycle the
 * tab views. The tab count is copied from the pager's adapter and recounted whenever that adapter
 * reports any change. A page-change callback records the current page and its scroll fraction, and
 * an item decoration then draws an indicator rectangle shifted by that fraction and hands it to
 * each registered drawer. The pager needs its adapter before setupViewPager is called, and tabs
 * stay empty until both the pager and the tab adapter are set.
 */
package com.fenvaro.weather.view.widget.rvvp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import scrollsync.AppBarOffsetListener;
import scrollsync.PagerScrollTarget;
import scrollsync.RecyclerScrollTarget;
import scrollsync.ScrollSyncRegistry;
import scrollsync.ScrollSyncTarget;
import scrollsync.TabClickListener;

public class TabRecyclerView extends RecyclerView {
    public static final int DEFAULT_INDEX = 0;
    public ViewPager2 viewPager;
    public Adapter<?> viewPagerAdapter;
    public Adapter tabAdapter;
    public int tabCount;
    public boolean scrollPageAnim = false;

    /**
     * Internal adapter that mirrors the tab adapter, showing one tab per page of the bound ViewPager2.
     */
    public final Adapter<ViewHolder> innerAdapter = new Adapter<ViewHolder>() {
        @Override
        public int getItemCount() {
            // tabCount only becomes nonzero once notifyTabsChanged has seen the pager, its adapter
            // and the tab adapter all set.
            return tabAdapter == null ? 0 : tabCount;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            tabAdapter.onBindViewHolder(holder, position);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder holder = tabAdapter.onCreateViewHolder(parent, viewType);
            // The click listener is attached once per created holder rather than on every bind;
            // `this` here is the inner adapter, not the TabRecyclerView.
            holder.itemView.setOnClickListener(new TabClickListener(this, holder));
            return holder;
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            tabAdapter.onViewRecycled(holder);
        }
    };

    public TabRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Adapter and layout manager are fixed; the overridden setters reject external ones
        super.setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        super.setAdapter(innerAdapter);

        // indicatorDecoration is declared further down, but Java runs field initializers right
        // after the super constructor and before this body, so it is already non-null here.
        addItemDecoration(indicatorDecoration);

        // Register this tab list with the scroll registry
        if (!this.scrollRegistry.targets.containsKey(this)) {
            RecyclerScrollTarget scrollState = new RecyclerScrollTarget(scrollRegistry, this);
            scrollRegistry.targets.put(this, scrollState);
        }
        ScrollSyncTarget controller = scrollRegistry.targets.get(this);
        if (controller != null) {
            controller.enabled = true;
        }
    }

    public final ScrollSyncRegistry scrollRegistry = new ScrollSyncRegistry();
    public AppBarLayout appBarLayout;
    public int appBarLayoutOffset = 0;
    public int previousPosition = 0;

    /**
     * @param adapter tab Adapter
     */
    public void setTabAdapter(Adapter adapter) {
        this.tabAdapter = adapter;
        notifyTabsChanged();
    }

    /**
     * @param appBarLayout AppBarLayout
     */
    public void setupAppBarLayout(AppBarLayout appBarLayout) {
        // The binding is one-time: any second call throws, even with the same AppBarLayout, while
        // passing null binds nothing.
        if (this.appBarLayout != null) {
            throw new IllegalStateException("setupAppBarLayout()\u65b9\u6cd5\u76ee\u524d\u662f\u4e00\u6b21\u6027\u7684\u3001\u4e0d\u652f\u6301\u4fee\u6539\u7ed1\u5b9a\u7684AppBarLayout");
        } else if (appBarLayout != null) {
            this.appBarLayout = appBarLayout;
            this.appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        }
    }

    public int currentPosition;
    public float pageOffset;

    /**
     * @param pager ViewPager
     */
    public void setupViewPager(ViewPager2 pager) {
        ViewPager2 vp = pager;

        // The adapter must exist first because the tab count is read from it and the data observer
        // is registered on it.
        if (vp.getAdapter() == null) {
            throw new IllegalArgumentException("\u7ed1\u5b9aViewPager2 \u4e4b\u524d\u5c31\u8981\u4e3a\u5b83\u8bbe\u7f6eAdapter");
        } else {
            if (viewPager != null) {
                // Calling again with the same pager does nothing; a different pager throws.
                if (viewPager != vp) {
                    throw new IllegalArgumentException("setupViewPager()\u65b9\u6cd5\u76ee\u524d\u662f\u4e00\u6b21\u6027\u7684\u3001\u4e0d\u652f\u6301\u4fee\u6539\u7ed1\u5b9a\u7684ViewPager2");
                }
            } else {
                viewPager = vp;
                viewPagerAdapter = viewPager.getAdapter();
                // Keep the tab count in sync with the pager's pages
                viewPagerAdapter.registerAdapterDataObserver(dataObserver);

                ScrollSyncRegistry registry = this.scrollRegistry;
                if (viewPager != null) {
                    if (!registry.targets.containsKey(viewPager)) {
                        PagerScrollTarget scrollWatcher = new PagerScrollTarget(registry, viewPager);
                        registry.targets.put(viewPager, scrollWatcher);
                    }
                }

                viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrolled(int position, float offset, int offsetPixels) {
                        // Repeated callbacks with an unchanged position and offset are skipped, so
                        // there is no redundant redraw.
                        if (currentPosition == position && pageOffset == offset) {
                            return;
                        }
                        currentPosition = position;
                        pageOffset = offset;
                        Log.d("TabRecyclerView", "onPageScrolled: " + pageOffset);
                        // Only the decorations are redrawn; tab views are not rebound on scroll.
                        invalidateItemDecorations();
                    }
                });
                notifyTabsChanged();
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void notifyTabsChanged() {
        // For example, a pager adapter with 5 pages plus a set tab adapter gives tabCount 5. If
        // something is missing and the count is already 0, the method returns without notifying.
        boolean ready = viewPager != null && viewPagerAdapter != null && tabAdapter != null;
        if (ready) {
            tabCount = viewPagerAdapter.getItemCount();
        } else if (tabCount != 0) {
            tabCount = 0;
        } else {
            return;
        }

        innerAdapter.notifyDataSetChanged();
    }

    public int getAppBarLayoutOffset() {
        return appBarLayoutOffset;
    }

    public Adapter getTabAdapter() {
        return tabAdapter;
    }


    /**
     * Refreshes the tabs whenever the ViewPager2's adapter data changes.
     */
    public final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyTabsChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyTabsChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyTabsChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyTabsChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyTabsChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyTabsChanged();
        }
    };

    @Deprecated
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        throw new UnsupportedOperationException("TabRecyclerView \u4e0d\u53ef\u4ee5\u6dfb\u52a0\u5916\u90e8Adapter");
    }

    @Deprecated
    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        throw new UnsupportedOperationException("TabRecyclerView \u4e0d\u53ef\u4ee5\u6dfb\u52a0\u5916\u90e8LayoutManager");
    }

    public void setScrollPageAnim(boolean scrollPageAnim) {
        this.scrollPageAnim = scrollPageAnim;
    }

    public static abstract class TabObserver {
        public abstract void onChanged();
    }

    /**
     * Drawers run in list order, so later ones paint over earlier ones.
     */
    public final ArrayList<TabIndicatorDrawer> indicators = new ArrayList<>();
    public final ArrayList<TabObserver> tabObservers = new ArrayList<>();

    public final RectF indicatorRect = new RectF();
    /**
     * Draws beneath the tab views, since onDraw runs before the children are drawn.
     */
    public final ItemDecoration indicatorDecoration = new ItemDecoration() {

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull State state) {
            LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

            // If the current tab is scrolled out of view it has no laid-out view, and no indicator
            // is drawn for that frame.
            View child = linearLayoutManager.findViewByPosition(currentPosition);
            if (child == null || child.getWidth() == 0) {
                return;
            }

            // layout dir
            int layoutDirection = getLayoutDirection();
            // In RTL layouts the next page lies to the left, so the shift is negated.
            float p = (layoutDirection == LAYOUT_DIRECTION_RTL ? -1F : 1F);

            // Shift the indicator by the current page scroll offset
            float viewPosOffset = child.getWidth() * pageOffset * p;
            final float left = child.getLeft() + viewPosOffset;
            final float top = child.getTop();
            final float right = child.getRight() + viewPosOffset;
            final float bottom = child.getBottom();
            indicatorRect.set(left, top, right, bottom);
            for (TabIndicatorDrawer indicator : indicators) {
                // convert rect; draw indicator
                indicator.drawIndicator(c, indicatorRect, appBarLayoutOffset);
            }
        }
    };

    /**
     * Subclasses are added to indicators and receive the tab bounds, already shifted by the page
     * offset, plus the stored AppBarLayout offset.
     */
    public abstract static class TabIndicatorDrawer {
        /**
         * @param c         Canvas
         * @param rect      indicator bounds [left top right bottom]
         * @param appOffset current AppBarLayout offset
         */
        public abstract void drawIndicator(@NonNull Canvas c, @NonNull RectF rect, int appOffset);
    }
}
