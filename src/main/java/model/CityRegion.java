package model;

import java.util.ArrayList;

/**
 * One level of the Japanese city tree (the root, an area, a prefecture): its child regions and
 * the cities directly in it.
 */
public class CityRegion {
    public String name;
    public final ArrayList<CityRegion> childRegions = new ArrayList<>();
    public final ArrayList<City> cities = new ArrayList<>();

    public ArrayList<CityRegion> getChildRegions() {
        return childRegions;
    }
}
