/*
 * Handles the keyboard's search and done actions on the city search field by trimming the typed
 * text and either showing a "no city found" toast when it is empty or hiding the keyboard and
 * running the search. It returns true for those two actions so the event is consumed, and false
 * for all others so default handling continues.
 */
package app.callbacks;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvaro.weather.base.ui.activity.ActivityCitiesSearchBase;

import utils.ListUtils;
import weather.forecast.storm.radar.R;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
	public final ActivityCitiesSearchBase activity;

	@Override
	public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		ActivityCitiesSearchBase activityCitiesSearchBase = activity;
		boolean handled = false;
		// IME actions "search" and "done"
		if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
			// Trimming makes input made only of spaces count as empty.
			String trim = textView.getText().toString().trim();
			if (TextUtils.isEmpty(trim)) {
				// A failure to show the toast is only printed, and the action is still reported as
				// handled.
				try {
					Toast.makeText(activityCitiesSearchBase, activityCitiesSearchBase.getString(R.string.co_city_no_found), Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				ListUtils.closeKeyboard(activityCitiesSearchBase);
				activityCitiesSearchBase.searchCities(trim);
			}
			handled = true;
		}
		return handled;
	}
	public EditorActionHandler(ActivityCitiesSearchBase activityCitiesSearchBase) {
		activity = activityCitiesSearchBase;
	}

}
