/*
 * Routes clicks from several screens through one View.OnClickListener, with the integer passed at
 * construction choosing the action and the stored target cast to the type that action needs. The
 * actions include starting a delayed city search, clearing the daily push time before leaving
 * settings, forwarding the click to another view's own listener, and opening other screens from
 * list holders. A kind that does not match its target's type fails with a ClassCastException only
 * when the view is clicked, not when the handler is built.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.databinding.ActivityCitiesSearchBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityWeatherManageBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityCitiesSearchBase;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;
import com.fenvaro.weather.base.ui.datasource.DailyDetailFragment;
import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;
import com.fenvaro.weather.ui.activity.ActivityWeatherAlarm;

import app.holder.MainHeaderHolder;
import utils.JsonUtils;
import navigation.ActivityNavigator;
import app.util.SettingsPrefs;
import app.holder.VisibilityHolder;

public final class ClickHandler implements View.OnClickListener {
	/**
	 * Values 0 to 5 pick a branch, and any other value falls to the default branch, which expects
	 * a MainHeaderHolder.
	 */
	public final int kind;
	public final Object target;

	@Override
	public final void onClick(View view) {
		switch (kind) {
            // Focus is cleared first, and the search runs 300 ms later, reading the field's
            // trimmed text at that moment rather than at click time.
            case 0:
                ActivityCitiesSearchBase activityCitiesSearchBase = (ActivityCitiesSearchBase) target;
                int i = ActivityCitiesSearchBase.IS_ADD_NEW_LOCATION;
                ((ActivityCitiesSearchBaseBinding) activityCitiesSearchBase.viewBinding).viewSearchTv.clearFocus();
                ((ActivityCitiesSearchBaseBinding) activityCitiesSearchBase.viewBinding).viewSearchTv.postDelayed(() -> activityCitiesSearchBase.searchCities(((ActivityCitiesSearchBaseBinding) activityCitiesSearchBase.viewBinding).viewSearchTv.getText().toString().trim()), 300L);
                break;
            case 1:
                ActivitySettingWindowBase activitySettingWindowBase = (ActivitySettingWindowBase) target;
                // The stored push time is set to an empty string and the schedule is rebuilt with
                // the same empty value before the window closes.
                SettingsPrefs.setDailyPushTime("");
                JsonUtils.scheduleDailyPush("");
                activitySettingWindowBase.onBackPressed();
                break;
            case 2:
                ActivityWeatherManageBase activityWeatherManageBase = (ActivityWeatherManageBase) target;
                ((ActivityWeatherManageBaseBinding) activityWeatherManageBase.viewBinding).locateBtn.callOnClick();
                break;
            case 3:
                DailyDetailFragment dailyDetailFragment = (DailyDetailFragment) target;
                // Open the WWO source unless it failed to load
                if (!dailyDetailFragment.activity.isFailedWWO) {
                    dailyDetailFragment.binding.wwoLayout.callOnClick();
                } else {
                    // If the WWO source failed, the card is refreshed instead of opened.
                    dailyDetailFragment.requestRefresh(dailyDetailFragment.binding.wwoCard);
                }
                break;
            case 4:
                ((DatasourceHourlyDetailFragment) target).binding.wbLayout.callOnClick();
                break;
            case 5:
                VisibilityHolder visibilityHolder = (VisibilityHolder) target;
                // The item view's context starts the navigator on tab index 3.
                ActivityNavigator.startWithTab(visibilityHolder.itemView.getContext(), 3);
                break;
            default:
                RecyclerView.ViewHolder viewHolder = (MainHeaderHolder) target;
                ActivityNavigator.start(viewHolder.itemView.getContext(), ActivityWeatherAlarm.class);
                break;
        }
	}

	/**
	 * The target comes first and the kind second, the reverse of the field order.
	 */
	public ClickHandler(Object obj, int i) {
		kind = i;
		target = obj;
	}

}
