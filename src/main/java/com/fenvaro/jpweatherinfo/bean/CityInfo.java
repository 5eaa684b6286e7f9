package com.fenvaro.jpweatherinfo.bean;

import java.util.TimeZone;

/**
 * Place and moment the sun and moon screens compute for: coordinates, zone, the epoch time and its
 * date fields in that zone (month 1 to 12).
 */
public final class CityInfo {
    public TimeZone mTimeZone;
    public double mLatitude;
    public double mLongitude;
    public long localTime;
    public int D_YEAR;
    public int D_MONTH;
    public int D_DAY;
    public int D_HOUR;
    public int D_MIN;

    public static CityInfo createCityInfo(double latitude, double longitude, long time, TimeZone timeZone) {
        CityInfo cityInfo = new CityInfo();
        cityInfo.mLatitude = latitude;
        cityInfo.mLongitude = longitude;
        cityInfo.localTime = time;
        cityInfo.mTimeZone = timeZone;
        return cityInfo;
    }
}
