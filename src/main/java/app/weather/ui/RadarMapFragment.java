/*
 * Full-screen dialog that shows a radar map in a WebView shared through WebViewPool. onCreateView
 * borrows the pool's shared WebView, or obtains a new one and loads the radar into it. It then
 * moves the WebView out of its previous parent into this dialog and switches it to full screen;
 * onDismiss moves it back and drops the page-finished listener. refreshRadar reloads the map at
 * the location held by weatherPacket, which onCreateView creates for the current city, so
 * refreshRadar needs onCreateView to have run first.
 */
package app.weather.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.base.databinding.BaseLayoutGoRadarBinding;
import com.fenvaro.weather.view.widget.GoWeatherWebView;

import app.click.AlarmClickListener;
import app.click.TrendClickListener;
import app.click.TrendClickListener2;
import weather.holder.RadarHolder2;
import app.util.ScreenUtils;
import app.util.SettingsPrefs;
import app.util2.WebViewPool;
import model.LocationInfo;
import data.WeatherData;
import weather.forecast.storm.radar.R;

public class RadarMapFragment extends DialogFragment {

    public static final int DEFAULT_FLAG = 0;

    public BaseLayoutGoRadarBinding binding;

    public WeatherPacket weatherPacket;

    public long lastUpdate = 0L;

    public boolean autoLoad = true;

    public GoWeatherWebView webView;

    // webview的原始父容器
    public ViewParent originalParent;

    /** Time of the last tap on the locate button; a second tap within 500 ms is a double tap. */
    public long lastClickTime;
    /** The locate button moves the map to the city through this. */
    public final RadarHolder2.LocationCallback locationCallback = (latitude, longitude) -> webView.moveToLocation(latitude, longitude);

    /** Double tap on the locate button: the radar is loaded again. */
    public void onDoubleClick() {
        refreshRadar();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // When a dialog and its window already exist and the screen has a display cutout,
        // FLAG_FULLSCREEN is cleared from the window attributes.
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null && ScreenUtils.hasDisplayCutout(getContext(), window.getDecorView().getRootWindowInsets())) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        // The dialog can be cancelled, and the style resource supplies the full-screen radar
        // theme.
        setStyle(STYLE_NORMAL, R.style.Radar_FullScreenDialogFragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.base_layout_go_radar, container, false);
        binding = BaseLayoutGoRadarBinding.bind(view);

        // 不对父布局层级执行布局动画
        binding.radarContent.getLayoutTransition().setAnimateParentHierarchy(false);

        // isInitWebView is true only when the pool had no shared WebView. Only then is
        // refreshRadar called below, so a reused WebView keeps the page it already shows.
        boolean isInitWebView = false;
        webView = WebViewPool.getInstance().sharedWebView;
        if (webView == null) {
            webView = WebViewPool.getInstance().obtain(getContext());
            isInitWebView = true;
        }
        // The previous parent is saved for onDismiss. A View can have only one parent, and addView
        // on a view that still has one throws IllegalStateException, so the removal must come
        // before the add.
        originalParent = webView.getParent();
        // 将 WebView 移除之前的父容器
        if (originalParent != null) {
            ((ViewGroup) originalParent).removeView(webView);
        }
        // 添加到当前的父容器
        binding.webViewParent.addView(webView);
        // 设置为全屏模式
        webView.fullScreen = true;
        webView.invalidate();

        // A fresh packet is made for each view, tied to the city id stored in settings;
        // refreshRadar returns early when the packet has no weather data.
        weatherPacket = new WeatherPacket();
        weatherPacket.setCityId(SettingsPrefs.getCurrentCityId());
        if (isInitWebView) {
            refreshRadar();
        }

        // Each listener receives this fragment plus a numeric code; the error icon, the locate
        // button and the exit button each get their own listener.
        binding.ivLoadedError.setOnClickListener(new TrendClickListener(this, 4));
        binding.btnLocationMy.setOnClickListener(new TrendClickListener2(this, 4));
        binding.btnExitFullMap.setOnClickListener(new AlarmClickListener(this, 5));
        webView.setOnPageFinishedListeners(new RadarWebListener(this));
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // 解除 WebView 的父子关系
        if (webView.getParent() == binding.webViewParent) {
            binding.webViewParent.removeView(webView);
            if (originalParent != null) {
                ((ViewGroup) originalParent).addView(webView);
            }
            webView.fullScreen = false;
            webView.invalidate();
            // Clearing the listener stops page-finished events from reaching this fragment's
            // listener after the dialog is gone.
            webView.setOnPageFinishedListeners(null);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // This runs after super.onStart, once the dialog window is set up; MATCH_PARENT in
                // both directions makes it fill the screen.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getView() == null) return;
        // Key events go only to a focused view, so the view is made focusable in touch mode and
        // takes focus before the back-key listener is set.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new BackKeyListener(this));
    }

    /**
     * 刷新雷达
     */
    public final void refreshRadar() {
        if (weatherPacket == null) {
            return;
        }
        final WeatherData weatherData = weatherPacket.getWeatherData();
        if (weatherData == null) {
            return;
        }
        // The error and locate controls are hidden and the WebView's error flag is cleared before
        // the new load starts.
        binding.btnLocationMy.setVisibility(View.GONE);
        binding.ivLoadedError.setVisibility(View.GONE);
        binding.tvLoadFailed.setVisibility(View.GONE);
        webView.setWebViewError(false);
        final LocationInfo locationInfo = weatherData.location;
        webView.loadLocation(locationInfo.latitude, locationInfo.longitude);
    }

}
