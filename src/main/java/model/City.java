package model;

import weatherdata.LocationItem;

/**
 * A city of the Japanese city tree, with the place it is added as.
 */
public class City {
    public String name;
    public LocationItem location;
}
