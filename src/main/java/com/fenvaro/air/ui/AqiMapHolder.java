/*
 * Shows a Google map card centred on the city given by cityId, and asks the AQI service for data
 * covering the area on screen. Without Play services the view hides itself; otherwise the
 * constructor inflates the layout and builds the settings dialog. Once the map arrives, onMapReady
 * styles and positions it, and each camera stop turns the visible corners into a bounds string for
 * requestAqiData. Marker type, map style and the tips legend are read from ForecastLoader, and
 * refresh and syncSettingViews bring the map and dialog back in line with those values. While the
 * view is attached, a city event listener re-runs loadCityLocation and then refresh for its own
 * city.
 */
package com.fenvaro.air.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.tabs.TabLayout;

import aqi.ForecastLoader;

import f0.AqiApiService;

import aqihost.AppContextProvider;

import m3.CityAqiData;

import aqievents.CityEventListener;
import aqievents.CityEventBus;

import app.click.AqiMapTabListener;
import app.click.AlarmClickListener;
import app.click.TrendClickListener2;
import app.click.CitySearchClickListener;
import app.click.ActionClickListener2;
import app.click.NavigationClickListener2;
import app.click.DispatchClickListener;
import app.click.MenuClickListener;
import app.click.ClickDispatcher;

import model.LocationInfo;

import java.util.HashSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Map card view. getInfoWindow builds the marker info window and onCameraIdle reads the visible
 * area once the camera stops; the other map callbacks are registered in onMapReady.
 */
public class AqiMapHolder extends FrameLayout implements OnMapReadyCallback, GoogleMap.OnCameraIdleListener, GoogleMap.InfoWindowAdapter {

    /**
     * Marker type the map was last drawn with; refresh compares it with ForecastLoader's current
     * value and clears the map when they differ.
     */
    public int markerType;

    public GoogleMap googleMap;
    public TabLayout styleTabLayout;
    public ConstraintLayout rootLayout;
    public AqiSupportMapFragment mapFragment;
    public RadioButton markerRadioButton1;
    public RadioButton markerRadioButton2;
    public TextView titleView;
    public CardView mapCardView;
    public String bounds;
    public TableLayout legendLayout;
    public AppCompatImageView settingButton;
    public AppCompatImageView locationButton;
    public AppCompatImageView fullScreenButton;
    public AppCompatImageView arrowView;
    public View tipsParent;
    public boolean legendExpanded = true;
    /**
     * Only read by applyMapStyle for style 0, where true picks the light style and false the night
     * style.
     */
    public boolean isLight;
    public CityAqiData aqiData;
    /**
     * -1 means no city, so loadCityLocation does nothing and city events are matched against -1.
     */
    public int cityId = -1;
    /**
     * Starts at 0.0, so a map that becomes ready before any city is loaded opens at latitude 0,
     * longitude 0.
     */
    public double centerLat;
    public double centerLng;
    public double lastLat;
    public double lastLng;
    /**
     * Updates for other city ids are ignored; for its own city, coordinates are reloaded before
     * refresh so refresh sees the new centre.
     */
    public final CityEventListener cityChangeListener = new CityEventListener() {
        @Override
        public final void onCityUpdated(int i) {
            if (AqiMapHolder.this.cityId != i) {
                return;
            }
            AqiMapHolder.this.loadCityLocation();
            AqiMapHolder.this.refresh();
        }
    };
    /**
     * Created on the first request and reused for later ones.
     */
    public AqiApiService aqiApiService;
    /**
     * Only the response to this call is used, so a response to an older bounds request that
     * arrives late is dropped.
     */
    private Call<CityAqiData> latestAqiCall;
    public AlertDialog settingDialog;
    public SwitchCompat tipsSwitch;
    /**
     * Emptied whenever the marker type changes.
     */
    public HashSet<Integer> markerIds;

    /**
     * Returning null here while getInfoWindow returns a view makes the map use that view as the
     * whole info window.
     */
    @Override
    public final View getInfoContents(Marker marker) {
        return null;
    }

    public AqiMapHolder(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);


        // A result other than 0 means Play services cannot be used; the view is hidden and returns
        // before inflating, so every view field stays null.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getContext()) != 0) {
            setVisibility(GONE);
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(weather.forecast.storm.radar.R.layout.layout_aqi_map, this, false);
        addView(view);
        this.markerType = ForecastLoader.getMarkerType();
        this.rootLayout = view.findViewById(weather.forecast.storm.radar.R.id.holder_root);
        this.titleView = view.findViewById(weather.forecast.storm.radar.R.id.aqi_map_title_tv);
        this.mapCardView = view.findViewById(weather.forecast.storm.radar.R.id.aqi_map_parent);
        this.legendLayout = view.findViewById(weather.forecast.storm.radar.R.id.aqi_map_tips_view);
        this.settingButton = view.findViewById(weather.forecast.storm.radar.R.id.aqi_map_setting_btn);
        this.locationButton = view.findViewById(weather.forecast.storm.radar.R.id.aqi_map_location_btn);
        this.fullScreenButton = view.findViewById(weather.forecast.storm.radar.R.id.aqi_map_full_btn);
        this.arrowView = view.findViewById(weather.forecast.storm.radar.R.id.aqi_map_expand_btn);
        this.tipsParent = view.findViewById(weather.forecast.storm.radar.R.id.aqi_map_tips_parent);


        this.markerIds = new HashSet<>();
        // Must run after tipsParent is looked up, because applyTipsSwitch sets its visibility
        // while the dialog is built.
        showSettingDialog();


        // Each listener is given this holder so its click can act on it.
        this.arrowView.setOnClickListener(new AlarmClickListener(this, 0));
        this.legendLayout.setOnClickListener(new TrendClickListener2(this, 0));


        this.settingButton.setOnClickListener(new ClickDispatcher(this, 0));
        this.locationButton.setOnClickListener(new ActionClickListener2(this, 0));
        this.fullScreenButton.setOnClickListener(new DispatchClickListener(this, 0));
    }

    

    @Override
    public final void onMapReady(GoogleMap map) {
        this.googleMap = map;
        applyMapStyle();
        // Opens at zoom 12 on the current centre.
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(this.centerLat, this.centerLng), 12.0f));
        this.googleMap.getUiSettings().setZoomControlsEnabled(false);
        this.googleMap.getUiSettings().setCompassEnabled(false);
        // Stops the user zooming out further than level 5.
        this.googleMap.setMinZoomPreference(5.0f);
        this.googleMap.setOnCameraIdleListener(this);
        this.googleMap.setInfoWindowAdapter(this);
    }

    
    public View infoView;

    @Override
    public final View getInfoWindow(Marker marker) {
        // Inflated once and reused for every marker; only the two text views change between
        // markers.
        if (this.infoView == null) {
            this.infoView = LayoutInflater.from(getContext()).inflate(weather.forecast.storm.radar.R.layout.layout_aqi_marker_info, null);
        }
        TextView tv_air_desc = this.infoView.findViewById(weather.forecast.storm.radar.R.id.tv_air_desc);
        TextView tv_address = this.infoView.findViewById(weather.forecast.storm.radar.R.id.tv_address);
        String title = marker.getTitle();
        // Only the part before the first "_-_" is shown, e.g. a title "Paris_-_12" shows "Paris";
        // a title without the separator is shown whole.
        tv_address.setText(title.split("_-_")[0]);
        String snippet = marker.getSnippet();
        tv_air_desc.setText(snippet);
        return this.infoView;
    }

    @Override
    public final void onCameraIdle() {
        // Without the map, the fragment or its laid-out view, the screen size cannot be turned
        // into coordinates.
        if (this.googleMap == null || this.mapFragment == null || this.mapFragment.getView() == null) {
            return;
        }
        Log.d("AqiMapHolder", "The camera has stopped moving.");
        Point point = new Point();
        point.x = 0;
        point.y = 0;
        // Screen point (0,0) is the top-left corner and (width,height) the bottom-right; the
        // projection turns each into a latitude and longitude.
        LatLng topLeft = this.googleMap.getProjection().fromScreenLocation(point);
        Point point2 = new Point();
        point2.x = this.mapFragment.getView().getWidth();
        point2.y = this.mapFragment.getView().getHeight();
        LatLng bottomRight = this.googleMap.getProjection().fromScreenLocation(point2);
        double lat1 = topLeft.latitude;
        double lng1 = topLeft.longitude;
        double lat2 = bottomRight.latitude;
        double lng2 = bottomRight.longitude;
        Log.d("AqiMapHolder", point.x + " " + point.y + "    " + point2.x + " " + point2.y);
        Log.d("AqiMapHolder", lat1 + " " + lng1 + "    " + lat2 + " " + lng2);
        // Format is "lat1,lng1,lat2,lng2" with the top-left corner first, e.g.
        // "48.9,2.2,48.8,2.4".
        StringBuilder sb = new StringBuilder();
        sb.append(lat1);
        sb.append(",");
        sb.append(lng1);
        sb.append(",");
        sb.append(lat2);
        sb.append(",");
        sb.append(lng2);
        this.bounds = sb.toString();
        // Every camera stop sends a new request, and the newest one replaces latestAqiCall.
        requestAqiData(this.bounds);
    }

    
    /**
     * Does nothing when the dialog was never built. Otherwise it closes the dialog after a 500 ms
     * delay, once a choice in it has been applied.
     */
    public final void showSettingDialogDelayed() {
        if (this.settingDialog != null) {
            postDelayed(() -> this.settingDialog.dismiss(), 500L);
        }
    }

    
    /**
     * Builds and stores the settings dialog but never calls show; its controls are kept in fields
     * so syncSettingViews can update them later.
     */
    public final void showSettingDialog() {
        View inflate = LayoutInflater.from(getContext()).inflate(weather.forecast.storm.radar.R.layout.layout_map_setting_dialog, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), weather.forecast.storm.radar.R.style.Air_Dialog_Tips);
        builder.setView(inflate);
        builder.setCancelable(true);
        this.settingDialog = builder.create();
        Window window = this.settingDialog.getWindow();
        if (window != null) {
            window.getDecorView().setSystemUiVisibility(1280);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(0);
            window.setWindowAnimations(weather.forecast.storm.radar.R.style.AppTheme_FullScreenDialogFragment_Anim);
        }
        Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog is 75% of the display width, e.g. 810 px on a 1080 px display.
        attributes.width = (int) (((double) defaultDisplay.getWidth()) * 0.75d);
        window.setAttributes(attributes);
        View findViewById = inflate.findViewById(weather.forecast.storm.radar.R.id.view_show_tips);
        this.tipsSwitch = inflate.findViewById(weather.forecast.storm.radar.R.id.setting_sw_1);
        applyTipsSwitch(this.tipsSwitch);
        findViewById.setOnClickListener(new NavigationClickListener2(this, 0));
        View findViewById2 = inflate.findViewById(weather.forecast.storm.radar.R.id.view_marker_1);
        View findViewById3 = inflate.findViewById(weather.forecast.storm.radar.R.id.view_marker_2);
        this.markerRadioButton1 = inflate.findViewById(weather.forecast.storm.radar.R.id.marker_radio_btn_1);
        this.markerRadioButton2 = inflate.findViewById(weather.forecast.storm.radar.R.id.marker_radio_btn_2);
        // Marker type 0 checks the first radio button; any other value checks the second.
        if (ForecastLoader.getMarkerType() == 0) {
            this.markerRadioButton1.setChecked(true);
            this.markerRadioButton2.setChecked(false);
        } else {
            this.markerRadioButton1.setChecked(false);
            this.markerRadioButton2.setChecked(true);
        }
        findViewById2.setOnClickListener(new MenuClickListener(this, 0));
        findViewById3.setOnClickListener(new CitySearchClickListener(this, 0));
        try {
            if (getContext() != null) {
                this.styleTabLayout = inflate.findViewById(weather.forecast.storm.radar.R.id.tab_layout);
                this.styleTabLayout.removeAllTabs();
                // Tabs are added in the order auto, light, night, pale, so positions 0 to 3 match
                // the style numbers applyMapStyle reads.
                this.styleTabLayout.addTab(this.styleTabLayout.newTab().setText(getContext().getString(weather.forecast.storm.radar.R.string.co_map_auto_style)));
                this.styleTabLayout.addTab(this.styleTabLayout.newTab().setText(getContext().getString(weather.forecast.storm.radar.R.string.co_light)));
                this.styleTabLayout.addTab(this.styleTabLayout.newTab().setText(getContext().getString(weather.forecast.storm.radar.R.string.co_night_light)));
                this.styleTabLayout.addTab(this.styleTabLayout.newTab().setText(getContext().getString(weather.forecast.storm.radar.R.string.co_map_pale_style)));


                // The stored style is selected before the listener is added, so this first
                // selection does not reach it. A style outside 0 to 3 gives no tab, and the
                // exception that follows is caught below.
                this.styleTabLayout.getTabAt(ForecastLoader.getMapStyle()).select();
                this.styleTabLayout.addOnTabSelectedListener(new AqiMapTabListener(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    
    public final void loadCityLocation() {
        // For no city, or a city with no stored data, the previous coordinates stay as they are.
        if (this.cityId == -1) {
            return;
        }
        LocationInfo cityData = AppContextProvider.delegate.getCityData(this.cityId);
        if (cityData == null) {
            return;
        }
        this.centerLat = cityData.latitude;
        this.centerLng = cityData.longitude;
        this.lastLat = this.centerLat;
        this.lastLng = this.centerLng;
    }

    
    /**
     * Null or empty bounds send no request.
     */
    public final void requestAqiData(String bounds) {
        try {
            if (TextUtils.isEmpty(bounds)) {
                return;
            }
            if (this.aqiApiService == null) {
                this.aqiApiService = new AqiApiService();
            }
            final Call<CityAqiData> request = this.aqiApiService.getAqiData(bounds);
            // Stored before enqueueing so the callback can tell whether its request is still the
            // newest.
            this.latestAqiCall = request;
            request.enqueue(new Callback<CityAqiData>() {
                @Override
                public final void onResponse(Call<CityAqiData> call, Response<CityAqiData> response) {
                    // Compared by identity; an unsuccessful HTTP response is dropped, and because
                    // onFailure is empty, failures leave the previous aqiData in place.
                    if (request == AqiMapHolder.this.latestAqiCall && response.isSuccessful()) {
                        CityAqiData data = response.body();
                        if (data != null) {
                            // Kept even when the map is not ready, so refresh can use it later.
                            AqiMapHolder.this.aqiData = data;
                            try {
                                if (AqiMapHolder.this.googleMap != null) {
                                    // Always raises a NullPointerException, which is logged below.
                                    throw null;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public final void onFailure(Call<CityAqiData> call, Throwable th) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    
    /**
     * Returns true only when the map exists and accepts the style; with no map nothing is loaded
     * and the result is false.
     */
    public final boolean applyMapStyle() {
        boolean applied = false;
        try {
            int mapStyle = ForecastLoader.getMapStyle();
            int i = weather.forecast.storm.radar.R.raw.map_night_style_json;
            if (this.googleMap != null) {
                // 0 follows isLight, 1 is light, 2 is night, 3 is pale dawn, and any other value
                // falls back to light.
                if (mapStyle == 0) {
                    i = this.isLight ? weather.forecast.storm.radar.R.raw.map_style_json : weather.forecast.storm.radar.R.raw.map_night_style_json;
                } else if (mapStyle == 1) {
                    i = weather.forecast.storm.radar.R.raw.map_style_json;
                } else if (mapStyle == 2) {
                    i = weather.forecast.storm.radar.R.raw.map_night_style_json;
                } else if (mapStyle != 3) {
                    i = weather.forecast.storm.radar.R.raw.map_style_json;
                } else {
                    i = weather.forecast.storm.radar.R.raw.map_pale_dawn_style_json;
                }
                MapStyleOptions options = MapStyleOptions.loadRawResourceStyle(getContext(), i);
                applied = this.googleMap.setMapStyle(options);
            }
        } catch (Resources.NotFoundException e) {
            Log.e("MainActivity", "Can't find style. Error: ", e);
        }
        return applied;
    }

    public final void refresh() {

        // Checked again on every refresh, and the view is hidden once Play services stop being
        // usable.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getContext()) != 0) {
            setVisibility(GONE);
            return;
        }
        // When the marker type changed, the map and the id set are cleared. markerType is only
        // updated when the set exists; otherwise the clearing repeats on every refresh.
        if (this.markerType != ForecastLoader.getMarkerType()) {
            if (this.googleMap != null) {
                this.googleMap.clear();
            }
            if (this.markerIds != null) {
                this.markerIds.clear();
                this.markerType = ForecastLoader.getMarkerType();
            }
        }
        // Dialog controls are synced first, then the map style and legend visibility are applied
        // from the same settings.
        syncSettingViews();
        applyMapStyle();
        if (this.tipsParent != null) {
            if (ForecastLoader.isTipsEnabled()) {
                this.tipsParent.setVisibility(View.VISIBLE);
            } else {
                this.tipsParent.setVisibility(View.GONE);
            }
        }
        if (this.aqiData != null && this.googleMap != null) {
            try {
                // Always raises a NullPointerException, which is logged below.
                throw null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    
    public final void syncSettingViews() {
        if (this.tipsSwitch != null) {
            applyTipsSwitch(this.tipsSwitch);
        }
        if (!(this.markerRadioButton1 == null || this.markerRadioButton2 == null)) {
            if (ForecastLoader.getMarkerType() == 0) {
                this.markerRadioButton1.setChecked(true);
                this.markerRadioButton2.setChecked(false);
            } else {
                this.markerRadioButton1.setChecked(false);
                this.markerRadioButton2.setChecked(true);
            }
        }
        if (this.styleTabLayout != null) {
            // A style number with no tab leaves the current selection; returning here skips
            // nothing, as this is the last step.
            TabLayout.Tab tab = this.styleTabLayout.getTabAt(ForecastLoader.getMapStyle());
            if (tab == null) {
                return;
            }
            tab.select();
        }
    }

    
    /**
     * Keeps the switch and the legend visibility together; tipsParent must already be set, which
     * is why the constructor looks it up before building the dialog.
     */
    public final void applyTipsSwitch(SwitchCompat tipsSwitch) {
        boolean isTipsEnabled = ForecastLoader.isTipsEnabled();
        tipsSwitch.setChecked(isTipsEnabled);
        if (isTipsEnabled) {
            this.tipsParent.setVisibility(View.VISIBLE);
            tipsSwitch.setTrackTintList(ColorStateList.valueOf(getContext().getResources().getColor(weather.forecast.storm.radar.R.color.tract_color)));
        } else {
            this.tipsParent.setVisibility(View.GONE);
            tipsSwitch.setTrackTintList(ColorStateList.valueOf(-7829368));
        }
        // The thumb tint is the same in both states; only the track tint shows on or off.
        tipsSwitch.setThumbTintList(ColorStateList.valueOf(-1));
    }


    /**
     * Only changes the title colour when true; false leaves the current colour as it is.
     */
    public void setDark(boolean isDarkMode) {
        if (isDarkMode) {
            int textColor = Color.parseColor("#ff2d2d2d");
            titleView.setTextColor(textColor);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Coordinates are reloaded on attach, so a cityId set before attaching takes effect. The
        // listener is registered here and unregistered on detach, so events are only received
        // while the view is attached.
        loadCityLocation();
        CityEventBus.register(this.cityChangeListener);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CityEventBus.unregister(this.cityChangeListener);
    }
}
