/*
 * Builds the air-quality screen for one city. onCreateView reads the city id and the dark-theme
 * and full-holder flags from the arguments, sets the title from the city data and loads an ad into
 * the ad container. It then places a BaseAqiMainFragment with the same arguments into the child
 * container. The back button and the cities button go to ClickActionListener and
 * CitiesActionListener with kind 1, which pop the child back stack or add the cities list on top
 * of it. The city listener is registered in onAttach and removed in onDestroy. When another city
 * is picked, it switches cityId and the title.
 */
package app.click;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Locale;

import m3.AdType;
import aqievents.CityEventBus;
import aqievents.CityEventListener;
import aqihost.AppContextProvider;
import model.LocationInfo;
import weather.forecast.storm.radar.R;

public class AqiBaseFragment extends Fragment {
    public static final int BASE_INDEX = 0;
    /**
     * View returned by loadAd. Null means no ad was loaded, and the ad container then stays
     * hidden. It is handed to releaseAd each time the view is torn down.
     */
    public View adView;
    public boolean darkTheme;
    public boolean fullHolder;

    public FrameLayout adContainer;
    public AppCompatImageButton backBtn;
    public AppCompatImageButton citiesBtn;
    public View citiesContainer;

    public TextView titleView;

    /**
     * Runs when the event bus reports a selected city. It does not replace the child fragment; it
     * only stores the new id, retitles the screen, shows the cities button and hides the ad.
     */
    public final CityEventListener citiesListener = new CityEventListener() {
        @Override
        public final void onCitySelected(int cityId) {
            AqiBaseFragment aqiBaseFragment = AqiBaseFragment.this;
            aqiBaseFragment.cityId = cityId;
            LocationInfo cityData = AppContextProvider.delegate.getCityData(cityId);
            if (cityData != null) {
                aqiBaseFragment.titleView.setText(cityData.name);
            }
            aqiBaseFragment.citiesBtn.setVisibility(View.VISIBLE);
            aqiBaseFragment.adContainer.setVisibility(View.GONE);
        }
    };
    /**
     * Stays -1 until the arguments or a city selection set it. -1 is also the fallback when
     * "CITY_ID" is absent.
     */
    public int cityId = -1;

    /**
     * Starts a child-manager transaction with a fade transition and four custom animations for
     * enter, exit, pop-enter and pop-exit. The caller adds the operations and commits.
     */
    public final androidx.fragment.app.FragmentTransaction createAnimatedTransaction() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.setCustomAnimations(R.anim.ac_open_enter, R.anim.ac_open_exit, R.anim.ac_close_enter, R.anim.ac_close_exit);
        return transaction;
    }

    /**
     * Inside this method the cities button and the ad container are never visible together. With
     * showCities false the ad shows only if one was loaded. For example, a null adView leaves both
     * the button and the ad container gone.
     */
    public final void updateCitiesVisibility(boolean showCities) {
        if (showCities) {
            this.citiesBtn.setVisibility(View.VISIBLE);
            this.adContainer.setVisibility(View.GONE);
        } else {
            this.citiesBtn.setVisibility(View.GONE);
            if (this.adView != null) {
                this.adContainer.setVisibility(View.VISIBLE);
            } else {
                this.adContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Registration lasts from attach to onDestroy, across view recreation. The listener writes
        // to titleView and the buttons, which exist only after onCreateView.
        CityEventBus.register(this.citiesListener);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_aqi_base, container, false);
        this.citiesContainer = rootView.findViewById(R.id.container_cities_view_id);
        this.backBtn = rootView.findViewById(R.id.base_aqi_back_btn);
        this.titleView = rootView.findViewById(R.id.base_aqi_title_tv);
        this.citiesBtn = rootView.findViewById(R.id.base_aqi_cities_btn);
        this.adContainer = rootView.findViewById(R.id.base_aqi_gift_ad_view);
        // Direction 1 is right-to-left, so the back arrow is turned 180 degrees to point the other
        // way.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
            this.backBtn.setRotation(180.0f);
        }
        this.backBtn.setOnClickListener(new ClickActionListener(this, 1));
        this.citiesBtn.setOnClickListener(new CitiesActionListener(this, 1));
        // Without arguments, cityId stays -1 and both flags stay false.
        if (getArguments() != null) {
            this.cityId = getArguments().getInt("CITY_ID", -1);
            this.darkTheme = getArguments().getBoolean("IS_DARK_THEME", false);
            this.fullHolder = getArguments().getBoolean("IS_FULL_HOLDER", false);
        }
        // Dark theme tints the back button, the title and the cities button with one dark gray.
        if (this.darkTheme) {
            int color = Color.parseColor("#ff2d2d2d");
            this.backBtn.setColorFilter(color);
            this.titleView.setTextColor(color);
            this.citiesBtn.setColorFilter(color);
        }
        LocationInfo cityInfo = AppContextProvider.delegate.getCityData(this.cityId);
        // With no data for the city, the back click runs ClickActionListener kind 1. The child
        // back stack is still empty then, so the back press goes to the activity, and the inflated
        // view is returned anyway.
        if (cityInfo == null) {
            Log.d("BaseAqiFragment", "cityData is null");
            this.backBtn.callOnClick();
        } else {
            this.titleView.setText(cityInfo.name);
            // The ad is loaded before the city count is checked, because the single-city branch
            // below decides the ad's visibility from adView.
            this.adView = AppContextProvider.delegate.loadAd(getActivity(), this.adContainer, new AdType(0));
            if (AppContextProvider.delegate.getCitiesCount() > 1) {
                this.citiesBtn.setVisibility(View.VISIBLE);
            } else {
                this.citiesBtn.setVisibility(View.GONE);
                // 0 and 8 are View.VISIBLE and View.GONE, so the ad shows only when loadAd
                // returned a view.
                this.adContainer.setVisibility(this.adView != null ? 0 : 8);
            }
            int cityIdArg = this.cityId;
            boolean darkTheme = this.darkTheme;
            boolean fullHolder = this.fullHolder;
            // The main fragment gets the same three argument keys. Its tag is what
            // CitiesActionListener kind 1 looks up to hide it.
            BaseAqiMainFragment mainFragment = new BaseAqiMainFragment();
            Bundle args = new Bundle();
            args.putInt("CITY_ID", cityIdArg);
            args.putBoolean("IS_DARK_THEME", darkTheme);
            args.putBoolean("IS_FULL_HOLDER", fullHolder);
            mainFragment.setArguments(args);
            FragmentManager childFragmentManager = getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.replace(R.id.container_cities_view_id, mainFragment, "BaseAqiMainFragment");
            // After this commit the child stack holds one entry. ClickActionListener kind 1 pops
            // only when there are more than one, so this entry is left for the activity's back
            // handling. commitAllowingStateLoss lets the commit go through even after state has
            // been saved.
            transaction.addToBackStack(null);
            transaction.commitAllowingStateLoss();
        }
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CityEventBus.unregister(this.citiesListener);
    }

    @Override
    public final void onDestroyView() {
        // The ad is released before the superclass tears down the view. The next onCreateView
        // assigns a new adView.
        AppContextProvider.delegate.releaseAd(this.adView);
        super.onDestroyView();
    }
}
