/*
 * Hourly forecast screen with three linked parts: a ViewPager2 of hourly pages, a TabRecyclerView
 * tab strip and a collapsing AppBarLayout. initViews builds both adapters from values the subclass
 * supplies, ties the tab strip to the pager and the app bar, adds a rounded indicator, and sets
 * the title bar's minimum height by font scale. The app bar offset listener stores verticalOffset,
 * fadeAlpha and isCollapsed and applies them to the visible tab children and the temperature
 * views. The tab strip's scroll listener applies the same stored values again, so children that
 * scroll into view match the ones already shown.
 */
package com.fenvaro.weather.base.ui.activity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvaro.weather.base.databinding.ActivityWeatherHourlyBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.view.widget.rvvp.TabRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import app.adapters.HourlyForecastAdapter;
import app.adapters.HourlyWeatherAdapter;
import app.callbacks.WeatherObserver;
import app.click.DelayedClickListener;
import display.DensityUtils;
import appbar.AppBarOffsetListener;
import app.util.SettingsPrefs;
import state.live.ModelLiveDataHolder;

import weather.forecast.storm.radar.R;

public abstract class ActivityWeatherHourlyBase<T extends ActivityWeatherHourlyBaseBinding> extends BaseActivity<T> {
    public static final int DEFAULT_POSITION = 0;
    public int currentTab = DEFAULT_POSITION;
    public int lastSelectedTab = -1;
    public HourlyForecastAdapter pagerAdapter;
    public HourlyWeatherAdapter tabAdapter;
    public boolean expanded;
    /**
     * verticalOffset, isCollapsed and fadeAlpha are written only by offsetListener and read by the
     * scroll listener in initData.
     */
    public int verticalOffset;
    public boolean isCollapsed;
    public float fadeAlpha;
    public int savedScrollOffset;

    @Override
    public final void initViews() {
        changeUi();
        viewBinding.titleView.tvTitle.setText(getString(R.string.hourly));
        pagerAdapter = new HourlyForecastAdapter(this, isDarkMode(), getColumnCount(), isTabEnabled(), getTabSpacing());
        viewBinding.hourlyPager.setAdapter(pagerAdapter);
        viewBinding.hourlyPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        Paint indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStrokeJoin(Paint.Join.ROUND);
        indicatorPaint.setStrokeCap(Paint.Cap.ROUND);
        indicatorPaint.setColor(getAccentColor());
        viewBinding.dividerView.setBackgroundColor(getAccentColor());

        Drawable dateBackground = viewBinding.dateTv.getBackground();
        if (dateBackground != null) {
            dateBackground.setColorFilter(new PorterDuffColorFilter(getAccentColor(), PorterDuff.Mode.SRC_IN));
            dateBackground.setAlpha(255);
        }
        tabAdapter = new HourlyWeatherAdapter(this, getAccentColor());
        viewBinding.hourlyRv.setupViewPager(viewBinding.hourlyPager);
        viewBinding.hourlyRv.setTabAdapter(tabAdapter);
        viewBinding.hourlyRv.setupAppBarLayout(viewBinding.appBar);
        if (rtl) {
            viewBinding.titleView.btnBack.setRotation(180);
        }
        // Posting defers refreshData to a later pass of the main thread, after initViews has
        // returned.
        viewBinding.tempTv.post(this::refreshData);
        // 18 dp converted to pixels. RoundIndicatorDrawer uses it to raise the indicator's bottom
        // edge.
        int indicatorPadding = (int) DensityUtils.dpToPx(18);
        viewBinding.hourlyRv.indicators.add(new RoundIndicatorDrawer(indicatorPadding, indicatorPaint));
        float fontScale = SettingsPrefs.getFontScale();
        // Only the listed preset scales match, because the test is exact float equality. Any other
        // value falls through to 130 dp. For example, a scale of 1.0 gives 128 dp.
        if (fontScale == 1.45f){
            viewBinding.contentTitleBar.setMinimumHeight((int) DensityUtils.dpToPx(142));
        } else if (fontScale == 1.3f){
            viewBinding.contentTitleBar.setMinimumHeight((int) DensityUtils.dpToPx(136));
        } else if (fontScale == 1.15f){
            viewBinding.contentTitleBar.setMinimumHeight((int) DensityUtils.dpToPx(132));
        } else if (fontScale == 1.0f){
            viewBinding.contentTitleBar.setMinimumHeight((int) DensityUtils.dpToPx(128));
        } else if (fontScale == 0.85f){
            viewBinding.contentTitleBar.setMinimumHeight((int) DensityUtils.dpToPx(120));
        } else {
            viewBinding.contentTitleBar.setMinimumHeight((int) DensityUtils.dpToPx(130));
        }
        // The current city's hours fill the pager and the tab strip.
        ModelLiveDataHolder.modelLiveData.observe(this, new WeatherObserver(this, 0));
        // The banner loads 600 ms later on the thread that runs initViews.
        new Handler().postDelayed(this::loadBanner, 600);
    }

    @Override
    public final void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(new DelayedClickListener() {
            @Override
            public void onClickDelayed(View view) {
                finish();
            }
        });
        // offsetListener is a field, so this one instance receives every offset change of the app
        // bar.
        viewBinding.appBar.addOnOffsetChangedListener(offsetListener);

        viewBinding.hourlyRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Reapplies the stored app bar values to every visible child. The values match
                // what offsetListener last set, except that the temperature text uses isCollapsed
                // instead of the live state.
                for (int i = 0; i < viewBinding.hourlyRv.getChildCount(); i++) {
                    viewBinding.hourlyRv.getChildAt(i).setTranslationY(Math.abs(verticalOffset));
                    viewBinding.hourlyRv.getChildAt(i).findViewById(R.id.item_curve_temp).setAlpha(fadeAlpha);
                    viewBinding.hourlyRv.getChildAt(i).findViewById(R.id.item_tv_date).setTranslationY(verticalOffset);
                    viewBinding.hourlyRv.getChildAt(i).findViewById(R.id.item_temp_tv).setVisibility(isCollapsed ? View.VISIBLE : View.INVISIBLE);
                }
            }
        });
    }

    public final AppBarOffsetListener offsetListener = new AppBarOffsetListener() {
        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, State state, int offset) {
            verticalOffset = offset;
            // AppBarLayout offsets run from 0 down to minus the scroll range. With a range of 300,
            // an offset of -150 gives 0.85 - 0.5 = 0.35, and -300 gives -0.15, which is clamped to
            // 0. The EXPANDED branch below overrides this to 1.
            fadeAlpha = Math.max(0.85f - (float) Math.abs(offset) / (1.0f * appBarLayout.getTotalScrollRange()), 0);
            if (state == State.EXPANDED) {
                expanded = true;
                isCollapsed = false;
                fadeAlpha = 1;
                // Full expansion resets the curve alpha and the date offset on the visible
                // children.
                for (int i = 0; i < viewBinding.hourlyRv.getChildCount(); i++) {
                    viewBinding.hourlyRv.getChildAt(i).findViewById(R.id.item_curve_temp).setAlpha(1);
                    viewBinding.hourlyRv.getChildAt(i).findViewById(R.id.item_tv_date).setTranslationY(0);
                }
                viewBinding.tempTv.setAlpha(1);
                viewBinding.feelLikeTempTv.setAlpha(1);
            } else {
                expanded = false;
                // States between expanded and collapsed leave both flags false.
                isCollapsed = state == State.COLLAPSED;
            }
            tabAdapter.checkOverlay = expanded;

            // When the tab adapter reports an overlay, the strip is moved one pixel to the side.
            if (tabAdapter.overlay) {
                viewBinding.hourlyRv.scrollBy(1, 0);
            }

            for (int i = 0; i < viewBinding.hourlyRv.getChildCount(); i++) {
                // Each child moves down by |offset| while its date label moves by offset, which is
                // up by the same amount, so the date keeps its place on screen.
                viewBinding.hourlyRv.getChildAt(i).setTranslationY(Math.abs(offset));
                viewBinding.hourlyRv.getChildAt(i).findViewById(R.id.item_curve_temp).setAlpha(fadeAlpha);
                viewBinding.hourlyRv.getChildAt(i).findViewById(R.id.item_tv_date).setTranslationY(offset);
                // The per-item temperature shows only in the fully collapsed state.
                viewBinding.hourlyRv.getChildAt(i).findViewById(R.id.item_temp_tv).setVisibility(state == State.COLLAPSED ? View.VISIBLE : View.INVISIBLE);
            }
            viewBinding.tempTv.setTranslationY(Math.abs(offset));
            viewBinding.feelLikeTempTv.setTranslationY(Math.abs(offset));
            viewBinding.tempTv.setAlpha(fadeAlpha);
            viewBinding.feelLikeTempTv.setAlpha(fadeAlpha);
        }
    };

    public abstract int getAccentColor();

    public abstract boolean isDarkMode();

    public abstract void refreshData();

    public abstract int getColumnCount();

    public abstract boolean isTabEnabled();

    public abstract int getTabSpacing();

    public abstract void changeUi();

    /**
     * Draws the tab indicator as a rounded rectangle with corner radii of 6 px. It first raises
     * the rectangle's bottom edge by indicatorPadding + 5 px, changing the passed RectF in place.
     * For example, a padding of 36 px raises the bottom by 41 px.
     */
    public static final class RoundIndicatorDrawer extends TabRecyclerView.TabIndicatorDrawer {

        public final int indicatorPadding;
        public final Paint paint;

        public RoundIndicatorDrawer(int indicatorPadding, Paint paint) {
            this.indicatorPadding = indicatorPadding;
            this.paint = paint;
        }

        @Override
        public final void drawIndicator(Canvas canvas, RectF indicatorRect, int tabOffsetX) {
            Log.d("ActivityWeatherHourlyBa", "onDraw: " + Math.abs(tabOffsetX));
            indicatorRect.bottom -= (float) (indicatorPadding + 5);
            canvas.drawRoundRect(indicatorRect, 6, 6, paint);
        }
    }

}
