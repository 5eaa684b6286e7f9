/*
 * Shows CityLocationFragment inside a dialog by placing it in a FrameLayout container created in
 * code. The container's generated id is saved with the instance state and reused when the dialog
 * is recreated. The child fragment is added only on first creation, because the child fragment
 * manager restores it by itself afterwards.
 */
package com.fenvaro.weather.base.ui.map_select_city.location;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import city.location.ui.CityLocationFragment;

/**
 * A dialog showing the city location map (CityLocationFragment).
 */
public class CityLocationDialog extends DialogFragment {
    private static final String KEY_CONTAINER_ID = "city_location_container_id";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        int id = savedInstanceState != null ? savedInstanceState.getInt(KEY_CONTAINER_ID, View.NO_ID) : View.NO_ID;
        // A restored fragment is put back into the container with its saved id. Generating a new
        // id on recreation would leave the restored CityLocationFragment without a container.
        layout.setId(id != View.NO_ID ? id : View.generateViewId());
        return layout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The view can be null when state is saved before onCreateView or after the view is
        // destroyed, so in that case no id is stored.
        if (getView() != null) {
            outState.putInt(KEY_CONTAINER_ID, getView().getId());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // When there is saved state, the child fragment manager has already restored the fragment,
        // and adding it again would create a second copy.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(view.getId(), new CityLocationFragment()).commit();
        }
    }
}
