/*
 * Launch screen that shows an animated splash. onBeforeLoad sets the splash and ad-request
 * durations; showLoadingBar then inflates a layout and fills it from the subclass's
 * LaunchAnimConfig. With a null config the method returns before setContentView, so this layout is
 * never shown, and any failure during setup is caught and printed. onDestroy cancels the animation
 * if the binding exists.
 */
package com.fenvaro.weather.base.ui.activity;

import android.content.res.ColorStateList;
import android.graphics.Color;

import com.fenvaro.weather.base.databinding.LayoutLauncherAnimViewBinding;

public abstract class ActivityWeatherLaunchAnimBase extends ActivityWeatherLaunchBase {

    public LayoutLauncherAnimViewBinding binding;

    @Override
    public final void onBeforeLoad() {
        SPLASH_DURATION_TIME = 5000L;
        REQUEST_ADS_DURATION_TIME = 1500L;
    }

    @Override
    public final void showLoadingBar() {
        try {
            binding = LayoutLauncherAnimViewBinding.inflate(getLayoutInflater());
            LaunchAnimConfig config = getAnimConfig();
            if (config == null) {
                return;
            }

            // 设置动画
            if (config.animationFile != null) {
                binding.ivAnim.setAnimation(config.animationFile);
                binding.ivAnim.playAnimation();
            }

            // 设置背景
            if (config.backgroundRes != 0) {
                // A backgroundRes of 0 keeps the layout's own background.
                binding.getRoot().setBackgroundResource(config.backgroundRes);
            }

            // 设置应用名称
            binding.tvAppName.setText(config.appName);
            binding.tvAppName.setTextColor(Color.WHITE);
            binding.tvLoadingCity.setTextColor(Color.WHITE);
            // The layout goes on screen here; the progress bar is set up afterward, while it is
            // already showing.
            setContentView(binding.getRoot());

            // 配置进度条
            binding.progressBar.setIndeterminateTintList(config.progressTint);
            binding.progressBar.setIndeterminate(true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.ivAnim.cancelAnimation();
        }
    }

    public abstract LaunchAnimConfig getAnimConfig();

    public static final class LaunchAnimConfig {

        /**
         * The default animation asset. Setting this to null skips both setAnimation and
         * playAnimation.
         */
        public String animationFile = "loading_02.json";

        public String appName;

        public ColorStateList progressTint = ColorStateList.valueOf(Color.WHITE);

        public int backgroundRes;
    }
}
