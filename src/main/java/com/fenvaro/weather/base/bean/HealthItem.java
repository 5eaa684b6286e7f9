/*
 * Carries one entry of icon, title, name and text that can cross Android component boundaries as a
 * Parcelable; writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.fenvaro.weather.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HealthItem implements Parcelable {
    public int iconId;
    public String title;
    public String name;
    public String text;

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel, and it delegates to
     * the Parcel constructor.
     */
    public static final Creator<HealthItem> CREATOR = new Creator<HealthItem>() {
        @Override
        public HealthItem createFromParcel(Parcel in) {
            return new HealthItem(in);
        }

        @Override
        public HealthItem[] newArray(int size) {
            return new HealthItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(iconId);
        dest.writeString(title);
        dest.writeString(name);
        dest.writeString(text);
    }

    public HealthItem(int iconId, String title, String name, String text) {
        this.iconId = iconId;
        this.title = title;
        this.name = name;
        this.text = text;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, the int first and then
     * title, name and text; swapping any two string reads would silently mix their values.
     */
    public HealthItem(Parcel in) {
        iconId = in.readInt();
        title = in.readString();
        name = in.readString();
        text = in.readString();
    }
}
