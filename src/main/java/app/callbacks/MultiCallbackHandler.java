/*
 * Acts as an androidx Observer, a Callback2 and a DialogListener for one target. In onChanged,
 * mode 0 refills the news adapter with null gaps and then posts DelayedActionRunnable to hide the
 * progress bar. Mode 1 reloads astronomical data when the value is true. Any other mode sets a
 * window background. onBitmapLoaded and onFinished ignore mode and cast target directly.
 */
package app.callbacks;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.databinding.ActivityMsnNewsBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityMsnNewsBase;
import com.fenvaro.weather.base.ui.activity.ActivityTodayAstronomicalBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;
import com.fenvaro.weather.ui.activity.ActivityDatasourceSwitch;

import promo.DialogHolder;
import app.adapters.NewsAdapter;

import java.util.ArrayList;
import java.util.Objects;


public final class MultiCallbackHandler implements Observer, ActivitySwitchDatasourceDetailBase.Callback2, DialogHolder.DialogListener {
    public final int mode;
    public final Object target;

    public MultiCallbackHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Target must be an AppCompatImageView. A null bitmap leaves the current image in place.
     */
    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        AppCompatImageView appCompatImageView = (AppCompatImageView) this.target;
        if (bitmap != null) {
            appCompatImageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Clicks wbLayout on the hourly detail fragment, which runs that layout's existing click
     * handler.
     */
    @Override
    public final void onFinished() {
        ((DatasourceHourlyDetailFragment) this.target).binding.wbLayout.callOnClick();
    }

    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                ActivityMsnNewsBase activityMsnNewsBase = (ActivityMsnNewsBase) this.target;
                ArrayList list = (ArrayList) obj;
                NewsAdapter newsAdapter = activityMsnNewsBase.newsAdapter;
                Objects.requireNonNull(newsAdapter);
                // Works on a copy, so inserting placeholders never changes the list the observer
                // received.
                ArrayList newsItems = new ArrayList<>(list);
                newsAdapter.showAll = true;
                newsAdapter.items.clear();
                // insert null placeholder entries at regular intervals
                int slotCount = newsItems.size() / newsAdapter.limit;
                for (int index = 0; index < slotCount; index++) {
                    int offset = newsAdapter.collapsedLimit + index;
                    int position = newsAdapter.limit * index + offset;
                    // A position equal to or past the current size is skipped, so a null is never
                    // appended at the end.
                    if (position < newsItems.size()) {
                        newsItems.add(position, null);
                    }
                }
                newsAdapter.items.addAll(newsItems);
                newsAdapter.notifyDataSetChanged();
                ((ActivityMsnNewsBaseBinding) activityMsnNewsBase.viewBinding).recyclerNews.postDelayed(new DelayedActionRunnable(activityMsnNewsBase, 0), 1500L);
                return;
            case 1:
                ActivityTodayAstronomicalBase activityTodayAstronomicalBase = (ActivityTodayAstronomicalBase) this.target;
                Boolean bool = (Boolean) obj;
                Objects.requireNonNull(activityTodayAstronomicalBase);
                // A null or false value is ignored.
                if (bool != null && bool.booleanValue()) {
                    activityTodayAstronomicalBase.loadData();
                    return;
                }
                return;
            default:
                ActivityDatasourceSwitch activityDatasourceSwitch = (ActivityDatasourceSwitch) this.target;
                Integer num = (Integer) obj;
                Objects.requireNonNull(activityDatasourceSwitch);
                // -1 leaves the background unchanged. Other values are used as drawable resource
                // ids.
                if (num.intValue() != -1) {
                    activityDatasourceSwitch.getWindow().setBackgroundDrawableResource(num.intValue());
                    return;
                }
                return;
        }
    }
}
