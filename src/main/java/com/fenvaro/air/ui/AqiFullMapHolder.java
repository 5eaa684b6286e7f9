/*
 * Hosts a full-screen air-quality map with a legend, a settings dialog and control buttons. The
 * constructor checks Play services. If they are missing, it hides the holder and inflates nothing;
 * otherwise it inflates the layout, builds the settings dialog and wires the click listeners.
 * onMapReady styles the map from the saved preference, centres it on centerLat/centerLng and
 * listens for camera idle. Each idle turns the screen corners into a latitude/longitude bounds
 * string and requests CityAqiData through Retrofit. Only the newest request's successful body is
 * kept in mapResponse. Saved settings come from ForecastLoader, and syncSettingViews copies them
 * back onto the dialog controls.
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

import f0.AqiApiService;

import app.click.AqiTabListener;
import app.click.ActionClickListener;
import app.click.DialogClickListener;
import app.click.MarsClickListener;
import app.click.NavClickListener;
import app.click.RadarClickListener;
import app.click.RouterClickListener;
import app.click.SwitchedClickListener;
import app.click.TrendClickListener;

import app.weather.tasks.DispatchRunnable;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.tabs.TabLayout;

import aqi.ForecastLoader;

import java.util.HashSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import m3.CityAqiData;

import weather.forecast.storm.radar.R;

public class AqiFullMapHolder extends FrameLayout implements GoogleMap.InfoWindowAdapter, OnMapReadyCallback, GoogleMap.OnCameraIdleListener {

    public boolean legendExpanded = true;
    /**
     * When true, the automatic style (tab 0) picks the light map; when false it gives the night
     * map.
     */
    public boolean styleOverride;

    public HashSet<Integer> visibleMarkerTypes;

    public SwitchCompat showTipsSwitch;
    public TableLayout legendLayout;
    public View tipsParent;
    public RadioButton markerRadioButton1;
    public RadioButton markerRadioButton2;
    public TabLayout tabLayout;

    public AppCompatImageView settingsButton;
    public AppCompatImageView locationButton;
    public AppCompatImageView minimizeButton;
    public AppCompatImageView legendArrow;

    public GoogleMap googleMap;
    /**
     * Copied from ForecastLoader only once, at construction; the dialog's radio buttons read
     * ForecastLoader directly.
     */
    public int markerType;

    public View titleView;

    public AqiApiService mapService;

    /**
     * The camera target is read once, in onMapReady, so it must be set before the map is ready or
     * the map centres on 0.0, 0.0.
     */
    public double centerLat;
    public double centerLng;

    public AqiSupportMapFragment mapFragment;

    public double lastLat, lastLng;
    /**
     * Bounds of the last idle camera as "lat1,lng1,lat2,lng2", top-left corner first.
     */
    public String boundsQuery;
    public CityAqiData mapResponse;
    /**
     * Identity of the newest request; callbacks from older calls compare against it and drop their
     * results.
     */
    private Call<CityAqiData> latestAqiCall;

    public View markerInfoView;
    public AlertDialog settingsDialog;

    public static final int DEFAULT_VALUE = 0;

    public AqiFullMapHolder(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getContext());

        // 0 is ConnectionResult.SUCCESS. Any other result hides the holder without inflating, so
        // its view fields and settingsDialog stay null.
        if (result != 0) {
            setVisibility(View.GONE);
        } else {
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_aqi_full_map, this, false);
            addView(rootView);

            markerType = ForecastLoader.getMarkerType();
            titleView = rootView.findViewById(R.id.aqi_map_title_tv);
            legendLayout = rootView.findViewById(R.id.aqi_map_tips_view);
            tipsParent = rootView.findViewById(R.id.aqi_map_tips_parent);
            settingsButton = rootView.findViewById(R.id.aqi_map_setting_btn);
            locationButton = rootView.findViewById(R.id.aqi_map_location_btn);
            minimizeButton = rootView.findViewById(R.id.aqi_map_min_btn);
            legendArrow = rootView.findViewById(R.id.aqi_map_expand_btn);
            visibleMarkerTypes = new HashSet<>();

            // Only builds the dialog and binds its controls; nothing here calls show().
            showSettingsDialog();

            legendArrow.setOnClickListener(new MarsClickListener(this, 0));
            legendLayout.setOnClickListener(new NavClickListener(this, 0));
            // The settings and location buttons animate to full scale over 300 ms after a 500 ms
            // delay.
            settingsButton.animate().scaleY(1f).scaleX(1f).setDuration(300).setStartDelay(500).start();
            settingsButton.setOnClickListener(new SwitchedClickListener(this, 0));
            locationButton.animate().scaleY(1f).scaleX(1f).setDuration(300).setStartDelay(500).start();
            locationButton.setOnClickListener(new RadarClickListener(this, 0));
            minimizeButton.setOnClickListener(new ActionClickListener(this, 0));
        }
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        googleMap = map;
        applyMapStyle();
        // The map opens at zoom 12, and the minimum zoom of 5 stops users zooming out further than
        // that.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(centerLat, centerLng), 12f));
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.getUiSettings().setCompassEnabled(true);
        googleMap.setMinZoomPreference(5f);
        // Registering this holder as the adapter sends every marker's info window through
        // getInfoWindow.
        googleMap.setInfoWindowAdapter(this);

        // Each time the camera settles, onCameraIdle fetches data for the area now visible.
        googleMap.setOnCameraIdleListener(this);
    }

    @Override
    public final View getInfoWindow(Marker marker) {
        // One view is inflated once and reused for every marker; its two texts are overwritten on
        // each call.
        if (markerInfoView == null) {
            markerInfoView = LayoutInflater.from(getContext()).inflate(R.layout.layout_aqi_marker_info, null);
        }
        TextView airDescTv = markerInfoView.findViewById(R.id.tv_air_desc);
        TextView addressTv = markerInfoView.findViewById(R.id.tv_address);
        // A RemoteException from the marker is rethrown unchecked as RuntimeRemoteException.
        String title = marker.getTitle();
        // the address is the part of the title before the "_-_" separator
        addressTv.setText(title.split("_-_")[0]);
        // The marker snippet is shown as the air description.
        String snippet = marker.getSnippet();
        airDescTv.setText(snippet);
        return markerInfoView;
    }

    @Override
    public final void onCameraIdle() {
        Log.d("AqiMapHolder", "The camera has stopped moving.");

        // Screen pixel (0,0) and (width,height) of the fragment's view give the top-left and
        // bottom-right corners. onCameraIdle therefore needs mapFragment to be set.
        Point leftTopPoint = new Point();
        leftTopPoint.x = 0;
        leftTopPoint.y = 0;
        LatLng leftTopLatLng = googleMap.getProjection().fromScreenLocation(leftTopPoint);

        Point rightBottomPoint = new Point();
        rightBottomPoint.x = mapFragment.getView().getWidth();
        rightBottomPoint.y = mapFragment.getView().getHeight();
        LatLng rightBottomLatLng = googleMap.getProjection().fromScreenLocation(rightBottomPoint);

        double lat1 = leftTopLatLng.latitude;
        double lng1 = leftTopLatLng.longitude;
        double lat2 = rightBottomLatLng.latitude;
        double lng2 = rightBottomLatLng.longitude;

        Log.d("AqiMapHolder", leftTopPoint.x + " " + leftTopPoint.y + "    " + rightBottomPoint.x + " " + rightBottomPoint.y);
        Log.d("AqiMapHolder", lat1 + " " + lng1 + "    " + lat2 + " " + lng2);
        // For example, corners (40.1, 116.2) and (39.8, 116.6) give "40.1,116.2,39.8,116.6".
        boundsQuery = lat1 + "," + lng1 + "," + lat2 + "," + lng2;

        fetchMapData(boundsQuery);
    }

    public final void scheduleRefresh() {
        // Posts only when settingsDialog exists, which means the constructor took the Play
        // services branch. DispatchRunnable runs with argument 1 after 500 ms.
        if (settingsDialog != null) {
            postDelayed(new DispatchRunnable(this, 1), 500L);
        }
    }

    @Override
    public final View getInfoContents(Marker marker) {
        // Because getInfoWindow returns a view, the map uses that view and does not consult this
        // hook.
        return null;
    }

    public final void showSettingsDialog() {
        View settingsView = LayoutInflater.from(getContext()).inflate(R.layout.layout_map_setting_dialog, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.Air_Dialog_Tips);
        builder.setView(settingsView);
        builder.setCancelable(true);
        settingsDialog = builder.create();

        // The dialog window is laid out under a transparent status bar and uses its own enter and
        // exit animation.
        Window window = settingsDialog.getWindow();
        if (window != null) {
            View mDecorView = window.getDecorView();
            mDecorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);//内容延伸到状态栏下方
            //设置可以绘制system_ui的渲染背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置系统栏为透明背景
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setWindowAnimations(R.style.AppTheme_FullScreenDialogFragment_Anim);
        }
        //获取屏幕的宽高
        Display display = window.getWindowManager().getDefaultDisplay();
        // For example, a 1080-pixel-wide display gives a dialog 810 pixels wide.
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置弹框的宽度为屏幕宽度的 3/4
        lp.width = (int) (display.getWidth() * 0.75);
        window.setAttributes(lp);

        View tipsSwitchView = settingsView.findViewById(R.id.view_show_tips);
        showTipsSwitch = settingsView.findViewById(R.id.setting_sw_1);
        // Sets the switch from the saved preference and shows or hides the legend parent to match.
        updateTipsVisibility(showTipsSwitch);
        tipsSwitchView.setOnClickListener(new TrendClickListener(this, 0));

        View markerType1 = settingsView.findViewById(R.id.view_marker_1);
        View markerType2 = settingsView.findViewById(R.id.view_marker_2);
        markerRadioButton1 = settingsView.findViewById(R.id.marker_radio_btn_1);
        markerRadioButton2 = settingsView.findViewById(R.id.marker_radio_btn_2);
        // Marker type 0 checks the first radio button; any other value checks the second.
        if (ForecastLoader.getMarkerType() == 0) {
            markerRadioButton1.setChecked(true);
            markerRadioButton2.setChecked(false);
        } else {
            markerRadioButton1.setChecked(false);
            markerRadioButton2.setChecked(true);
        }
        markerType1.setOnClickListener(new DialogClickListener(this, 0));
        markerType2.setOnClickListener(new RouterClickListener(this, 0));

        if (getContext() != null) {
            tabLayout = settingsView.findViewById(R.id.tab_layout);
            tabLayout.removeAllTabs();
            // Tabs are added in the order auto, light, night, pale, so indices 0 to 3 match the
            // style values handled in applyMapStyle.
            TabLayout.Tab autoTab = tabLayout.newTab();
            autoTab.setText(getContext().getString(R.string.co_map_auto_style));
            tabLayout.addTab(autoTab);
            TabLayout.Tab lightTab = tabLayout.newTab();
            lightTab.setText(getContext().getString(R.string.co_light));
            tabLayout.addTab(lightTab);
            TabLayout.Tab nightTab = tabLayout.newTab();
            nightTab.setText(getContext().getString(R.string.co_night_light));
            tabLayout.addTab(nightTab);
            TabLayout.Tab paleTab = tabLayout.newTab();
            paleTab.setText(getContext().getString(R.string.co_map_pale_style));
            tabLayout.addTab(paleTab);

            // The saved tab is selected before the listener is added, so this first selection
            // never reaches AqiTabListener.
            tabLayout.getTabAt(ForecastLoader.getMapStyle()).select();

            tabLayout.addOnTabSelectedListener(new AqiTabListener(this));
        }
    }

    public final void fetchMapData(String bounds) {
        // Null or empty bounds, as before the first camera idle, send no request.
        if (TextUtils.isEmpty(bounds)) {
            return;
        }
        // The service is created lazily and reused for all later requests.
        if (mapService == null) {
            mapService = new AqiApiService();
        }
        final Call<CityAqiData> request = mapService.getAqiData(bounds);
        // The call is recorded before enqueue so the callback's identity check sees it.
        latestAqiCall = request;
        request.enqueue(new Callback<CityAqiData>() {
            @Override
            public void onResponse(Call<CityAqiData> call, Response<CityAqiData> response) {
                // If a later idle started another call, request no longer equals latestAqiCall and
                // this response is dropped even when successful. Failures are ignored, leaving the
                // previous mapResponse in place.
                if (request == latestAqiCall && response.isSuccessful()) {
                    setData(response.body());
                }
            }

            @Override
            public void onFailure(Call<CityAqiData> call, Throwable t) {

            }
        });
    }

    private void setData(CityAqiData body) {
        // A null body keeps the previous mapResponse.
        if (body != null) {
            this.mapResponse = body;
        }
    }

    /**
     * Returns the result of setMapStyle. It returns false when the map is not ready yet or the
     * style resource is missing.
     */
    public final boolean applyMapStyle() {

        try {
            int type = ForecastLoader.getMapStyle();
            if (googleMap != null) {
                int resId = R.raw.map_night_style_json;
                // For example, style 3 loads the pale-dawn JSON, and any value outside 0 to 3
                // falls back to the light style.
                switch (type) {
                    case 0:
                        // automatic style: light map only when styleOverride is set
                        if (styleOverride) {
                            resId = R.raw.map_style_json;
                        }
                        break;
                    case 1:
                        resId = R.raw.map_style_json;
                        break;
                    case 2:
                        resId = R.raw.map_night_style_json;
                        break;
                    case 3:
                        resId = R.raw.map_pale_dawn_style_json;
                        break;
                    default:
                        resId = R.raw.map_style_json;
                        break;
                }
                MapStyleOptions mapStyleOptions = MapStyleOptions.loadRawResourceStyle(getContext(), resId);
                return googleMap.setMapStyle(mapStyleOptions);
            }
        } catch (Resources.NotFoundException e) {
            // Only a missing resource is caught here, and a RuntimeRemoteException still propagates.
            Log.e("MainActivity", "Can't find style. Error: ", e);
        }
        return false;
    }

    /**
     * Each null check lets this run even when the dialog controls were never built.
     */
    public final void syncSettingViews() {
        if (showTipsSwitch != null) {
            updateTipsVisibility(showTipsSwitch);
        }
        if (markerRadioButton1 != null && markerRadioButton2 != null) {
            if (ForecastLoader.getMarkerType() == 0) {
                markerRadioButton1.setChecked(true);
                markerRadioButton2.setChecked(false);
            } else {
                markerRadioButton1.setChecked(false);
                markerRadioButton2.setChecked(true);
            }
        }
        if (tabLayout != null) {
            TabLayout.Tab tab = tabLayout.getTabAt(ForecastLoader.getMapStyle());
            // getTabAt returns null for a saved style index outside the four tabs, so nothing is
            // selected then.
            if (tab != null) tab.select();
        }
    }

    /**
     * Besides styling the switch, this shows or hides tipsParent from the holder's own layout.
     */
    public final void updateTipsVisibility(SwitchCompat tipsSwitch) {
        boolean tipsEnabled = ForecastLoader.isTipsEnabled();
        tipsSwitch.setChecked(tipsEnabled);
        // The track uses the tract_color resource when tips are on and gray when they are off; the
        // thumb is white in both cases.
        if (tipsEnabled) {
            tipsParent.setVisibility(View.VISIBLE);
            tipsSwitch.setTrackTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.tract_color)));
        } else {
            tipsParent.setVisibility(View.GONE);
            tipsSwitch.setTrackTintList(ColorStateList.valueOf(Color.GRAY));
        }
        tipsSwitch.setThumbTintList(ColorStateList.valueOf(Color.WHITE));
    }
}
