package com.fenvaro.jpweatherinfo.bean;

import java.util.Calendar;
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
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTimeInMillis(time);
        cityInfo.D_YEAR = calendar.get(Calendar.YEAR);
        cityInfo.D_MONTH = calendar.get(Calendar.MONTH) + 1;
        cityInfo.D_DAY = calendar.get(Calendar.DAY_OF_MONTH);
        cityInfo.D_HOUR = calendar.get(Calendar.HOUR_OF_DAY);
        cityInfo.D_MIN = calendar.get(Calendar.MINUTE);
        return cityInfo;
    }
}
