package entity;

import java.util.List;

/**
 * A city's air quality: the AQI and the pollutant concentrations, and the AQI of the coming days.
 */
public class AirQualityData {
    public double aqi;
    public double pm25;
    public double pm10;
    public double so2;
    public double no2;
    public double o3;
    public double co;
    /** From today on; may be null when the service sent none. */
    public List<DailyAqi> daily;

    /** One day's AQI: the day (its noon, ms), its average, highest and lowest. */
    public static class DailyAqi {
        public long time;
        public int aqi;
        public int max;
        public int min;
    }
}
