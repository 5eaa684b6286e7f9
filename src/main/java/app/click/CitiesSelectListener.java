package app.click;

import aqi.AqiCitiesAdapter;
import aqievents.CityEventBus;

/**
 * Adapter callback of the cities fragment: a tapped city closes the list and is shown.
 */
public final class CitiesSelectListener implements AqiCitiesAdapter.Callback {
    public final AqiCitiesFragment fragment;

    public CitiesSelectListener(AqiCitiesFragment f) {
        this.fragment = f;
    }

    @Override
    public void onCitySelected(int cityId) {
        fragment.getParentFragmentManager().popBackStack();
        CityEventBus.notifyCitySelected(cityId);
    }
}
