/*
 * Runs one of ten click actions, picked by a case number given at construction, on a stored target
 * that each branch casts to its own type. Branches switch the air-quality map to marker type 0 and
 * reload its data, build a modal popup menu for the moon screen, and close screens. Others open
 * city search under a ten-city limit, show the trend dialog, select data source 4, dismiss the UV
 * dialog, or open the daily screen for the next day. Any case number outside 0 to 8 reaches the
 * default branch, which opens the data-source switch screen and needs a WeatherMainPager target.
 */
package app.click;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;

import com.fenvaro.air.ui.AqiMapHolder;
import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity;
import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.ui.activity.ActivityCitiesSearchBase;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;
import com.fenvaro.weather.ui.activity.ActivityDatasourceSwitch;
import com.fenvaro.weather.ui.activity.ActivityLocationSearch;
import com.fenvaro.weather.ui.activity.ActivityWeatherDaily;

import java.util.ArrayList;

import ads.AdsState;
import app.holder.MainHeaderHolder;
import app.util.SettingsPrefs;
import app.weather.pager.WeatherMainPager;
import app.weather.ui.UltravioletInfoDialog;
import repository.CityRepository;
import aqi.ForecastLoader;
import moonphase.listeners.WallpaperChooserItemClick;
import navigation.ActivityNavigator;
import weather.forecast.storm.radar.R;

/** Click listener that runs the action selected by caseId on its target. */
public final class MenuClickListener implements View.OnClickListener {

    public final int caseId;
    public final Object target;

    public MenuClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                AqiMapHolder t1 = (AqiMapHolder) this.target;
                // Acts only when the first marker option is not already selected, so clicking it
                // again does not clear and reload the map.
                if (!t1.markerRadioButton1.isChecked()) {
                    t1.markerRadioButton1.setChecked(true);
                    t1.markerRadioButton2.setChecked(false);
                    // Records map type 0 before the map is cleared and data is requested again.
                    ForecastLoader.setMapType(0);
                    // Both the map and the id list are null-checked, since either may not exist
                    // yet.
                    if (t1.googleMap != null) {
                        t1.googleMap.clear();
                    }

                    // Marker ids are dropped together with the map's markers, so the list does not
                    // keep ids for removed markers.
                    if (t1.markerIds != null) {
                        t1.markerIds.clear();
                    }

                    // Requests fresh data for the stored bounds, then schedules the settings
                    // dialog.
                    t1.requestAqiData(t1.bounds);
                    t1.showSettingDialogDelayed();
                }
                break;
            case 1:
                MoonPhaseActivity t2 = (MoonPhaseActivity) this.target;
                // The popup lists one item, the dynamic wallpaper title, and is anchored to the
                // more-menu holder.
                ListPopupWindow popupMenu = new ListPopupWindow(t2);
                ArrayList<String> list = new ArrayList<>();
                list.add(t2.getResources().getString(R.string.co_dynamic_wallpaper));
                popupMenu.setAdapter(new ArrayAdapter<>(t2, android.R.layout.simple_list_item_1, list));
                popupMenu.setAnchorView(t2.binding.viewMenuMoreHolder);
                // 100 px is the threshold width. Each title is measured unconstrained to get its
                // natural width. A 180 px title makes max 180 and the popup is set to 180. An 80
                // px title leaves max at 100, so setWidth is never called and the popup keeps its
                // default width.
                int max = 100;

                // widen the popup to fit its longest item
                for (String title : list) {
                    // Inflated with no parent only to measure the text; the view is never added to
                    // a layout.
                    TextView tx = (TextView) LayoutInflater.from(t2)
                            .inflate(android.R.layout.simple_list_item_1, null, false);
                    tx.setText(title);
                    tx.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    if (max < tx.getMeasuredWidth()) {
                        max = tx.getMeasuredWidth();
                    }
                }

                if (max > 100) {
                    popupMenu.setWidth(max);
                }

                // The item listener receives both the activity and the popup itself.
                popupMenu.setOnItemClickListener(new WallpaperChooserItemClick(t2, popupMenu));
                // END aligns the popup with the anchor's end edge, and modal mode gives it input
                // focus while shown.
                popupMenu.setDropDownGravity(Gravity.END);
                popupMenu.setModal(true);
                popupMenu.show();
                break;
            case 2:
                ActivityCitiesSearchBase a2 = (ActivityCitiesSearchBase) this.target;
                a2.onBackPressed();
                break;
            case 3:
                ActivitySettingWindowBase a3 = (ActivitySettingWindowBase) this.target;
                a3.onBackPressed();
                break;
            case 4:
                ActivityWeatherManageBase a4 = (ActivityWeatherManageBase) this.target;
                int size = CityRepository.getAll().size();
                // Ten or more saved cities shows the limit toast and opens nothing. For example, 9
                // cities opens search, while 10 is refused.
                if (size >= 10) {
                    try {
                        // A failure while showing the toast is printed and ignored.
                        Toast.makeText(a4,
                                a4.getString(R.string.location_limit),
                                Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // setupData runs before the search screen starts. Its result returns to this
                    // activity under request code 16.
                    a4.setupData();
                    Intent intent = new Intent(a4, ActivityLocationSearch.class);
                    a4.startActivityForResult(intent, 16);
                }
                break;
            case 5:
                ActivityWeatherTrendBase a5 = (ActivityWeatherTrendBase) this.target;
                a5.showTrendDialog();
                break;
            case 6:
                DatasourceHourlyDetailFragment t = (DatasourceHourlyDetailFragment) this.target;
                // The host's newDataSource is set to 4 before selectDataSource(4) is called, so
                // both hold the same source.
                t.host.newDataSource = 4;
                t.selectDataSource(4);
                break;
            case 7:
                UltravioletInfoDialog p = (UltravioletInfoDialog) this.target;
                p.dismiss();
                break;
            case 8:
                MainHeaderHolder m2 = (MainHeaderHolder) this.target;
                // The daily screen receives the holder's nextDayKey as its extra.
                ActivityNavigator.startWithExtra(m2.itemView.getContext(), ActivityWeatherDaily.class, m2.nextDayKey);
                break;
            default:
                WeatherMainPager t9;
                t9 = (WeatherMainPager) this.target;
                Context context = t9.activityRef.get();
                // Users who have neither premium nor ad-free get the switch screen plus an
                // interstitial, whose result is kept in AdsState.interstitialShown. Everyone else gets
                // only the screen.
                if (!SettingsPrefs.isAppVip() && !SettingsPrefs.isWeatherProVersion()) {
                    ActivityNavigator.start(context, ActivityDatasourceSwitch.class);
                    // The context from the weak reference is cast to Activity for the interstitial
                    // call.
                    Activity activity = (Activity) context;
                    AdsState.interstitialShown = AdsHelper.getInstance(ApplicationWeatherBase.getInstance())
                            .showInterstitialAd(activity, "", true, null);
                } else {
                    ActivityNavigator.start(context, ActivityDatasourceSwitch.class);
                }

                // The change-source layout is hidden in both branches, once the switch screen has
                // been started.
                t9.binding.datasourceWantChangeLayout.setVisibility(View.GONE);
        }
    }

}
