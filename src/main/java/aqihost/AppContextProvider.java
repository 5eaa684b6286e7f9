package aqihost;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import entity.AirQualityData;
import aqievents.CityEventBus;
import m3.AdType;
import model.LocationInfo;

/**
 * Link between the air-quality screens and the host application: the application context and
 * the host's Listener, which hands out cities, air data and ads. Set by the application.
 */
public final class AppContextProvider {
    public static Context appContext;
    public static Listener delegate;

    /** What the air-quality screens ask of the host application. */
    public interface Listener {
        List<LocationInfo> getCitiesList();

        int getCitiesCount();

        LocationInfo getCityData(int cityId);

        AirQualityData getAirQualityData(int cityId);

        /** Starts a refresh of the city's air data; refreshCity reports its end. */
        void onRefreshingData(int cityId);

        boolean isLightDay(int cityId);

        boolean isAqiNativeAd();

        View loadAd(Activity activity, FrameLayout container, AdType adType);

        void releaseAd(View adView);
    }

    /** Tells the open air-quality screens that the city's data has been refreshed. */
    public static void refreshCity(int cityId) {
        CityEventBus.notifyCityUpdated(cityId);
    }
}
