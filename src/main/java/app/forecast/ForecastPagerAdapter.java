/*
 * Pages prebuilt WeatherMainPager objects by handing each one's root view to the pager container.
 * instantiateItem detaches that view from any earlier parent before adding it. destroyItem stops
 * the page's ads and updates and then removes its view. Views are matched to their objects by
 * identity.
 */
package app.forecast;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;

import androidx.viewpager.widget.PagerAdapter;
import app.weather.pager.WeatherMainPager;

public final class ForecastPagerAdapter extends PagerAdapter {
    public final ArrayList pages = new ArrayList();

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            // The range check skips page cleanup for positions no longer in pages, but the view is
            // still removed; any exception is printed rather than thrown.
            if (position < this.pages.size() && position >= 0) {
                WeatherMainPager fragmentMain = (WeatherMainPager) this.pages.get(position);
                if (fragmentMain != null) {
                    fragmentMain.destroyAds();
                    fragmentMain.cancelUpdate();
                }
            }

            container.removeView((View) object);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        WeatherMainPager fragment = (WeatherMainPager) this.pages.get(position);
        View fragmentRootView = fragment.rootView;
        // A View can have only one parent, and addView throws IllegalStateException for a view
        // still attached elsewhere, so it is detached first.
        ViewParent viewParent = fragmentRootView.getParent();
        if (viewParent != null) {
            ((ViewGroup) viewParent).removeView(fragmentRootView);
        }

        container.addView(fragmentRootView);
        return fragmentRootView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // -1 is PagerAdapter.POSITION_UNCHANGED, and -2 is POSITION_NONE, which tells the pager to
        // remove the page.
        return pages.contains(object) ? -1 : -2;
    }

    public WeatherMainPager getPage(int position) {
        // Returns null for an out-of-range position instead of throwing.
        return position >= 0 && position < this.pages.size() ? (WeatherMainPager) this.pages.get(position) : null;
    }


}
