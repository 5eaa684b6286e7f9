/*
 * Shows a theme picker with three preview images in a ViewPager2 and a row of 8dp dot indicators,
 * one per preview, that track the selected page. The pager opens on the theme index saved in
 * SettingsPrefs. The apply and back buttons hand their clicks to listeners built with this
 * activity, and the back arrow is mirrored for right-to-left layouts.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.databinding.ActivityIndexThemeBinding;

import app.util.SettingsPrefs;
import app.click.AlarmClickListener;
import app.click.ClickDispatcher;
import app.callbacks.ActivityCallbackObserver;
import app.forecast.ThemeAdapter;
import display.DensityUtils;
import promotion.config.StatisticsInitializer;
import state.live.IntegerLiveDataHolder;
import weather.forecast.storm.radar.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题样式页面
 */
public class ActivityIndexTheme extends BaseActivity<ActivityIndexThemeBinding> {

    public static final int APPLY_THEME_CODE = 136;

    public static void actionStart(Context context) {
        StatisticsInitializer.launchActivity(context, ActivityIndexTheme.class);
    }

    @Override
    public final void initViews() {
        IntegerLiveDataHolder.integerLiveData.observe(this, new ActivityCallbackObserver(this, 2));
        viewBinding.mainTitle.tvTitle.setText(R.string.co_theme_style);
        viewBinding.activityRoot.setBackgroundColor(getResources().getColor(R.color.background_shadow));

        // The preview list sets both the number of dots and the number of pager pages, so adding a
        // theme here adds a matching dot.
        List<Integer> previewList = new ArrayList<>();
        previewList.add(R.mipmap.img_theme_01);
        previewList.add(R.mipmap.img_theme_02);
        previewList.add(R.mipmap.img_theme_03);

        for (int i = 0; i < previewList.size(); i++) {
            ImageView imageView = (ImageView) LayoutInflater.from(this).inflate(R.layout.layout_tab_widget_add, viewBinding.tabLayout, false);
            // Every dot starts with the "on" icon. Only onPageSelected switches all but the
            // current one to the plain icon.
            imageView.setImageResource(R.mipmap.icon_widgets_point_on);
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            lp.width = (int) DensityUtils.dpToPx(8);
            lp.height = (int) DensityUtils.dpToPx(8);
            imageView.setLayoutParams(lp);
            viewBinding.tabLayout.addView(imageView);
        }

        ThemeAdapter adapter = new ThemeAdapter(this);
        viewBinding.pageTheme.setAdapter(adapter);
        // The adapter is attached before its list is filled, so notifyDataSetChanged is needed for
        // the pager to see the three pages.
        adapter.themeIds.clear();
        adapter.themeIds.addAll(previewList);
        adapter.notifyDataSetChanged();

        viewBinding.pageTheme.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public final void onPageSelected(int position) {
                // Dot i stands for page i because the dots were added in preview order. For
                // example, selecting position 2 lights the third dot and dims the first two.
                for (int i = 0; i < viewBinding.tabLayout.getChildCount(); i++) {
                    if (position == i) {
                        ((ImageView) viewBinding.tabLayout.getChildAt(i)).setImageResource(R.mipmap.icon_widgets_point_on);
                    } else {
                        ((ImageView) viewBinding.tabLayout.getChildAt(i)).setImageResource(R.mipmap.icon_widgets_point);
                    }
                }
            }
        });

        viewBinding.btnApply.setOnClickListener(new AlarmClickListener(this, 6));

        // The page callback is registered before this, so a move to the saved theme can update the
        // dots. The saved value is used directly as a page index and is expected to be 0, 1 or 2.
        int defaultTheme = SettingsPrefs.getTheme();
        viewBinding.pageTheme.setCurrentItem(defaultTheme);
    }

    @Override
    public final void initData() {
        if (isRTL()) {
            // A rotationY of 180 mirrors the back arrow for right-to-left layouts.
            viewBinding.mainTitle.btnBack.setRotationY(180);
        }
        viewBinding.mainTitle.btnBack.setOnClickListener(new ClickDispatcher(this, 6));
    }
}
