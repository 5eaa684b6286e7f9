/*
 * Background opacity settings screen: initData reads the saved alpha fraction, scales it by 100
 * onto a bubble seek bar, applies it to two shadow background views and a percent label, then
 * previews drags live on those views and saves the fraction when a drag finishes. Every override
 * here is final, so subclasses cannot change this flow.
 */
package com.fenvaro.weather.base.ui.activity;

import android.view.View;

import app.util.SettingsPrefs;
import com.fenvaro.weather.base.databinding.ActivityBackgroundAlphaBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.view.widget.seek.BubbleSeekBar;
import androidx.preference.PreferenceManager;
import moonphase.listeners.SwitchClickListener;
import analytics.AnalyticsTracker;
import events.IntentHandler;
import weather.forecast.storm.radar.R;

import java.util.Objects;

public abstract class ActivityBackgroundAlphaBase<T extends ActivityBackgroundAlphaBaseBinding> extends BaseActivity<T> {
    public static final int ZERO = 0;

    /**
     * Final and empty, so nothing runs at this hook for this screen and subclasses cannot add to
     * it.
     */
    @Override
    public final void onPreCreate() {
    }

    @Override
    public final void initViews() {
        ((ActivityBackgroundAlphaBaseBinding)this.viewBinding).titleView.tvTitle.setText(this.getString(R.string.co_background_opacity));
    }

    @Override
    public final void initData() {
        ((ActivityBackgroundAlphaBaseBinding)this.viewBinding).titleView.btnBack.setOnClickListener(new SwitchClickListener(this, 1));
        // The alpha is stored as a fraction, default 0.5, and multiplied by 100 for the bar and
        // label, so 0.5 shows as progress 50 and "50 %".
        float backgroundAlpha = PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).getFloat("setting_background_alpha", 0.5F);
        ((ActivityBackgroundAlphaBaseBinding)this.viewBinding).backgroundAlphaSeek.setProgress(backgroundAlpha * 100.0F);
        ((ActivityBackgroundAlphaBaseBinding)this.viewBinding).viewShadowBackground.setAlpha(backgroundAlpha);
        ((ActivityBackgroundAlphaBaseBinding)this.viewBinding).viewScrollShadowBackground.setAlpha(backgroundAlpha);
        ((ActivityBackgroundAlphaBaseBinding)this.viewBinding).backgroundAlphaValue.setText((int)(backgroundAlpha * 100.0F) + "" + " %");
        ((ActivityBackgroundAlphaBaseBinding)this.viewBinding).backgroundAlphaValue.setVisibility(View.VISIBLE);
        ((ActivityBackgroundAlphaBaseBinding)this.viewBinding).backgroundAlphaSeek.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(int progress, float progressFloat) {
                // Integer progress is turned back into a fraction, 73 giving 0.73; a negative
                // progress sets both views to 0 instead.
                float alpha = (float)progress / 100.0F;
                if (alpha < 0.0F) {
                    ((ActivityBackgroundAlphaBaseBinding)ActivityBackgroundAlphaBase.this.viewBinding).viewShadowBackground.setAlpha(0.0F);
                    ((ActivityBackgroundAlphaBaseBinding)ActivityBackgroundAlphaBase.this.viewBinding).viewScrollShadowBackground.setAlpha(0.0F);
                } else {
                    ((ActivityBackgroundAlphaBaseBinding)ActivityBackgroundAlphaBase.this.viewBinding).viewShadowBackground.setAlpha(alpha);
                    ((ActivityBackgroundAlphaBaseBinding)ActivityBackgroundAlphaBase.this.viewBinding).viewScrollShadowBackground.setAlpha(alpha);
                }

                ((ActivityBackgroundAlphaBaseBinding)ActivityBackgroundAlphaBase.this.viewBinding).backgroundAlphaValue.setText(progress + " %");
                ((ActivityBackgroundAlphaBaseBinding)ActivityBackgroundAlphaBase.this.viewBinding).backgroundAlphaValue.setVisibility(View.GONE);
            }

            @Override
            public void onActionUp() {
            }

            @Override
            public void onProgressFinished(int progress, float progressFloat) {
                // Saved as progress / 100, the same fraction scale read in initData; the bar's
                // float value is not used, so saving follows the integer progress.
                PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putFloat("setting_background_alpha", (float)progress / 100.0F).apply();
                ((ActivityBackgroundAlphaBaseBinding)ActivityBackgroundAlphaBase.this.viewBinding).backgroundAlphaValue.setVisibility(View.VISIBLE);

                for (IntentHandler handler : AnalyticsTracker.listeners) {
                    Objects.requireNonNull(handler);  // throws NullPointerException if handler is null
                }
            }
        });
    }
}
