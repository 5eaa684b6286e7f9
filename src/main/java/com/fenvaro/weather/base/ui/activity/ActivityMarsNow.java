/*
 * Shows Mars weather over a full-screen MarsView: the view sits beneath the screen's other
 * children, and its events hide the daily list, toggle the title and track load progress. Weather
 * is observed only once the globe reports itself visible. showMarsWeather then either hides the
 * daily button or hands the data to the UI thread. Back closes the open layers one at a time
 * before leaving.
 */
package com.fenvaro.weather.base.ui.activity;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.databinding.ActivityMarsNowBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.view.mars.MarsView;
import com.fenvaro.weather.view.mars.MarsWeaBean;
import com.fenvaro.weather.view.mars.MarsWeaViewModel;

import app.callbacks.MultiRunnable;
import app.callbacks.MultiTargetCallback;
import app.click.MarsClickListener;
import app.click.NavClickListener;
import utils.ListUtils;
import mars.SolsAdapter;
import promotion.config.StatisticsInitializer;

public class ActivityMarsNow extends BaseActivity<ActivityMarsNowBinding> {
    /** Read by MarsWeatherCallback; no value is set yet. */
    public static final int UNSET = -1;

    /**
     * List adapter for the daily sols list, created in initViews.
     */
    public SolsAdapter marsDailyAdapter;
    /**
     * Created in initViews and used by onBackPressed and onDestroy, so those rely on initViews
     * having run.
     */
    public MarsView marsView;

    @Override
    public final void initWindow() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Lays content out under the status and navigation bars and asks for dark navigation bar
        // icons.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }

    @Override
    public final void initViews() {
        // Mirrors the background left to right.
        binding.marsBackground.setRotationY(180);
        binding.rvMarsDaily.setLayoutManager(new LinearLayoutManager(this));
        marsDailyAdapter = new SolsAdapter(this);
        binding.rvMarsDaily.setAdapter(marsDailyAdapter);
        marsView = new MarsView(this);
        // Index 0 puts MarsView beneath the layout's other children, so they draw on top of it.
        binding.marsLayout.addView(marsView, 0);
        // -1 is MATCH_PARENT, so the view fills the layout both ways.
        marsView.setLayoutParams(new FrameLayout.LayoutParams(-1
                , -1));
        marsView.setOnMarsTouchListener(new MarsView.OnMarsEventListener() {
            @Override
            public void onTouch() {
                // Touching the globe hides the daily list if it is open.
                if (binding.rvMarsDaily.getVisibility() == View.VISIBLE) {
                    binding.rvMarsDaily.setVisibility(View.GONE);
                }
            }

            @Override
            public void onMarsVisible(boolean visible) {
                if (visible) {
                    // Weather is observed only after the globe is visible; the observer is bound
                    // to this activity.
                    MarsWeaViewModel.getMarsWeaBeanMutableLiveData().observe(ActivityMarsNow.this, new MultiTargetCallback(ActivityMarsNow.this, 1));
                }
            }

            @Override
            public void onPageVisible(boolean visible) {
                // The title bar is hidden while a MarsView page is showing.
                binding.layoutViewTitle.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void onLoadProgress(int progress) {
                // The animated setProgress overload exists only from API 24 on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.loadingPb.setProgress(progress, true);
                } else {
                    binding.loadingPb.setProgress(progress);
                }

                if (progress == 100) {
                    // At 100 the bar stays for 1.5 seconds, then hides.
                    binding.activityRoot.postDelayed(() -> binding.loadingPb.setVisibility(View.GONE), 1500);
                }
            }
        });
    }

    @Override
    public final void initData() {
        binding.btnDaily.setOnClickListener(new MarsClickListener(this, 2));
        binding.btnBack.setOnClickListener(new NavClickListener(this, 2));
    }

    @Override
    public void onBackPressed() {
        // Back closes, in order, the daily list, then the pane, then the page, and only then
        // leaves.
        if (binding.rvMarsDaily.getVisibility() == View.VISIBLE) {
            binding.rvMarsDaily.setVisibility(View.GONE);
        } else if (marsView.isShowPane()) {
            marsView.closePane();
        } else if (marsView.isShowPage()) {
            marsView.closePage();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        // The script bridge is removed before super.onDestroy, while marsView is still usable.
        marsView.removeJavascript();
        super.onDestroy();
    }

    public static void actionStart(Context context) {
        StatisticsInitializer.launchActivity(context , ActivityMarsNow.class);
    }

    public final void showMarsWeather(MarsWeaBean marsWeaBean) {
        // Null data or an empty sols list hides the daily button; runOnUiThread lets this be
        // called from any thread.
        if (marsWeaBean == null || ListUtils.isEmpty(marsWeaBean.getSols())) {
            runOnUiThread(() -> binding.btnDaily.setVisibility(View.GONE));
            return;
        }
        runOnUiThread(new MultiRunnable(this, marsWeaBean, 0));
    }
}
