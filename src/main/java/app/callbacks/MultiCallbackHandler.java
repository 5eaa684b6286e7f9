package app.callbacks;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.bean.TodayAstronomical;
import com.fenvaro.weather.base.databinding.ActivityMsnNewsBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityMsnNewsBase;
import com.fenvaro.weather.base.ui.activity.ActivityTodayAstronomicalBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;
import com.fenvaro.weather.ui.activity.ActivityDatasourceSwitch;

import analytics.AnalyticsListenerHolder;
import analytics.AnalyticsReceiver;
import connector.AnalyticsBridge;
import deferred.DeferredValue;
import deferred.ValueProvider;
import promo.DialogHolder;
import eventlog.EventLogger;
import events.EventHandler;
import k8.ConnectorTask;
import logging.Logger;
import m9.HandlerRegistry;
import app.adapters.NewsAdapter;
import interstitial.InterstitialCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import net.fenvaro.android.xmlparser.activity.PromotionInterstitialActivity;

/**
 * Mode selects the target type only in onChanged. The other callbacks ignore mode and cast the
 * target to the one type each of them needs.
 */
public final class MultiCallbackHandler implements Observer, ActivitySwitchDatasourceDetailBase.Callback2, DeferredValue.Handler, DialogHolder.DialogListener {
    public final int mode;
    public final Object target;

    public MultiCallbackHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAvailable(ValueProvider provider) {
        AnalyticsListenerHolder holder = (AnalyticsListenerHolder) this.target;
        Objects.requireNonNull(holder);
        Logger logger = Logger.DEFAULT;
        logger.log("AnalyticsConnector now available.");
        AnalyticsBridge bridge = (AnalyticsBridge) provider.get();
        ConnectorTask connectorTask = new ConnectorTask(bridge, 6);
        AnalyticsReceiver receiver = new AnalyticsReceiver();
        // Registration is tried with the "clx" origin first. The "crash" origin is only a
        // fallback, and the warning is logged only when that fallback succeeds.
        AnalyticsBridge.Registration registration = bridge.registerListener("clx", receiver);
        if (registration == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", (Throwable) null);
            }
            registration = bridge.registerListener("crash", receiver);
            if (registration != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", (Throwable) null);
            }
        }
        // If both attempts return null, only a warning is logged. No registry or logger is wired,
        // and the holder's fields stay as they were.
        if (registration != null) {
            logger.log("Registered Firebase Analytics listener.");
            HandlerRegistry handlerRegistry = new HandlerRegistry();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            EventLogger eventLogger = new EventLogger(connectorTask);
            // The pending handlers are copied and the registry and logger are published under the
            // holder's lock. Code that also locks the holder therefore sees either no registry or
            // one that already holds every pending handler.
            synchronized (holder) {
                Iterator<EventHandler> it = ((ArrayList<EventHandler>) holder.pendingHandlers).iterator();
                while (it.hasNext()) {
                    handlerRegistry.add(it.next());
                }
                receiver.handlerRegistry = handlerRegistry;
                receiver.eventLogger = eventLogger;
                holder.handlerRegistry = handlerRegistry;
                holder.eventLogger = eventLogger;
            }
            return;
        }
        logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", (Throwable) null);
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        AppCompatImageView appCompatImageView = (AppCompatImageView) this.target;
        InterstitialCallback interstitialCallback = PromotionInterstitialActivity.callback;
        // A null bitmap leaves the current image in place.
        if (bitmap != null) {
            appCompatImageView.setImageBitmap(bitmap);
        }
    }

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
                // This works on a copy, so inserting placeholders never changes the list delivered
                // by the observed value.
                ArrayList newsItems = new ArrayList<>(list);
                newsAdapter.hasData = true;
                newsAdapter.items.clear();
                // insert null placeholder entries at regular intervals
                int slotCount = newsItems.size() / newsAdapter.placeholderInterval;
                for (int index = 0; index < slotCount; index++) {
                    int offset = newsAdapter.placeholderOffset + index;
                    int position = newsAdapter.placeholderInterval * index + offset;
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
                TodayAstronomical todayAstronomical = ActivityTodayAstronomicalBase.todayAstronomical;
                Objects.requireNonNull(activityTodayAstronomicalBase);
                // Null and false are ignored; data loads only on true.
                if (bool != null && bool.booleanValue()) {
                    activityTodayAstronomicalBase.loadData();
                    return;
                }
                return;
            default:
                ActivityDatasourceSwitch activityDatasourceSwitch = (ActivityDatasourceSwitch) this.target;
                Integer num = (Integer) obj;
                int requestCode = ActivityDatasourceSwitch.REQUEST_CODE;
                Objects.requireNonNull(activityDatasourceSwitch);
                // -1 keeps the current window background. Anything else is taken as a drawable
                // resource id.
                if (num.intValue() != -1) {
                    activityDatasourceSwitch.getWindow().setBackgroundDrawableResource(num.intValue());
                    return;
                }
                return;
        }
    }
}
