package entity;

/**
 * A city's air quality: the AQI and the pollutant concentrations.
 */
public class AirQualityData {
    public double aqi;
    public double pm25;
    public double pm10;
    public double so2;
    public double no2;
    public double o3;
    public double co;
}
