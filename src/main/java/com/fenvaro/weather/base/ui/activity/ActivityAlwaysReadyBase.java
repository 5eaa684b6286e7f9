/*
 * Settings screen for the coat, umbrella and sunscreen options: initViews fills three bubble seek
 * bars, their labels and five checkboxes from SharedPreferences and SettingsPrefs, and initData
 * attaches the listeners that persist changes. The coat threshold is stored in one temperature
 * scale, converted for display when the unit setting is not 0, and converted back before saving.
 * setOptionEnabled ties each checkbox to its bar's enabled state and colors, and for the umbrella
 * also keeps the rain and snow boxes consistent. Subclasses only supply changeUiStyle, which runs
 * after every value is set.
 */
package com.fenvaro.weather.base.ui.activity;

import android.widget.CheckBox;


import app.callbacks.CoatCheckListener;
import app.callbacks.RainUmbrellaCheckListener;
import app.callbacks.ScrollInsetCallback;
import app.callbacks.SnowUmbrellaCheckListener;
import app.callbacks.SunscreenCheckListener;
import app.callbacks.UmbrellaCheckListener;
import app.click.AlarmClickListener;
import app.click.ActionClickListener2;
import app.click.DialogClickListener;
import app.click.NavClickListener;
import app.click.RouterClickListener;
import app.click.SwitchedClickListener;
import app.click.TrendClickListener;
import app.util.SettingsPrefs;
import app.util.TemperatureFormatter;
import com.fenvaro.weather.base.databinding.ActivityAlwaysReadyBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.view.widget.seek.BubbleSeekBar;
import androidx.preference.PreferenceManager;
import analytics.AnalyticsTracker;
import widget.seekbar.state.BubbleSeekBarState;
import weather.forecast.storm.radar.R;

import java.util.Locale;

/**
 * Generic over the binding type so subclasses can use a binding derived from
 * ActivityAlwaysReadyBaseBinding; every view access below goes through that base binding.
 */
public abstract class ActivityAlwaysReadyBase<T extends ActivityAlwaysReadyBaseBinding> extends BaseActivity<T> {
    public static final int ALWAYS_READY = -1;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnalyticsTracker.logSettingChanged(ALWAYS_READY);
    }

    @Override
    public final void initViews() {
        this.viewBinding.titleView.tvTitle.setText(this.getString(R.string.co_always_ready));
        // Range labels show the coat bar's fixed ends, -1 and 20, through the same formatter used
        // for the current value.
        this.viewBinding.tvCoatLower.setText(TemperatureFormatter.formatTemperature(-1.0D));
        this.viewBinding.tvCoatHigher.setText(TemperatureFormatter.formatTemperature(20.0D));
        BubbleSeekBarState seekBarCoat = ((ActivityAlwaysReadyBaseBinding)this.viewBinding).seekBarCoat.getConfigBuilder();
        // Each bar's bubble flag follows the rtl field, and each edited state is applied with
        // applyToBar before any progress is set below.
        seekBarCoat.alwaysShowBubbleTouch = rtl;
        // The coat bar spans -1 to 20 converted to the display unit; the chained assignment gives
        // stepFloat the same value as minFloat.
        seekBarCoat.stepFloat = seekBarCoat.minFloat = TemperatureFormatter.convertTemperature(-1.0D);
        seekBarCoat.maxFloat = TemperatureFormatter.convertTemperature(20.0D);
        seekBarCoat.applyToBar();
        BubbleSeekBarState seekBarUmbrella = ((ActivityAlwaysReadyBaseBinding)this.viewBinding).seekBarUmbrella.getConfigBuilder();
        seekBarUmbrella.alwaysShowBubbleTouch = rtl;
        seekBarUmbrella.applyToBar();
        BubbleSeekBarState seekBarSunscreen = ((ActivityAlwaysReadyBaseBinding)this.viewBinding).seekBarSunscreen.getConfigBuilder();
        seekBarSunscreen.alwaysShowBubbleTouch = rtl;
        seekBarSunscreen.applyToBar();
        this.setOptionEnabled(((ActivityAlwaysReadyBaseBinding)this.viewBinding).seekBarSunscreen, ((ActivityAlwaysReadyBaseBinding)this.viewBinding).sunscreenCheckBox, SettingsPrefs.isBringSunscreen());
        this.setOptionEnabled(((ActivityAlwaysReadyBaseBinding)this.viewBinding).seekBarUmbrella, ((ActivityAlwaysReadyBaseBinding)this.viewBinding).umbrellaCheckBox, SettingsPrefs.isBringUmbrella());
        // The umbrella call above can change the rain and snow boxes, but the two lines after this
        // overwrite them with their saved values (default true), so the stored state is what
        // appears.
        this.setOptionEnabled(((ActivityAlwaysReadyBaseBinding)this.viewBinding).seekBarCoat, ((ActivityAlwaysReadyBaseBinding)this.viewBinding).coatCheckBox, SettingsPrefs.isBringCoast());
        ((ActivityAlwaysReadyBaseBinding)this.viewBinding).rainCheckBox.setChecked(PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).getBoolean("setting_umbrella_with_rain", true));
        ((ActivityAlwaysReadyBaseBinding)this.viewBinding).snowCheckBox.setChecked(PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).getBoolean("setting_umbrella_with_snow", true));
        int coatProgress;
        // The stored coat value is clamped to -1..20 before use, so the progress and label start
        // inside the bar's range; a stored 25 becomes 20 and is written back.
        if (SettingsPrefs.getCoastProb() > 20.0F) {
            SettingsPrefs.setCoastProb(20.0F);
        } else if (SettingsPrefs.getCoastProb() < -1.0F) {
            SettingsPrefs.setCoastProb(-1.0F);
        }
        // With unit 0 the stored float is truncated to an int progress (15.7 gives 15, default
        // 15); otherwise convertTemperature maps it to the display unit.
        if (SettingsPrefs.getTemperatureUnit() == 0) {
            coatProgress = (int)PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).getFloat("setting_coast_prob", 15.0F);
        } else {
            coatProgress = TemperatureFormatter.convertTemperature(SettingsPrefs.getCoastProb());
        }

        // The label is formatted from the stored value itself, not from the truncated
        // coatProgress.
        String coastProbProgress = TemperatureFormatter.formatTemperature(SettingsPrefs.getCoastProb());
        ((ActivityAlwaysReadyBaseBinding)this.viewBinding).seekBarCoat.setProgress((float)coatProgress);
        ((ActivityAlwaysReadyBaseBinding)this.viewBinding).tvCoatCurrentProgress.setText(coastProbProgress);
        int sunscreenProbProgress = PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).getInt("setting_sunscreen_prob", 6);
        // With the default level 6 the label reads "Lv 6"; the same prefix is used while dragging.
        String sunscreenProbCurrentProgress = "Lv " + sunscreenProbProgress;
        ((ActivityAlwaysReadyBaseBinding)this.viewBinding).tvSunscreenCurrentProgress.setText(sunscreenProbCurrentProgress);
        ((ActivityAlwaysReadyBaseBinding)this.viewBinding).seekBarSunscreen.setProgress((float)sunscreenProbProgress);
        // The umbrella threshold defaults to 50 and is shown as "50%".
        int umbrellaProbProgress = PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).getInt("setting_umbrella_prob", 50);
        String umbrellaProbCurrentProgress = umbrellaProbProgress + "%";
        ((ActivityAlwaysReadyBaseBinding)this.viewBinding).tvUmbrellaCurrentProgress.setText(umbrellaProbCurrentProgress);
        ((ActivityAlwaysReadyBaseBinding)this.viewBinding).seekBarUmbrella.setProgress((float)umbrellaProbProgress);
        // Subclass styling runs last, after every bar, label and checkbox has its value.
        this.changeUiStyle();
    }

    @Override
    public final void initData() {
        ((ActivityAlwaysReadyBaseBinding)this.viewBinding).titleView.btnBack.setOnClickListener(new NavClickListener(this, 1));
        ((ActivityAlwaysReadyBaseBinding)this.viewBinding).uvIndexInfo.setOnClickListener(new DialogClickListener(this, 1));
        ((ActivityAlwaysReadyBaseBinding)this.viewBinding).sunscreenCheckView.setOnClickListener(new RouterClickListener(this, 1));
        ((ActivityAlwaysReadyBaseBinding)this.viewBinding).sunscreenCheckBox.setOnCheckedChangeListener(new SunscreenCheckListener(this));
        ((ActivityAlwaysReadyBaseBinding)this.viewBinding).coatCheckView.setOnClickListener(new TrendClickListener(this, 1));
        ((ActivityAlwaysReadyBaseBinding)this.viewBinding).coatCheckBox.setOnCheckedChangeListener(new CoatCheckListener(this));
        ((ActivityAlwaysReadyBaseBinding)this.viewBinding).umbrellaCheckView.setOnClickListener(new AlarmClickListener(this, 1));
        ((ActivityAlwaysReadyBaseBinding)this.viewBinding).umbrellaCheckBox.setOnCheckedChangeListener(new UmbrellaCheckListener(this));
        ((ActivityAlwaysReadyBaseBinding)this.viewBinding).rainCheckView.setOnClickListener(new ActionClickListener2(this, 1));
        ((ActivityAlwaysReadyBaseBinding)this.viewBinding).rainCheckBox.setOnCheckedChangeListener(new RainUmbrellaCheckListener(this));
        ((ActivityAlwaysReadyBaseBinding)this.viewBinding).snowCheckView.setOnClickListener(new SwitchedClickListener(this, 2));
        ((ActivityAlwaysReadyBaseBinding)this.viewBinding).snowCheckBox.setOnCheckedChangeListener(new SnowUmbrellaCheckListener(this));
        ((ActivityAlwaysReadyBaseBinding)this.viewBinding).seekBarSunscreen.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(int progress, float progressFloat) {
                String sunscreenProbCurrentProgress = "Lv " + progress;
                ((ActivityAlwaysReadyBaseBinding)ActivityAlwaysReadyBase.this.viewBinding).tvSunscreenCurrentProgress.setText(sunscreenProbCurrentProgress);
            }

            @Override
            public void onActionUp() {
            }

            @Override
            public void onProgressFinished(int progress, float progressFloat) {
                // The level is written only when the drag finishes; onProgressChanged above only
                // updates the label.
                PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putInt("setting_sunscreen_prob", progress).apply();
            }
        });
        ((ActivityAlwaysReadyBaseBinding)this.viewBinding).seekBarCoat.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(int progress, float progressFloat) {
                float temperature;
                if (SettingsPrefs.getTemperatureUnit() != 0) {
                    // When the unit setting is not 0 the bar shows the converted scale, so the
                    // float value is mapped back with (v - 32) / 1.8; a bar value of 59 displays
                    // as 15. With unit 0 the integer progress is used as is.
                    temperature = (float)((progressFloat - 32.0D) / 1.8D);
                } else {
                    temperature = (float)progress;
                }

                ((ActivityAlwaysReadyBaseBinding)ActivityAlwaysReadyBase.this.viewBinding).tvCoatCurrentProgress.setText(TemperatureFormatter.formatTemperature((double)temperature));
            }

            @Override
            public void onProgressFinished(int progress, float progressFloat) {
                float coastProb;
                if (SettingsPrefs.getTemperatureUnit() != 0) {
                    coastProb = (float)((progressFloat - 32.0D) / 1.8D);
                } else {
                    coastProb = (float)progress;
                }

                // Saving with the same conversion keeps the stored value in the unit-0 scale that
                // initViews clamps to -1..20 and converts for display.
                SettingsPrefs.setCoastProb(coastProb);
            }

            @Override
            public void onActionUp() {
            }
        });
        ((ActivityAlwaysReadyBaseBinding)this.viewBinding).seekBarUmbrella.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(int progress, float progressFloat) {
                // Builds the same "50%" style text as initViews, but through String.format with
                // the default locale.
                String umbrellaProbCurrentProgress = String.format(Locale.getDefault(), "%d%%", progress);
                ((ActivityAlwaysReadyBaseBinding)ActivityAlwaysReadyBase.this.viewBinding).tvUmbrellaCurrentProgress.setText(umbrellaProbCurrentProgress);
            }

            @Override
            public void onActionUp() {
            }

            @Override
            public void onProgressFinished(int progress, float progressFloat) {
                PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putInt("setting_umbrella_prob", progress).apply();
            }
        });
        ((ActivityAlwaysReadyBaseBinding)this.viewBinding).viewMainContent.setOnScrollChangeListener(new ScrollInsetCallback(this));
    }

    /**
     * Turns one option on or off: enables the bar, syncs the checkbox, recolors the bar, and for
     * the umbrella bar also cascades to the rain and snow boxes and preferences.
     */
    public final void setOptionEnabled(BubbleSeekBar seekBar, CheckBox checkBox, boolean checked) {
        int mainColor;
        int secondColor;
        seekBar.setEnabled(checked);
        checkBox.setChecked(checked);
        // Disabled bars take the unavailable color pair; enabled bars take the switch_off and
        // switch_on colors.
        if (!checked) {
            mainColor = this.getResources().getColor(R.color.unavailable_color);
            secondColor = this.getResources().getColor(R.color.unavailable_second_color);
        } else {
            mainColor = this.getResources().getColor(R.color.switch_off);
            secondColor = this.getResources().getColor(R.color.switch_on);
        }

        // The chosen colors are written into the bar's state fields and applied in one applyToBar
        // call.
        BubbleSeekBarState configBuilder = seekBar.getConfigBuilder();
        configBuilder.progressMin = mainColor;
        configBuilder.bubbleRadius = mainColor;
        configBuilder.progressMax = secondColor;
        configBuilder.progressStep = secondColor;
        configBuilder.sectionRadius = secondColor;
        configBuilder.textColor = secondColor;
        configBuilder.applyToBar();
        // The umbrella bar is recognised by comparing view ids, so only it gets the extra handling
        // below.
        if (seekBar.getId() == ((ActivityAlwaysReadyBaseBinding)this.viewBinding).seekBarUmbrella.getId()) {
            if (!checked) {
                ((ActivityAlwaysReadyBaseBinding)this.viewBinding).umbrellaCheckBox.setChecked(false);
                ((ActivityAlwaysReadyBaseBinding)this.viewBinding).rainCheckBox.setChecked(false);
                ((ActivityAlwaysReadyBaseBinding)this.viewBinding).snowCheckBox.setChecked(false);
                // Turning the umbrella off clears all three boxes and persists
                // setting_bring_umbrella as false here; the other two options persist nothing in
                // this method.
                PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putBoolean("setting_bring_umbrella", false).apply();
            } else {
                boolean rain = ((ActivityAlwaysReadyBaseBinding)this.viewBinding).rainCheckBox.isChecked();
                boolean snow = ((ActivityAlwaysReadyBaseBinding)this.viewBinding).snowCheckBox.isChecked();
                // Turning it on with neither rain nor snow checked checks both, so an enabled
                // umbrella has at least one condition; if only rain was checked, snow stays off.
                if (!rain && !snow) {
                    ((ActivityAlwaysReadyBaseBinding)this.viewBinding).rainCheckBox.setChecked(true);
                    ((ActivityAlwaysReadyBaseBinding)this.viewBinding).snowCheckBox.setChecked(true);
                }
            }
        }

    }

    /**
     * Subclass hook for styling, called at the end of initViews.
     */
    public abstract void changeUiStyle();
}
