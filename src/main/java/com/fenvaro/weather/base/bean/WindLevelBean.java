package com.fenvaro.weather.base.bean;

/** A wind-speed detail row; tapping its value opens the wind scale (WindSpeedLevelDialog). */
public class WindLevelBean extends ItemBean {

    public WindLevelBean(int iconId, String title, String content) {
        super(iconId, title, content);
    }
}
