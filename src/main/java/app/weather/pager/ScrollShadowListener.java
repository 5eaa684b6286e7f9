/*
 * Turns the main recycler's vertical scrolling into a background shadow level for the activity and
 * moves the data-source banner with the content, hiding it once scrolled past its bottom.
 */
package app.weather.pager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollShadowListener  extends RecyclerView.OnScrollListener {
    public final  WeatherMainPager pager;


    public ScrollShadowListener(WeatherMainPager pager) {
        this.pager = pager;
    }

    /**
     * 向上滑动，touchDownY 会增加
     */
    @Override
    public void onScrolled( RecyclerView view,  int dx, int dy) {
        WeatherMainPager p = pager;
        p.touchDownX += (float)dy;
        // The level is total scroll over 1500, capped at 1 and floored at 0.05: 600 px gives 0.4,
        // 30 px gives 0.05.
        p.touchDownY = Math.min((float)p.touchDownX / (float)1500, 1.0F);
        if (p.touchDownY < 0.05) {
            p.touchDownY = 0.05F;
        }

        p.activityRef.get().updateBackgroundShadow(p.touchDownY);
        p.binding.datasourceWantChangeLayout.scrollBy(0, dy);
        p.dragState -= dy;
        if (Math.abs(p.dragState) >= p.binding.datasourceWantChangeLayout.getBottom()) {
            p.binding.datasourceWantChangeLayout.setVisibility(View.GONE);
        }

    }
}
