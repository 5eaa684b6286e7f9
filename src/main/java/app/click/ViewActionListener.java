/*
 * A kind-dispatched View.OnClickListener: the constructor fixes target and kind, and onClick casts
 * target to the type that branch expects. The branches select the fifth daily entry, forward a
 * banner click, record data source 3, start activities, or zoom a radar web view in. The AqiHolder
 * branch only checks its target for null and changes nothing.
 */
package app.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenvaro.air.ui.AqiDailyHolder;
import com.fenvaro.weather.base.ui.datasource.DailyDetailFragment;
import com.fenvaro.weather.ui.activity.ActivityWeatherCurrent;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;

import java.lang.ref.WeakReference;
import java.util.Objects;

import app.weather.pager.WeatherMainPresenter;
import adcallbacks.BannerCallback;
import navigation.ActivityNavigator;
import net.fenvaro.android.xmlparser.gift.GiftWithGameActivity;
import ui.datasource.simple.DatasourceSimpleDetailFragment;
import weather.holder.AqiHolder;

/**
 * Click listener shared by several screens; {@code kind} selects the action run on {@code target}.
 *
 * kind values:
 * 0: AqiDailyHolder -> select daily data at index 4
 * 1: BannerCallback -> banner click callback
 * 2: DailyDetailFragment -> select data source 3
 * 3: DatasourceSimpleDetailFragment -> select data source 3
 * 4: AqiHolder -> no action
 * 5: WeakReference to a Context -> start ActivityWeatherCurrent
 * 6: WeatherMainPresenter -> start GiftWithGameActivity
 * other: GoWeatherRadarLayout -> zoom_in JS
 */
public final class ViewActionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Values outside 0 to 6 reach the radar zoom_in branch.
        switch (kind) {
            case 0:
                AqiDailyHolder dailyHolder = (AqiDailyHolder) target;
                if (dailyHolder.dailyData != null) {
                    // Index 4 is the fifth entry, so this branch expects dailyData to hold at
                    // least five items.
                    dailyHolder.adapter.selectData(4, dailyHolder.dailyData.get(4));
                    dailyHolder.updateView();
                }
                break;
            case 1:
                BannerCallback callback = (BannerCallback) target;
                // A null callback is allowed here and the click is ignored.
                if (callback != null) {
                    callback.onAdClicked();
                }
                break;
            case 2:
                DailyDetailFragment fragment2 = (DailyDetailFragment) target;
                // The activity's newDataSource is set to 3 before the fragment selects the same
                // source.
                fragment2.activity.newDataSource = 3;
                fragment2.selectDataSource(3);
                break;
            case 3:
                DatasourceSimpleDetailFragment fragment3 = (DatasourceSimpleDetailFragment) target;
                fragment3.activity.newDataSource = 3;
                fragment3.updateRadioButtons(3);
                break;
            case 4:
                AqiHolder aqiHolder = (AqiHolder) target;
                int type = AqiHolder.TYPE;
                // The only effect is a null check on the target.
                Objects.requireNonNull(aqiHolder);
                break;
            case 5:
                ActivityNavigator.start(((WeakReference<Context>) target).get(), ActivityWeatherCurrent.class);
                break;
            case 6:
                WeatherMainPresenter weatherPagePresenter = (WeatherMainPresenter) target;
                // The activity is read from activityRef and used both as the Intent's context and
                // to start GiftWithGameActivity.
                weatherPagePresenter.activityRef.get().startActivity(new Intent(weatherPagePresenter.activityRef.get(), GiftWithGameActivity.class));
                break;
            default:
                GoWeatherRadarLayout radarLayout = (GoWeatherRadarLayout) target;
                // The interaction is reported before the JavaScript zoom_in is run in the web
                // view.
                radarLayout.onUserInteraction();
                radarLayout.webView.loadUrl("javascript:zoom_in();");
                break;
        }
    }
}
