/*
 * Lists every city from the delegate in a RecyclerView. Taps go through CitiesSelectListener, and
 * when the event bus reports an updated city, only that row is redrawn. The fragment removes
 * itself by popping the parent manager's back stack: at once when there are no cities, or on the
 * back key through the BackKeyListener installed in onResume. The rows use dark styling when the
 * "IS_DARK_THEME" argument is true.
 */
package app.click;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import aqi.AqiCitiesAdapter;
import aqievents.CityEventBus;
import aqievents.CityEventListener;
import aqihost.AppContextProvider;
import model.LocationInfo;
import weather.forecast.storm.radar.R;

public class AqiCitiesFragment extends Fragment {
    public static final int BASE_INDEX = 0;
    public RecyclerView cityList;
    public AqiCitiesAdapter adapter;
    /**
     * Scans adapter.cities for the first row whose id matches and redraws only that position,
     * stopping there. A duplicate id further down is not refreshed. Events that arrive before
     * onCreateView has created the adapter are ignored.
     */
    public final CityEventListener citiesListener = new CityEventListener() {
        @Override
        public final void onCityUpdated(int cityId) {
            AqiCitiesAdapter citiesAdapter = AqiCitiesFragment.this.adapter;
            if (citiesAdapter != null) {
                for (int i = 0; i < citiesAdapter.cities.size(); i++) {
                    if (((LocationInfo) citiesAdapter.cities.get(i)).id == cityId) {
                        citiesAdapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        }
    };

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Registered from attach until onDestroy, paired with the unregister call there.
        CityEventBus.register(this.citiesListener);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_aqi_cities_base, viewGroup, false);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.aqi_cities_rv);
        this.cityList = recyclerView;
        getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        CitiesSelectListener citiesSelectListener = new CitiesSelectListener(this);
        AqiCitiesAdapter citiesAdapter = new AqiCitiesAdapter(citiesSelectListener);
        this.adapter = citiesAdapter;
        this.cityList.setAdapter(citiesAdapter);
        List<LocationInfo> citiesList = AppContextProvider.delegate.getCitiesList();
        // A null or empty city list leaves the adapter empty and pops the parent manager's back stack.
        if (citiesList == null || citiesList.size() == 0) {
            Log.d("BaseAqiCitiesFragment", "citiesList is null");
            getParentFragmentManager().popBackStack();
        } else {
            AqiCitiesAdapter listAdapter = this.adapter;
            // Clearing before addAll replaces anything the adapter held, so a rebuilt view does
            // not show the cities twice.
            listAdapter.cities.clear();
            listAdapter.cities.addAll(citiesList);
            listAdapter.notifyDataSetChanged();
            // The dark flag is set after the data, so a second notifyDataSetChanged is needed to
            // rebind the rows with dark styling.
            if (getArguments() != null && getArguments().getBoolean("IS_DARK_THEME", false)) {
                AqiCitiesAdapter themedAdapter = this.adapter;
                themedAdapter.darkTheme = true;
                themedAdapter.notifyDataSetChanged();
            }
        }
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CityEventBus.unregister(this.citiesListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The root view must be focusable in touch mode and hold focus, or its key listener would
        // not receive the back key. Without a view, no listener is installed.
        if (getView() != null) {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new BackKeyListener(this));
        }
    }
}
