package model;

/**
 * One pollutant row of the air-quality screens: its name (PM2.5, PM10, SO2, NO2, O3, CO), value
 * (negative when there is no data) and type index 0-5.
 */
public class AqiItem {
    public final String name;
    public final int value;
    public final int type;

    public AqiItem(String name, int value, int type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }
}
