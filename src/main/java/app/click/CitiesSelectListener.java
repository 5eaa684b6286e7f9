package app.click;

import aqi.AqiCitiesAdapter;

/**
 * Adapter callback that only holds the cities fragment and declares no methods of its own.
 */
public final class CitiesSelectListener implements AqiCitiesAdapter.Callback {
    public final AqiCitiesFragment fragment;

    public CitiesSelectListener(AqiCitiesFragment f) {
        this.fragment = f;
    }
}
