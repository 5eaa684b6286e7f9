/*
 * Shows the UV index, taken first from the current hourly forecast and, if that gives no detail
 * 32, from today's daily forecast. Detail 32 is rounded to a whole number for the value and level
 * view. A non-empty detail 33 replaces the level text. After 1.5 seconds the bubble is animated to
 * the value. Without detail 32 from either source the card is hidden; otherwise the subclass's
 * four margins become its padding.
 */
package weather.holder;

import android.text.TextUtils;
import android.view.View;

import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderUvIndexBinding;

import app.forecast.ForecastLoader;
import app.model.CurrentDetailItem;
import entity.DailyForecast;
import model.HourlyForecast;

public abstract class UvIndexHolder<T extends BaseLayoutMainHolderUvIndexBinding> extends BaseDailyHolder<T> {
    public static final int DEFAULT_STATE;
    /**
     * Kept across binds. If neither forecast gives detail 32, the previous value stays and is
     * animated to again.
     */
    public int uvValue = 0;
    /**
     * Written by UvAnimatorListener on each frame; it is the start point of the next animation.
     */
    public float animOffset = 0.0F;

    static {
        DEFAULT_STATE = 0;
    }

    public UvIndexHolder(View itemView) {
        super(itemView);
    }

    public abstract int[] getLayoutMargins();

    @Override
    public void bind(WeatherPacket weatherPacket) {
        if (weatherPacket == null) return;
        this.weatherPacket = weatherPacket;
        // The packet is stored before this check, so a packet without weather data still replaces
        // the old one.
        if (this.weatherPacket.getWeatherData() == null) return;
        // Set true when either source supplies detail 32, not only the hourly one.
        boolean setHourly = false;
        HourlyForecast h = this.weatherPacket.getHourlyWeatherNow();
        if (h != null) {
            CurrentDetailItem uvItem = h.getDetail(32);
            CurrentDetailItem uvLevel = h.getDetail(33);
            if (uvItem != null) {
                setHourly = true;
                // Math.round rounds half up, so "3.6" gives 4 and "2.5" gives 3. A value that is
                // not a number throws NumberFormatException.
                uvValue = (int) Math.round(Double.parseDouble(uvItem.value));
                binding.holderUvIndexTv.setText(String.valueOf(uvValue));
                binding.holderUvLevelView.setValue(uvValue);
                binding.holderUvLevelView.performClick();
                binding.holderUvDescTv.setText(ForecastLoader.getUvLevelText(uvValue));
                binding.tvUltravioletLevelText.setText(ForecastLoader.getUvLevelText(uvValue));
            }
            if (uvLevel != null) {
                // Only a non-empty detail 33 overrides the text from getUvLevelText.
                if (!TextUtils.isEmpty(uvLevel.value)) {
                    binding.holderUvDescTv.setText(uvLevel.value);
                    binding.tvUltravioletLevelText.setText(uvLevel.value);
                }
            }
        }
        // The daily forecast is read only when the hourly one gave no detail 32.
        if (!setHourly) {
            DailyForecast d = this.weatherPacket.getDailyWeatherToday();
            if (d != null) {
                CurrentDetailItem uvItem = d.getDetail(32);
                CurrentDetailItem uvLevel = d.getDetail(33);
                if (uvItem != null) {
                    setHourly = true;
                    uvValue = (int) Math.round(Double.parseDouble(uvItem.value));
                    binding.holderUvIndexTv.setText(String.valueOf(uvValue));
                    binding.holderUvLevelView.setValue(uvValue);
                    binding.holderUvLevelView.performClick();
                    binding.holderUvDescTv.setText(ForecastLoader.getUvLevelText(uvValue));
                    binding.tvUltravioletLevelText.setText(ForecastLoader.getUvLevelText(uvValue));
                }
                if (uvLevel != null) {
                    if (!TextUtils.isEmpty(uvLevel.value)) {
                        binding.holderUvDescTv.setText(uvLevel.value);
                        binding.tvUltravioletLevelText.setText(uvLevel.value);
                    }
                }
            }
        }

        binding.uvIndexStyle1.setVisibility(View.GONE);
        binding.uvIndexStyle2.setVisibility(View.VISIBLE);
        // The lambda reads uvValue and animOffset when it runs, 1.5 s after this bind. The target
        // is clamped to 12 steps. For example, with lineLength 240, uvValue 6 goes to 120 and
        // uvValue 15 goes to 240.
        binding.uvIndexStyle2.postDelayed(() -> {
            // Moves the level-line bubble from where it stands to uvValue on a 0-12 scale.
            android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofFloat(animOffset,
                    Math.min(uvValue, 12) * binding.levelLineView.lineLength / 12.0F);
            animator.addUpdateListener(new UvAnimatorListener(this));
            animator.start();
        }, 1500L);

        if (!setHourly) {
            hideItem(binding.holderUvIndex);
        } else {
            // The subclass supplies four values, read by index 0 to 3 and passed in that order to
            // setPaddings.
            getLayoutMargins();
            setPaddings(binding.holderUvIndex, getLayoutMargins()[0], getLayoutMargins()[1], getLayoutMargins()[2], getLayoutMargins()[3]);
        }
    }
}
