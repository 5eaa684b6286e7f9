/*
 * Daily forecast screen: a row of day tabs (TabRecyclerView) inside an app bar drives a horizontal
 * ViewPager2. initViews builds the pager adapter, starts a DailyPacketTask for the current city on
 * the thread pool, and sets up the tab row with a rounded indicator and a minimum height chosen by
 * font scale. It also observes the shared model. appBarListener stores verticalOffset and
 * alphaFactor, and the scroll listener reapplies them, so tabs that scroll into view match the
 * ones already shown. onDestroy clears the static recycled-view lists of the two daily fragments.
 */
package com.fenvaro.weather.base.ui.activity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import daily.DailyPacketTask;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.DailyForecastAdapter2;
import app.adapters.HomePagerAdapter;
import app.click.NavigationClickListener2;
import app.util.AppExecutors;
import app.util.SettingsPrefs;
import app.weather.daily.DailyDetailFragment;
import app.weather.daily.DailyHourlyFragment;

import appbar.AppBarOffsetListener;

import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.base.databinding.ActivityWeatherDailyBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.view.widget.rvvp.TabRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import display.DensityUtils;

import moonphase.listeners.ObserverDispatcher;

import state.live.ModelLiveDataHolder;

import weather.forecast.storm.radar.R;

public abstract class ActivityWeatherDailyBase<T extends ActivityWeatherDailyBaseBinding> extends BaseActivity<T> {

    public DailyForecastAdapter2 tabAdapter;
    public HomePagerAdapter pagerAdapter;
    /**
     * Both fields are written by appBarListener and read by the tab row's scroll listener.
     * alphaFactor is the fade applied to each tab's curve view, and verticalOffset is the last app
     * bar offset.
     */
    public float alphaFactor;
    public int verticalOffset;

    public int pageStyle = 0;
    /**
     * Passed to HomePagerAdapter as the number of pages.
     */
    public int pageCount = 2;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // These lists are static and outlive the activity. Clearing them keeps views built for
        // this instance from being reused by a later one.
        DailyDetailFragment.recycledViews.clear();
        DailyHourlyFragment.recycledViews.clear();
    }

    @Override
    public final void initViews() {
        changeUi();
        viewBinding.titleView.tvTitle.setText(getString(R.string.daily));
        if (rtl) {
            viewBinding.titleView.btnBack.setRotation(180);
        }
        // switchStyle lets the subclass update its style and then returns false, so the adapter
        // always receives false here.
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), getLifecycle(), switchStyle(), pageCount);
        viewBinding.dailyPager.setAdapter(pagerAdapter);
        viewBinding.dailyPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // The packet is built for the city id currently saved in settings, and the task runs on a
        // worker thread.
        AppExecutors.getInstance().fixedThreadPool.execute(() -> new DailyPacketTask(this, new WeatherPacket(SettingsPrefs.getCurrentCityId()), 1).run());

        Paint indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStrokeJoin(Paint.Join.ROUND);
        indicatorPaint.setStrokeCap(Paint.Cap.ROUND);
        // The same divider colour is used for both the indicator paint and the divider view.
        indicatorPaint.setColor(getDividerColor());
        viewBinding.dividerView.setBackgroundColor(getDividerColor());
        tabAdapter = new DailyForecastAdapter2(this);
        viewBinding.dailyRv.setScrollPageAnim(true);
        // The tab row is tied to the pager and to the app bar so that tab selection and page
        // changes follow each other.
        viewBinding.dailyRv.setupViewPager(viewBinding.dailyPager);
        viewBinding.dailyRv.setTabAdapter(tabAdapter);
        viewBinding.dailyRv.setupAppBarLayout(viewBinding.appBar);
        viewBinding.dailyRv.indicators.add(new PaintIndicator(indicatorPaint));
        float scaleValue = SettingsPrefs.getFontScale();
        // These are exact float comparisons against fixed scale steps. Any other value falls back
        // to 95 dp, the same as scale 1.0. For example, a scale of 1.15 gives 104 dp and 1.2 gives
        // 95 dp.
        if (scaleValue == 1.45F) {
            viewBinding.dailyRv.setMinimumHeight((int) DensityUtils.dpToPx(114));
        } else if (scaleValue == 1.3F) {
            viewBinding.dailyRv.setMinimumHeight((int) DensityUtils.dpToPx(108));
        } else if (scaleValue == 1.15F) {
            viewBinding.dailyRv.setMinimumHeight((int) DensityUtils.dpToPx(104));
        } else if (scaleValue == 1.0F) {
            viewBinding.dailyRv.setMinimumHeight((int) DensityUtils.dpToPx(95));
        } else if (scaleValue == 0.85F) {
            viewBinding.dailyRv.setMinimumHeight((int) DensityUtils.dpToPx(90));
        } else {
            viewBinding.dailyRv.setMinimumHeight((int) DensityUtils.dpToPx(95));
        }
        ModelLiveDataHolder.modelLiveData.observe(this, new ObserverDispatcher(this, 1));
    }

    public int getPageContentBg() {
        return getContentBgColor();
    }

    public boolean isAnimIcon() {
        return shouldAnimateIcon();
    }

    public abstract String getTitleText();

    public abstract int getContentBgColor();

    public abstract int getDividerColor();

    public abstract boolean shouldAnimateIcon();

    public abstract void refreshDailyData();

    public abstract void updateSwitchStyle();

    public abstract void changeUi();

    /**
     * The subclass hook always runs, but the result is always false.
     */
    public boolean switchStyle(){
        updateSwitchStyle();
        return false;
    }

    /**
     * Stores the offset and sets alphaFactor = max(0.85 - |offset| / totalScrollRange, 0), or 1 when
     * fully expanded. For
     * example, with a range of 200, an offset of -50 gives 0.6 and -200 gives 0.
     */
    public final AppBarOffsetListener appBarListener = new AppBarOffsetListener() {
        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
            ActivityWeatherDailyBase.this.verticalOffset = verticalOffset;
            alphaFactor = Math.max(0.85f - Math.abs(verticalOffset) / (appBarLayout.getTotalScrollRange() * 1.0f), 0);
            // In the expanded state alpha is forced to 1 before the loop below, so the loop also
            // applies 1.
            if (state == State.EXPANDED) {
                alphaFactor = 1;
                for (int i = 0; i < viewBinding.dailyRv.getChildCount(); i++) {
                    View dateView = viewBinding.dailyRv.getChildAt(i).findViewById(R.id.daily_item_curve_temp);
                    dateView.setAlpha(1);
                }
            }

            for (int i = 0; i < viewBinding.dailyRv.getChildCount(); i++) {
                // Each visible tab is shifted down by the absolute offset. Every child must
                // contain daily_item_curve_temp, otherwise setAlpha is called on null.
                viewBinding.dailyRv.getChildAt(i).setTranslationY(Math.abs(verticalOffset));
                View dateView = viewBinding.dailyRv.getChildAt(i).findViewById(R.id.daily_item_curve_temp);
                dateView.setAlpha(alphaFactor);
            }
        }
    };

    @Override
    public final void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(new NavigationClickListener2(this, 2));
        viewBinding.appBar.addOnOffsetChangedListener(appBarListener);
        // Children brought in by horizontal scrolling do not carry the earlier translation and
        // alpha, so the stored values are reapplied on every scroll.
        viewBinding.dailyRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                for (int i = 0; i < viewBinding.dailyRv.getChildCount(); i++) {
                    viewBinding.dailyRv.getChildAt(i).setTranslationY(Math.abs(verticalOffset));
                    View dateView = viewBinding.dailyRv.getChildAt(i).findViewById(R.id.daily_item_curve_temp);
                    dateView.setAlpha(alphaFactor);
                }
            }
        });
    }


    /** Draws the selected day's tab background as a rounded rectangle. */
    public static final class PaintIndicator extends TabRecyclerView.TabIndicatorDrawer {
        public final Paint paint;

        public PaintIndicator(Paint paint) {
            this.paint = paint;
        }

        @Override
        public void drawIndicator(Canvas canvas, RectF rect, int appOffset) {
            // The corner radii are 12 in canvas units, and appOffset is not used.
            canvas.drawRoundRect(rect, 12, 12, paint);
        }
    }
}
