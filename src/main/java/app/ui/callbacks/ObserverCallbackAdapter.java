/*
 * Serves two unrelated callbacks through one target. As a LiveData observer it sets the search
 * screen's window background to the drawable resource id it receives; as a chart listener it shows
 * each loaded bitmap in a gallery view holder's image view.
 */
package app.ui.callbacks;

import android.graphics.Bitmap;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.ui.activity.ActivityLocationSearch;

import gallery.ImageAdapter;

import images.ChartHolder;

import java.util.Objects;

/**
 * 观察者回调适配器
 */
public final class ObserverCallbackAdapter implements Observer, ChartHolder.ChartListener {
    /**
     * The type depends on the entry point: ActivityLocationSearch for onChanged and
     * ImageAdapter.ViewHolder for onBitmapLoaded. A mismatch throws ClassCastException.
     */
    public final Object target;

    public ObserverCallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void onChanged(Object obj) {
        ActivityLocationSearch activityLocationSearch = (ActivityLocationSearch) this.target;
        Integer num = (Integer) obj;
        Objects.requireNonNull(activityLocationSearch);
        // -1 leaves the background unchanged; any other value is used as a drawable resource id.
        if (num.intValue() != -1) {
            activityLocationSearch.getWindow().setBackgroundDrawableResource(num.intValue());
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            ((ImageAdapter.ViewHolder) this.target).imageView.setImageBitmap(bitmap);
        }
    }
}
