/*
 * Cross-fades the weather background while the user swipes the main pager. A drag start locks the
 * activity's background and records the page; each scroll callback works out current and next page
 * from the swipe direction, rebuilds both layers once per page pair through switchAnimation and
 * passes the offset to setTransition. When the pager comes to rest, the controller settles on the
 * selected page's weather type and the lock is released.
 */
package app.weather.pager;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.fenvaro.weather.databinding.ActivityWeatherMainBinding;
import com.fenvaro.weather.ui.main.ActivityWeatherMain;

public final class WeatherPageChangeListener implements ViewPager.OnPageChangeListener {

    public final ActivityWeatherMain activity;
    /**
     * Page pair whose layers were last built; settledPosition is reset to -1 at drag start to
     * force one rebuild on the first scroll.
     */
    public int settledPosition;
    private int settledNextPosition;
    public int currentPosition;
    public int nextPosition;
    public float positionOffset;


    public WeatherPageChangeListener(ActivityWeatherMain activity) {
        this.activity = activity;
    }


    @Override
    public void onPageScrollStateChanged(int scrollState) {
        // State 1 is dragging; the page is recorded only once per gesture, while the lock is off.
        if (scrollState == 1) {
            Log.i("coo-viewpager", "--- scrollState draggind -----");
            if (!this.activity.backgroundLocked) {
                this.activity.backgroundLocked = true;
                this.currentPosition = ((ActivityWeatherMainBinding) this.activity.viewBinding).mainContent.mainViewpager.getCurrentItem();
                this.settledPosition = -1;
            }

        } else if (scrollState == 0 && this.activity.backgroundLocked) {
            // Pruning to the selected type comes before showBackground, so slot 0 already matches
            // and showBackground only updates the nav background and rain without a second fade. A
            // missing page gives -1, which showBackground ignores.
            int currentItem = ((ActivityWeatherMainBinding) this.activity.viewBinding).mainContent.mainViewpager.getCurrentItem();
            Log.i("coo-viewpager", "selected " + currentItem);
            WeatherMainPager pager = this.activity.pagerAdapter.getPage(currentItem);
            int weather = pager != null ? pager.getWeatherKey() : -1;
            this.activity.backgroundHelper.onPositionSelected(weather);
            this.activity.backgroundHelper.showBackground(weather);
            this.activity.backgroundLocked = false;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (this.activity.backgroundLocked) {
            Log.i("coo-viewpager", "position = " + position + ",positionOffset = " + positionOffset);
            // ViewPager reports the left page of the visible pair, so a swipe back makes current
            // position plus 1 and next position, with the offset inverted: from page 3, position 2
            // at offset 0.9 becomes current 3, next 2, offset 0.1.
            if (position < this.currentPosition) {
                this.currentPosition = position + 1;
                this.nextPosition = position;
                positionOffset = 1.0F - positionOffset;
            } else {
                if (this.currentPosition != position) {
                    this.currentPosition = position;
                }

                this.nextPosition = position + 1;
            }

            this.positionOffset = positionOffset;
            Log.i("coo-viewpager", "curposition = " + position + ",nextPosition =" + this.nextPosition);
            // Rebuild the two layers only once per new pair of current and next page. Skip this while the offset is
            // about 0 and the pager is still at rest.
            if ((this.settledPosition != this.currentPosition || this.settledNextPosition != this.nextPosition) && this.positionOffset > 0.001f) {
                WeatherMainPager curPager = this.activity.pagerAdapter.getPage(this.currentPosition);
                int curType = curPager != null ? curPager.getWeatherKey() : -1;
                WeatherMainPager nextPager = this.activity.pagerAdapter.getPage(this.nextPosition);
                int nextType = nextPager != null ? nextPager.getWeatherKey() : -1;
                this.activity.backgroundHelper.switchAnimation(curType, nextType);
                BackgroundAnimController controller = this.activity.backgroundHelper;
                // Each page's shadow level is doubled for setAnimAlpha, matching setProgress: a
                // level of 0.3 leaves that layer's animations at 0.4 alpha.
                float alpha1 = curPager != null ? curPager.touchDownY : 0.0F;
                float alpha2 = nextPager != null ? nextPager.touchDownY : 0.0F;
                if (controller.binding.divAnimPre.getChildCount() > 0) {
                    WeatherBackgroundView v = (WeatherBackgroundView) controller.binding.divAnimPre.getChildAt(0);
                    v.setAnimAlpha(alpha1 * 2);
                }

                if (controller.binding.divAnimPre.getChildCount() > 1) {
                    WeatherBackgroundView v = (WeatherBackgroundView) controller.binding.divAnimPre.getChildAt(1);
                    v.setAnimAlpha(alpha2 * 2);
                }

                // Later callbacks for the same pair of pages skip the rebuild.
                this.settledPosition = this.currentPosition;
                this.settledNextPosition = this.nextPosition;
            }

            if (this.positionOffset > 0.001f) {
                this.activity.backgroundHelper.setTransition(this.positionOffset);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {

    }
}
