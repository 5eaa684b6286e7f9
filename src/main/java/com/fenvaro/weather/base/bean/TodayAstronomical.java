package com.fenvaro.weather.base.bean;

/** The astronomy picture of the day, as the picture service sends it (Gson fields). */
public final class TodayAstronomical {
    private String title;
    private String hdurl;
    private String date;
    private String copyright;
    private String explanation;

    public String getTitle() {
        return title;
    }

    public String getHdurl() {
        return hdurl;
    }

    /** yyyy-MM-dd. */
    public String getDate() {
        return date;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getExplanation() {
        return explanation;
    }
}
