package app.weather.ui;

import android.view.View;

import com.fenvaro.weather.view.widget.GoWeatherWebView;

import app.callbacks.ActionRunnable;

/**
 * Page listener of the full-screen radar dialog's WebView: a failed page shows the error views,
 * a loaded one hides them and, shortly after, shows the map and its locate button
 * (ActionRunnable kind 1).
 */
public final class RadarWebListener implements GoWeatherWebView.OnPageFinishedListener {
    public final RadarMapFragment fragment;

    public RadarWebListener(RadarMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(boolean isError) {
        if (isError) {
            fragment.webView.setVisibility(View.INVISIBLE);
            fragment.binding.btnLocationMy.setVisibility(View.GONE);
            fragment.binding.ivLoadedError.setVisibility(View.VISIBLE);
            fragment.binding.tvLoadFailed.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.ivLoadedError.setVisibility(View.GONE);
            fragment.binding.tvLoadFailed.setVisibility(View.GONE);
            fragment.binding.btnLocationMy.postDelayed(new ActionRunnable(this, 1), 3000L);
        }
    }

    @Override
    public void onOutsideButton(boolean outside, boolean visible) {
        // The dialog keeps its buttons as they are.
    }
}
