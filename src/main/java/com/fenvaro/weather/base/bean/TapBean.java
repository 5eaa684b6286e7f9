package com.fenvaro.weather.base.bean;

/**
 * A date tab over the hourly list: from x offset startX on, the header shows dateText; endPosition
 * is the last item of the previous day.
 */
public class TapBean {
    private final int startX;
    private final int endPosition;
    private final String dateText;

    public TapBean(int startX, int endPosition, String dateText) {
        this.startX = startX;
        this.endPosition = endPosition;
        this.dateText = dateText;
    }

    public int getStartX() {
        return startX;
    }

    public int getEndPosition() {
        return endPosition;
    }

    public String getDateText() {
        return dateText;
    }
}
