/*
 * Holds the constellation screen for a ConstellationDialog listener and only stores the activity
 * it is given.
 */
package com.fenvaro.weather.base.ui.activity;

import app.weather.ui.ConstellationDialog;

public final class ActivityHolder implements ConstellationDialog.Listener {
    public final ActivityConstellationBase activity;

    public ActivityHolder(ActivityConstellationBase constellationBase) {
        this.activity = constellationBase;
    }
}
