/*
 * Shared click listener used by many screens, where type picks the action and target must be the
 * class that case casts to. Cases 0 to 7 are explicit, and any other value takes the radar path.
 * The actions cover stepping the moon view to the next phase, closing screens, showing a trend
 * dialog, applying a chosen data source, and opening the UV and radar dialogs.
 */
package moonphase.listeners;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.holder.RadarHolder;
import app.weather.ui.RadarDialog;
import app.weather.ui.UltravioletInfoDialog;
import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity;
import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderGoRadarBinding;
import com.fenvaro.weather.base.ui.activity.ActivityBackgroundAlphaBase;
import com.fenvaro.weather.base.ui.activity.ActivityJmaReportBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherCurrentBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import repository.CityRepository;

import analytics.AnalyticsTracker;

import radar.RadarDialogCallback;

import weather.holder.UvIndexHolder;

// type selects which kind of target this click listener was created for
public final class SwitchClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    @Override
    public final void onClick(View v) {
        Object target = this.target;
        switch (this.type) {
            // Follows the same steps as NextPhaseClick but searches for moon age value 1 through
            // NextPhaseRunnable. The search runs 100 ms later, posted on the moon view.
            case 0:
                MoonPhaseActivity activity = (MoonPhaseActivity) target;
                activity.binding.divMoon.stopAutoPlay();
                activity.binding.ivMoonFunList.performClick();
                activity.binding.divMoon.postDelayed(new NextPhaseRunnable(activity), 100L);
                break;
            case 1:
                ((ActivityBackgroundAlphaBase) target).onBackPressed();
                break;
            case 2:
                ((ActivityJmaReportBase) target).onBackPressed();
                break;
            case 3:
                ((ActivityWeatherCurrentBase) target).onBackPressed();
                break;
            case 4:
                ((ActivityWeatherTrendBase) target).showTrendDialog();
                break;
            case 5:
                ActivitySwitchDatasourceDetailBase activity1 = (ActivitySwitchDatasourceDetailBase) target;
                int newDataSource = activity1.newDataSource;
                // Only a real change of source saves the new source, reloads the repository, logs
                // setting 12 and shows an interstitial ad. The screen closes either way.
                if (activity1.currentDataSource != newDataSource) {
                    CityRepository.setDataSource(newDataSource);
                    CityRepository.reload();
                    AnalyticsTracker.logSettingChanged(12);
                    AdsHelper.getInstance(ApplicationWeatherBase.getInstance())
                            .showInterstitialAd(activity1);
                }
                activity1.onBackPressed();
                break;
            case 6:
                // Only records source 2 on the host and marks it selected in the fragment. Case 5
                // later compares newDataSource with currentDataSource to decide whether to apply
                // it.
                DatasourceHourlyDetailFragment fragment = (DatasourceHourlyDetailFragment) target;
                fragment.host.newDataSource = 2;
                fragment.selectDataSource(2);
                break;
            case 7:
                RecyclerView.ViewHolder uvHolder = (UvIndexHolder) target;
                // The holder's context goes to the UV dialog wrapped in a WeakReference rather
                // than held directly.
                UltravioletInfoDialog.show(new WeakReference<>(uvHolder.itemView.getContext()));
                break;
            default:
                // Every type outside 0 to 7 lands here, so the target must be a RadarHolder whose
                // binding is a go-radar layout binding.
                final RadarHolder holder = (RadarHolder) target;
                // The radar layout is stored on the application object before the dialog opens.
                ApplicationWeatherBase.getInstance()
                        .setRadarLayout(((BaseLayoutMainHolderGoRadarBinding) holder.binding).goRadarLayout);
                Reference<Context> context = new WeakReference<>(holder.itemView.getContext());
                RadarDialogCallback callback = new RadarDialogCallback(holder);
                RadarDialog dialog = new RadarDialog();
                // The item view's context must be an AppCompatActivity. The dialog is shown
                // through a fade transaction only while that activity is not destroyed, and the
                // callback is attached right after show is called.
                AppCompatActivity host = (AppCompatActivity) context.get();
                if (!host.isDestroyed()) {
                    FragmentManager supportFragmentManager = host.getSupportFragmentManager();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    dialog.show(transaction, "DialogFullGoRadar");
                    dialog.callback = callback;
                }
                break;
        }
    }

    public SwitchClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
