package app.prefs;

import android.graphics.Paint;

import weather.forecast.storm.radar.R;

/**
 * Air-quality levels for the AQI views: the level of an AQI (US bands), its name, advice and
 * colour, and the dot background of a pollutant reading.
 */
public final class ChartPaints {
    /** The anti-aliased paint the AQI views share. */
    public static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final int[] TITLES = {R.string.aqi_level_0, R.string.aqi_level_1, R.string.aqi_level_2,
            R.string.aqi_level_3, R.string.aqi_level_4, R.string.aqi_level_5};
    private static final int[] DESCRIPTIONS = {R.string.aqi_desc_0, R.string.aqi_desc_1, R.string.aqi_desc_2,
            R.string.aqi_desc_3, R.string.aqi_desc_4, R.string.aqi_desc_5};
    private static final int[] COLORS = {R.color.aqi_level_0, R.color.aqi_level_1, R.color.aqi_level_2,
            R.color.aqi_level_3, R.color.aqi_level_4, R.color.aqi_level_5};
    private static final int[] DOTS = {R.drawable.bg_circle_air_1, R.drawable.bg_circle_air_2,
            R.drawable.bg_circle_air_3, R.drawable.bg_circle_air_4, R.drawable.bg_circle_air_5,
            R.drawable.bg_circle_air_6};
    /**
     * Upper bounds of the first five levels of each pollutant type (0 PM2.5, 1 PM10, 2 SO2,
     * 3 NO2, 4 O3, 5 CO), as AqiAdapter colours its dots.
     */
    private static final int[][] BOUNDS = {{50, 100, 150, 200, 250}, {50, 150, 250, 350, 450},
            {150, 500, 650, 800, 1600}, {100, 200, 700, 1200, 2340}, {160, 200, 300, 400, 800},
            {5, 10, 35, 60, 90}};

    private ChartPaints() {
    }

    /** 0..5 for AQI 0-50, 51-100, 101-150, 151-200, 201-300 and above. */
    public static int levelOf(int aqi) {
        return aqi <= 50 ? 0 : aqi <= 100 ? 1 : aqi <= 150 ? 2 : aqi <= 200 ? 3 : aqi <= 300 ? 4 : 5;
    }

    /** The level's colour resource; standard 0 is the US AQI, the only one the app uses. */
    public static int getAqiColor(int aqi, int standard) {
        return COLORS[levelOf(aqi)];
    }

    /** The level's name (string resource); standard as in getAqiColor. */
    public static int titleFor(int aqi, int standard) {
        return TITLES[levelOf(aqi)];
    }

    /** The level's advice (string resource). */
    public static int descriptionFor(int aqi) {
        return DESCRIPTIONS[levelOf(aqi)];
    }

    /** Dot drawable for a pollutant reading: grey without data (negative), else its level. */
    public static int backgroundFor(int value, int type) {
        if (value < 0) {
            return R.drawable.bg_circle_air_0;
        }
        if (type < 0 || type >= BOUNDS.length) {
            return R.drawable.bg_circle_air_1;
        }
        int level = 0;
        while (level < 5 && value > BOUNDS[type][level]) {
            level++;
        }
        return DOTS[level];
    }
}
