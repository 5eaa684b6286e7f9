package app.ui.callbacks;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.ui.activity.ActivityLocationSearch;

import gallery.ImageAdapter;

import images.ChartHolder;

import java.util.Objects;

import x7.w_2;

/**
 * 观察者回调适配器
 */
public final class ObserverCallbackAdapter implements Observer, w_2.a_2, ChartHolder.ChartListener {
    /**
     * The type depends on the entry point: ActivityLocationSearch for onChanged, w_2 for a() and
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
        int i = ActivityLocationSearch.REQUEST_CODE;
        Objects.requireNonNull(activityLocationSearch);
        // -1 means no background. Any other value is used as a drawable resource id.
        if (num.intValue() != -1) {
            activityLocationSearch.getWindow().setBackgroundDrawableResource(num.intValue());
        }
    }

    @Override
    public Object a(Object obj) {
        w_2 eventStore = (w_2) this.target;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        n7.a_2 encoding = w_2.x;
        Objects.requireNonNull(eventStore);
        // Dropped entries are cleared before last_metrics_upload_ms is set from eventStore.t.
        sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
        sQLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.t.a()).execute();
        return null;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap leaves the current image unchanged.
        if (bitmap != null) {
            ((ImageAdapter.ViewHolder) this.target).imageView.setImageBitmap(bitmap);
        }
    }
}
