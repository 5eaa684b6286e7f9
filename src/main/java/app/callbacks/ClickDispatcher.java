/*
 * One click listener shared by several screens. The kind given at construction selects how the
 * untyped target is cast and what the click does. Kind 0 reloads astronomy data, 1 selects data
 * source type 3, 2 dismisses the radar dialog, and 3 opens the radar map dialog from a radar
 * holder. Any other kind treats the target as the main presenter, opens the daily screen and
 * schedules a refresh. A target of the wrong type for its kind throws ClassCastException on click.
 */
package app.callbacks;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenvaro.weather.base.databinding.BaseLayoutHolderMainRadarBinding;
import com.fenvaro.weather.base.ui.activity.ActivityTodayAstronomicalBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceBase;
import com.fenvaro.weather.ui.activity.ActivityWeatherDaily;

import navigation.ActivityNavigator;
import app.util2.WebViewPool;
import app.weather.pager.WeatherMainPresenter;
import app.weather.ui.RadarDialog;
import app.weather.ui.RadarMapFragment;
import weather.holder.RadarHolder2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                ((ActivityTodayAstronomicalBase) target).loadData();
                break;
            }
            case 1: {
                ActivitySwitchDatasourceBase base = (ActivitySwitchDatasourceBase) target;
                // The checked source is set before updateCheckedRadio so that the radio buttons
                // are redrawn to match type 3.
                base.checkedSourceType = 3;
                base.updateCheckedRadio();
                break;
            }
            case 2: {
                RadarDialog dialog = (RadarDialog) target;
                // The full-screen button is hidden before the dialog is dismissed.
                dialog.fullScreenButton.setVisibility(View.GONE);
                dialog.dismiss();
                break;
            }
            case 3: {
                RadarHolder2 rh = (RadarHolder2) target;
                WebViewPool.getInstance();
                // The holder's WebView is stored in the pool's static field before the map dialog
                // is shown.
                WebViewPool.sharedWebView = rh.webView;

                ((BaseLayoutHolderMainRadarBinding) rh.binding).radarMapHolder.getTransitionName();

                Reference wr = new WeakReference(rh.itemView.getContext());

                androidx.fragment.app.DialogFragment myFragment = new RadarMapFragment();
                FragmentManager fragmentManager = ((AppCompatActivity) wr.get()).getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                // The dialog is shown through an explicit fade transaction under the tag
                // "DialogGoWeatherRadar".
                myFragment.show(transaction, "DialogGoWeatherRadar");
                break;
            }
            default: {
                // Default branch: every kind other than 0 to 3 lands here.
                WeatherMainPresenter presenter = (WeatherMainPresenter) target;
                ActivityNavigator.start(presenter.activityRef.get(), ActivityWeatherDaily.class);
                // The refresh is scheduled after the daily screen has been started.
                presenter.scheduleDelayedRefresh();
            }
        }
    }

}
