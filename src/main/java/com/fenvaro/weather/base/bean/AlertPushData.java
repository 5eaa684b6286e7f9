/*
 * Bundles one location with the alarm summaries that belong to it, so both travel together as one
 * push payload.
 */
package com.fenvaro.weather.base.bean;

import model.AlarmSummary;
import model.LocationInfo;

import java.util.List;

public class AlertPushData {

    public LocationInfo cityData;

    public List<AlarmSummary> alertDataList;

    public AlertPushData(LocationInfo cityData, List<AlarmSummary> alertDataList) {
        this.cityData = cityData;
        this.alertDataList = alertDataList;
    }
}
