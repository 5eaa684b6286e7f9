package app.forecast;

import weather.forecast.storm.radar.R;

/**
 * The UV index level names: 0-2 low, 3-5 moderate, 6-7 high, 8-10 very high, above 10 extreme.
 */
public final class ForecastLoader {

    public static int getUvLevelText(int uvIndex) {
        if (uvIndex <= 2) return R.string.uv_level_low;
        if (uvIndex <= 5) return R.string.uv_level_moderate;
        if (uvIndex <= 7) return R.string.uv_level_high;
        if (uvIndex <= 10) return R.string.uv_level_very_high;
        return R.string.uv_level_extreme;
    }
}
