/*
 * Extends the list-row item with two flags and an optional data id, and passes icon, title and
 * content on to ItemBean. None of these constructors passes a unit, so unit stays null after
 * construction, and dataId stays null in the constructors without it.
 */
package com.fenvaro.weather.base.bean;

public class WindFromBean extends ItemBean {

    public boolean isLightDay;
    public boolean isDaily;
    public String dataId;

    public WindFromBean(int iconId, String title) {
        super(iconId, title);
    }

    public WindFromBean(int iconId, String title, String content) {
        super(iconId, title, content);
    }

    public WindFromBean(int iconId, String title, boolean isLightDay, boolean isDaily) {
        super(iconId, title);
        this.isLightDay = isLightDay;
        this.isDaily = isDaily;
    }

    public WindFromBean(int iconId, String title, String content, boolean isLightDay, boolean isDaily) {
        super(iconId, title, content);
        this.isLightDay = isLightDay;
        this.isDaily = isDaily;
    }

    public WindFromBean(int iconId, String title, boolean isLightDay, boolean isDaily, String dataId) {
        super(iconId, title);
        this.isLightDay = isLightDay;
        this.isDaily = isDaily;
        this.dataId = dataId;
    }

    public WindFromBean(int iconId, String title, String content, boolean isLightDay, boolean isDaily, String dataId) {
        super(iconId, title, content);
        this.isLightDay = isLightDay;
        this.isDaily = isDaily;
        this.dataId = dataId;
    }
}
