/*
 * Handles two kinds of tap, chosen by the kind field, with target and argument cast to match. Kind
 * 0 treats target as a MainHeaderHolder2 and argument as a weak context reference: it filters and
 * applies the header's packet, then opens ActivityWeatherCurrent. Any other kind treats target as
 * a PrivacyActivity and argument as a URL string, and reloads its web view.
 */
package app.holder;

import android.content.Context;
import android.view.View;

import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.ui.activity.ActivityWeatherCurrent;

import java.lang.ref.WeakReference;

import navigation.ActivityNavigator;
import net.fenvaro.android.xmlparser.PrivacyActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind; public final Object target; public final Object argument;

    @Override
    public final void onClick(View view) {
        // A target or argument of the wrong type for its kind fails with ClassCastException at the
        // cast.
        switch (kind) {
            case 0:
                MainHeaderHolder2 main = (MainHeaderHolder2) target;
                WeakReference<Context> context = (WeakReference<Context>) argument;
                WeatherPacket weatherPacket = main.weatherPacket;
                // The packet step is skipped when the header has no packet, but navigation still
                // happens.
                if (null != weatherPacket) {
                    weatherPacket.filterData();
                    main.updateAqiTheme1();
                }
                ActivityNavigator.start(context.get(), ActivityWeatherCurrent.class);
                break;
            default:
                PrivacyActivity activity = (PrivacyActivity) target;
                String url = (String) argument;
                activity.webView.loadUrl(url);
                // Loading is shown and the error view hidden on every retry, so a page that failed
                // earlier looks fresh while it reloads.
                activity.loadingView.setVisibility(View.VISIBLE);
                activity.errorView.setVisibility(View.GONE);
        }
    }

    public ActionClickListener(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
