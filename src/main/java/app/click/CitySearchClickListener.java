/*
 * Dispatches view clicks to one of several UI actions, chosen by the int kind given at
 * construction. onClick casts the Object target to the type that kind needs. Kinds 0 to 7 return
 * from their own case. Any other value falls to the final path, which treats the target as a
 * MainHeaderHolder and opens the daily page. A mismatched target and kind fails with
 * ClassCastException at click time.
 */
package app.click;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import aqi.ForecastLoader;
import com.fenvaro.air.ui.AqiMapHolder;
import com.fenvaro.weather.base.databinding.ActivityCitiesSearchBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityWeatherTrendBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityCitiesSearchBase;
import com.fenvaro.weather.base.ui.activity.ActivityJmaVolcanoBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;
import com.fenvaro.weather.base.ui.datasource.HourliesAdapter;
import com.fenvaro.weather.ui.activity.ActivityWeatherDaily;
import app.weather.ui.WindFromDialog;
import com.google.android.gms.maps.GoogleMap;
import navigation.ActivityNavigator;
import app.holder.MainHeaderHolder;
import weather.forecast.storm.radar.R;
import radar.dialog.WindSpeedLevelDialog;

import java.lang.ref.WeakReference;
import java.util.HashSet;

public final class CitySearchClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick. Values outside 0 to 7 run the MainHeaderHolder path.
     */
    public final int kind;
    /**
     * Object acted on, cast per kind in onClick.
     */
    public final Object target;

    public CitySearchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AqiMapHolder holder = (AqiMapHolder) this.target;
                // Any exception in this branch is printed and swallowed, so a failed switch leaves
                // the click without effect instead of crashing.
                try {
                    // Acts only if the second marker option is not already selected. The two radio
                    // buttons are kept mutually exclusive by hand here.
                    if (!holder.markerRadioButton2.isChecked()) {
                        holder.markerRadioButton1.setChecked(false);
                        holder.markerRadioButton2.setChecked(true);
                        // Map type 1 is set before clearing, so the request below loads markers
                        // under the new type.
                        ForecastLoader.setMapType(1);
                        GoogleMap map = holder.googleMap;
                        // The map is null until it has loaded, so clearing is skipped then.
                        if (map != null) {
                            map.clear();
                        }
                        // Emptying the loaded marker ids lets requestAqiData place every marker in
                        // the current bounds again, not only ids it has not seen.
                        HashSet<Integer> loadedIds = holder.markerIds;
                        if (loadedIds != null) {
                            loadedIds.clear();
                        }
                        holder.requestAqiData(holder.bounds);
                        holder.showSettingDialogDelayed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                // Replaces the search list with the Japan city picker. The jp button is made inert
                // and loses its drawables, and the search view and results are hidden.
                ActivityCitiesSearchBase activity = (ActivityCitiesSearchBase) this.target;
                ((ActivityCitiesSearchBaseBinding) activity.viewBinding).viewSearchResultEmpty.setVisibility(View.GONE);
                ((ActivityCitiesSearchBaseBinding) activity.viewBinding).jpCitiesButton.setClickable(false);
                ((ActivityCitiesSearchBaseBinding) activity.viewBinding).jpCitiesButton.setCompoundDrawables(null, null, null, null);
                activity.jpPanelShown = true;
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((ActivityCitiesSearchBaseBinding) activity.viewBinding).jpCitiesButton
                        .getLayoutParams();
                // anchor the button next to the back button
                layoutParams.startToStart = -1;
                // A startToStart of -1 is ConstraintLayout's unset value, which drops the old
                // start constraint before startToEnd takes over.
                layoutParams.startToEnd = R.id.btn_back;
                layoutParams.topToTop = R.id.btn_back;
                layoutParams.bottomToBottom = R.id.btn_back;
                // 0 is ConstraintLayout's parent id, so the button's end is tied to the parent's
                // end.
                layoutParams.endToEnd = 0;
                ((ActivityCitiesSearchBaseBinding) activity.viewBinding).jpCitiesButton.setLayoutParams(layoutParams);
                ((ActivityCitiesSearchBaseBinding) activity.viewBinding).searchView.setVisibility(View.GONE);
                ((ActivityCitiesSearchBaseBinding) activity.viewBinding).searchRecycler.setVisibility(View.GONE);
                ((ActivityCitiesSearchBaseBinding) activity.viewBinding).jpCitySelectView.setVisibility(View.VISIBLE);
                return;
            }
            case 2: {
                ComponentActivity activity = (ActivityJmaVolcanoBase) this.target;
                activity.onBackPressed();
                return;
            }
            case 3: {
                ActivityWeatherManageBase activity = (ActivityWeatherManageBase) this.target;
                // The loading flag is raised before location lookup starts.
                activity.isLoading = true;
                activity.startLocation(true);
                return;
            }
            case 4: {
                BaseActivity activity = (ActivityWeatherTrendBase) this.target;
                ((ActivityWeatherTrendBaseBinding) activity.binding).visibilityScroll.smoothScrollTo(0, 0);
                return;
            }
            case 5:
                ((HourliesAdapter.HourliesViewHolder) this.target).adapter.listener.onFinished();
                return;
            case 6:
                ((DatasourceHourlyDetailFragment) this.target).binding.wwoLayout.callOnClick();
                return;

            case 7: {
                Fragment fragment = (WindFromDialog) this.target;
                // Opens the wind speed level dialog with the fragment's context held in a
                // WeakReference.
                WindSpeedLevelDialog.show(new WeakReference<>(fragment.getContext()));
                return;
            }
        }
        // Default path for kinds outside 0 to 7.
        MainHeaderHolder holder = (MainHeaderHolder) this.target;
        // Opens the daily page on the day-after-tomorrow row's day.
        ActivityNavigator.startWithExtra(holder.itemView.getContext(), ActivityWeatherDaily.class, holder.nextNextDayKey);
    }

}
