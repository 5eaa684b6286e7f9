package m3;

import java.util.ArrayList;

/**
 * The air-quality stations in a map area (answer of f0.AqiApiService.getAqiData), the markers of
 * the AQI map cards.
 */
public class CityAqiData {
    public ArrayList<Station> stations = new ArrayList<>();

    /** One station: its name, position and AQI. */
    public static class Station {
        public String name;
        public double latitude;
        public double longitude;
        public int aqi;
    }
}
