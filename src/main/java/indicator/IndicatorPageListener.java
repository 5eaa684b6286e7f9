/*
 * Forwards every scroll step of the city pager to a ViewPagerIndicator, so the indicator slides
 * along with the finger instead of jumping only once a page is selected.
 */
package indicator;

import androidx.viewpager.widget.ViewPager;

import com.fenvaro.weather.view.widget.view.ViewPagerIndicator;

/**
 * Moves the page indicator along with the city pager.
 */
public final class IndicatorPageListener extends ViewPager.SimpleOnPageChangeListener {
    private final ViewPagerIndicator indicator;

    public IndicatorPageListener(ViewPagerIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the left page in view and positionOffset how far (0 to 1) it has moved
        // toward the next; halfway from page 2 to page 3 gives 2 and 0.5.
        indicator.setPosition(position, positionOffset);
    }
}
