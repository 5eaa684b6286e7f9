/*
 * Serves as LiveData observer, activity-result callback and bitmap listener, and each method casts
 * target to the type it expects. An instance built for one role must therefore only be registered
 * in that role. onChanged sets a window background from an Integer resource id. onActivityResult
 * reacts to a location permission request. onBitmapLoaded fills an image view.
 */
package app.callbacks;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.activity.result.ActivityResultCallback;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherWindyRadarBase2;
import com.fenvaro.weather.ui.activity.ActivityWeatherDaily;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.util.Map;
import java.util.Objects;

import promo.DialogHolder;
import city.location.ui.LocationBaseFragment;
import location.OpenSettingsListener;
import weather.forecast.storm.radar.R;

public final class MultiCallback implements Observer, ActivityResultCallback, DialogHolder.DialogListener {
    public final Object target;
    public final int kind;

    public MultiCallback(Object target, int flags) {
        this.kind=flags;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind 0 passes every value straight through, including -1, while the other kind treats -1
        // as no change.
        switch (this.kind) {
            case 0:
                Activity activityWeatherWindyRadarBase2 = (ActivityWeatherWindyRadarBase2) target;
                Integer num = (Integer) obj;
                activityWeatherWindyRadarBase2.getWindow().setBackgroundDrawableResource(num.intValue());
                break;
            default:
                Activity activityWeatherDaily = (ActivityWeatherDaily) target;
                Integer num2 = (Integer) obj;
                Objects.requireNonNull(activityWeatherDaily);
                if (num2.intValue() != -1) {
                    activityWeatherDaily.getWindow().setBackgroundDrawableResource(num2.intValue());
                    break;
                }
                break;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Ignores kind: target is a LocationBaseFragment, and the result is a map from permission
        // name to granted flag.
        LocationBaseFragment locationBaseFragment = (LocationBaseFragment) target;
        Map map = (Map) obj;
        Objects.requireNonNull(locationBaseFragment);
        Boolean bool = (Boolean) map.get("android.permission.ACCESS_FINE_LOCATION");
        Boolean bool2 = (Boolean) map.get("android.permission.ACCESS_COARSE_LOCATION");
        // Either fine or coarse access enables current location, and a missing entry counts as
        // denied. Example: fine false and coarse true still enables it.
        if (bool != null && bool) {
            locationBaseFragment.enableCurrentLocation();
        } else if (bool2 != null && bool2) {
            locationBaseFragment.enableCurrentLocation();
         }
        else {
            // With both permissions denied, a long snackbar on the fragment's root offers a
            // settings action handled by OpenSettingsListener.
            Snackbar snackbar = Snackbar.make(locationBaseFragment.getContext(), locationBaseFragment.binding.getRoot(), locationBaseFragment.getString(R.string.co_open_app_settings), Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(-1);
            snackbar.setAction(locationBaseFragment.getString(R.string.co_settings), new OpenSettingsListener(locationBaseFragment));
            snackbar.show();
        }
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap is ignored, so the view keeps whatever image it had.
        AppCompatImageView appCompatImageView = (AppCompatImageView) target;
        if (bitmap != null) {
            appCompatImageView.setImageBitmap(bitmap);
        }
    }
}
