/*
 * Holds an icon resource id with a title and optional content and unit strings for one list row.
 */
package com.fenvaro.weather.base.bean;

public class ItemBean {
    public int iconId;
    public String title;
    public String content;
    public String unit;

    /**
     * content and unit stay null here, and unit also stays null with the three-argument
     * constructor, so readers must handle null.
     */
    public ItemBean(int iconId, String title){
        this.iconId = iconId;
        this.title = title;
    }

    public ItemBean(int iconId, String title, String content){
        this.iconId = iconId;
        this.title = title;
        this.content = content;
    }

    public ItemBean(int iconId, String title, String content, String unit){
        this.iconId = iconId;
        this.title = title;
        this.content = content;
        this.unit = unit;
    }
}
