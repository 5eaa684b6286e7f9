/*
 * Routes three unrelated callbacks through one object: target holds the receiver, and kind picks
 * the branch in onChanged. Each method casts target directly, so its runtime type must match the
 * callback that fires. Ad loads need a NativeCallback, bitmaps need an AppCompatImageView, and
 * observed values need an activity.
 */
package app.ads2;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.databinding.ActivityWeatherRadarBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherWindyRadarBase2;
import com.fenvaro.weather.ui.activity.ActivityWeatherDataSource;

import adcallbacks.InterstitialLoadCallback;
import adcallbacks.NativeCallback;
import ads.holder.NativeAdHolder;
import com.google.android.gms.ads.nativead.NativeAd;
import repository.CityRepository;
import data.WeatherData;
import promo.DialogHolder;
import app.radar.RadarHelper;
import app.util.SettingsPrefs;

public final class CallbackAdapter implements NativeAd.OnNativeAdLoadedListener, Observer, DialogHolder.DialogListener {

    public final int kind;
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onNativeAdLoaded(NativeAd data) {
        InterstitialLoadCallback callback = (NativeCallback) target;
        if (callback != null) {
            callback.onAdLoaded(new NativeAdHolder(data));
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        AppCompatImageView view = (AppCompatImageView) target;
        // A null bitmap leaves the current image in place.
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onChanged(Object arg) {
        switch (kind) {
            case 1: {
                // Kind 1 expects the radar activity and a WeatherData value, and binds the radar
                // layout to that value's location id.
                BaseActivity act = (ActivityWeatherWindyRadarBase2) target;
                WeatherData data = (WeatherData) arg;
                // Without new data, fall back to the weather of the current city
                if (data == null) {
                    WeatherData current = CityRepository.getWeatherData(SettingsPrefs.getCurrentCityId());
                    if (current != null) {
                        RadarHelper.instance.bind(((ActivityWeatherRadarBaseBinding) act.binding).radarLayout, current.location.id);
                    }
                } else {
                    RadarHelper.instance.bind(((ActivityWeatherRadarBaseBinding) act.binding).radarLayout, data.location.id);
                }
            }
            break;
            default: {
                // Every other kind expects the data-source activity and a non-null Integer, since
                // intValue is called on it. A value of -1 keeps the current window background; any
                // other value is used as a drawable resource id.
                Activity act = (ActivityWeatherDataSource) target;
                Integer res = (Integer) arg;
                if (res.intValue() != -1) {
                    act.getWindow().setBackgroundDrawableResource(res);
                }
            }
            break;
        }
    }
}
