/*
 * Builds the air-quality page of one city from holder views in a single layout, and follows city
 * events while the fragment is attached. onCreateView inflates the layout, stores the holders in
 * fields, loads a large ad, reads CITY_ID, IS_DARK_THEME and IS_FULL_HOLDER from the arguments and
 * then calls loadCity. loadCity depends on those holder fields, so it must not run before
 * onCreateView. The listener is registered in onAttach and unregistered in onDestroy, so it can
 * fire while no view exists. In that case it only records the city, and the next onCreateView
 * binds it. A pull-to-refresh goes through RefreshSignalListener to onRefreshingData, and
 * onCityUpdated stops the spinner.
 */
package app.click;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenvaro.air.ui.AqiArcDescHolder;
import com.fenvaro.air.ui.AqiArcHolder;
import com.fenvaro.air.ui.AqiDailyHolder;
import com.fenvaro.air.ui.AqiDashHolder;
import com.fenvaro.air.ui.AqiDetailHolder;
import com.fenvaro.air.ui.AqiMapHolder;
import com.fenvaro.air.ui.AqiSupportMapFragment;

import com.google.android.gms.common.GoogleApiAvailability;
import aqievents.CityEventListener;
import aqievents.CityEventBus;
import m3.AdType;
import aqihost.AppContextProvider;
import weather.forecast.storm.radar.R;

public class BaseAqiMainFragment extends Fragment {
    /**
     * Turned on by loadCity when air-quality data is missing and by the swipe gesture.
     * onCityUpdated turns it off for whatever city id it receives, because that id is not compared
     * with cityId.
     */
    public SwipeRefreshLayout refreshLayout;
    public AqiArcHolder arcHolder;
    public AqiDashHolder dashHolder;
    public AqiDailyHolder dailyHolder;
    public AqiMapHolder mapHolder;
    public View citiesView;
    public View adView;
    /**
     * -1 until a city is chosen. onCreateView overwrites it with the CITY_ID argument whenever
     * arguments exist.
     */
    public int cityId=-1;
    /**
     * Read from IS_FULL_HOLDER. When true, loadCity also sets extra margins on the daily and map
     * holders.
     */
    public boolean fullHolder;
    public boolean darkTheme=false;
    /**
     * Registered in onAttach and unregistered in onDestroy, so it can be called between
     * onDestroyView and the next onCreateView.
     */
    public final CityEventListener aqiListener=new CityEventListener() {
        @Override
        public void onCitySelected(int cityId) {
            // Selecting the city that is already shown does nothing, so the holders are not bound
            // again.
            if (BaseAqiMainFragment.this.cityId == cityId)
                return;
            // Without a view the holders do not exist yet, so only the city is kept.
            if (getView() == null) {
                BaseAqiMainFragment.this.cityId = cityId;
                // onCreateView reads CITY_ID back from the arguments and overwrites cityId.
                // Updating the argument stops the recreated view from going back to the older
                // city.
                if (getArguments() != null) getArguments().putInt("CITY_ID", cityId);
                return;
            }
            loadCity(cityId);
        }

        @Override
        public void onCityUpdated(int cityId) {
            // Null until the first onCreateView has run.
            if (refreshLayout != null)
                refreshLayout.setRefreshing(false);
        }
    };

    /**
     * Binds every holder to cityId and applies the dark flag. It is called from onCreateView and
     * from the listener, and both callers guarantee that the holder fields are already set.
     */
    public final void loadCity(int cityId) {
        // cityId is stored before the existence check. An unknown city still becomes current, so a
        // later onCitySelected for it is ignored.
        this.cityId = cityId;
        // For an unknown city the activity's back press is triggered and nothing is bound. A
        // failure from the back press is only printed.
        if (AppContextProvider.delegate.getCityData(cityId) == null){
            Log.d("BaseAqiMainFragment","cityData is null");
            try {
                if (getActivity()!=null){
                    getActivity().onBackPressed();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            return;
        }
        // Missing air-quality data starts a refresh and shows the spinner, which onCityUpdated
        // clears. The holders below are still bound in the meantime.
        if (AppContextProvider.delegate.getAirQualityData(this.cityId) == null){
            Log.d("BaseAqiMainFragment","airQualityData is null");
            refreshLayout.setRefreshing(true);
            AppContextProvider.delegate.onRefreshingData(this.cityId);
        }

        // Each holder gets the city id first and the theme after it.
        arcHolder.setCityId(this.cityId);
        arcHolder.setDark(darkTheme);

        dashHolder.setCityId(this.cityId);
        dashHolder.setDark(darkTheme);

        dailyHolder.setCityId(this.cityId);
        dailyHolder.setDark(darkTheme);
        if (this.fullHolder) {
            View contentView = dailyHolder.contentView;
            if (contentView != null) {
                // The cast requires the daily content view to sit in a FrameLayout.
                ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
                // 16dp in pixels, 16 if the density is unavailable
                float margin = 16.0f;
                try {
                    margin = Resources.getSystem().getDisplayMetrics().density * 16.0f;
                } catch (Exception e) {
                }
                // Example: with density 2.75 the margin is 44.0, giving 44 px. The top is then set
                // to 22 and the bottom to 44.
                int marginPx = (int) margin;
                layoutParams.setMargins(0, marginPx / 2, 0, marginPx);
                dailyHolder.contentView.setLayoutParams(layoutParams);
            }
        }

        // A result of 0 is ConnectionResult.SUCCESS, so the map is set up only when Play Services
        // is usable and an activity is attached.
        int availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getContext());
        if (getActivity()!=null && availability == 0) {
            boolean lightDay = AppContextProvider.delegate.isLightDay(this.cityId);
            mapHolder.cityId = this.cityId;
            mapHolder.isLight = lightDay;
            mapHolder.loadCityLocation();
            // The map fragment is created once and reused. Later loads replace the container with
            // the same instance through the parent fragment manager.
            FragmentManager fragmentManager = this.getParentFragmentManager();
            if (mapHolder.mapFragment == null) {
                mapHolder.mapFragment = new AqiSupportMapFragment();
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.aqi_map_view, mapHolder.mapFragment, null);
            // The commit is allowed after the state has been saved, for example when a city
            // arrives while the host is stopped. In that case the transaction is not kept across a
            // state restore.
            transaction.commitAllowingStateLoss();
            // The commit runs asynchronously, so getMapAsync is called right after it. The map is
            // delivered to mapHolder as its callback.
            mapHolder.mapFragment.getMapAsync(mapHolder);
            mapHolder.setDark(darkTheme);
        }
        if (this.fullHolder) {
            View bottomView = this.mapHolder.rootLayout;
            if (bottomView != null) {
                ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) bottomView.getLayoutParams();
                // 16dp in pixels, 16 if the density is unavailable
                float margin = 16.0f;
                try {
                    margin = 16.0f * Resources.getSystem().getDisplayMetrics().density;
                } catch (Exception e) {
                }
                // Only a bottom margin is kept here. With density 3 it is 48 px, and the start and
                // end margins are cleared.
                layoutParams.setMargins(0, 0, 0, (int) margin);
                layoutParams.setMarginEnd(0);
                layoutParams.setMarginStart(0);
                this.mapHolder.rootLayout.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The registration lasts until onDestroy, not onDestroyView, so city selections made while
        // the view is gone are still recorded.
        CityEventBus.register(aqiListener);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CityEventBus.unregister(aqiListener);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container here. It is returned to the fragment manager.
        final View view = inflater.inflate(R.layout.fragment_aqi_main_base, container, false);
        citiesView = view.findViewById(R.id.container_cities_view_id);
        refreshLayout = view.findViewById(R.id.base_aqi_refresh);
        final NestedScrollView scrollView = view.findViewById(R.id.base_aqi_scroll_view);
        arcHolder = view.findViewById(R.id.base_aqi_arc_holder);
        dashHolder = view.findViewById(R.id.base_aqi_dash_holder);
        dailyHolder = view.findViewById(R.id.base_aqi_daily_holder);

        mapHolder = view.findViewById(R.id.base_aqi_map_holder);
        AqiArcDescHolder arcDashHolder = view.findViewById(R.id.base_aqi_arc_dash_holder);
        AqiDetailHolder detailHolder = view.findViewById(R.id.base_aqi_detail_holder);
        FrameLayout largeBannerAdLayout = view.findViewById(R.id.base_aqi_large_banner_ad_view);
        // In the native-ad branch the result of loadAd is not kept, so adView stays null and
        // onDestroyView releases nothing. The banner branch keeps the view and hides the container
        // when no ad view comes back.
        if (AppContextProvider.delegate.isAqiNativeAd()) {
            AppContextProvider.delegate.loadAd(getActivity(),largeBannerAdLayout,new AdType(1));
        }else {
            adView = AppContextProvider.delegate.loadAd(getActivity(),largeBannerAdLayout,new AdType(1));
            largeBannerAdLayout.setVisibility(adView != null ? View.VISIBLE : View.GONE);
        }

        refreshLayout.setOnRefreshListener(new RefreshSignalListener(this));
        // The arguments are read before loadCity. Without arguments, cityId and the two flags keep
        // their field values.
        if (getArguments() != null) {
            cityId = getArguments().getInt("CITY_ID",-1);
            darkTheme=getArguments().getBoolean("IS_DARK_THEME",false);
            fullHolder=getArguments().getBoolean("IS_FULL_HOLDER",false);
        }
        loadCity(cityId);
        return view;
    }


    @Override
    public final void onDestroyView() {
        // Only an ad stored by the banner branch is released, and this happens before the base
        // class tears down the view.
        if (adView != null)
            AppContextProvider.delegate.releaseAd(adView);
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // mapHolder is null before the first onCreateView. The map is refreshed only while its
        // holder is visible.
        if (mapHolder!=null) {
            if (mapHolder.getVisibility() == View.VISIBLE) {
                mapHolder.refresh();
            }
        }
    }
}
