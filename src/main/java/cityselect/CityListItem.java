package cityselect;

import model.City;
import model.CityRegion;

/**
 * One row of the Japanese city picker: a region to open, a city to pick, or (neither) a header.
 */
public class CityListItem {
    public String name;
    public CityRegion region;
    public City city;

    public boolean hasRegion() {
        return region != null;
    }

    public boolean isCity() {
        return city != null;
    }

    @Override
    public String toString() {
        return name;
    }
}
