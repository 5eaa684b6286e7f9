package app.callbacks;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvaro.weather.base.ui.activity.ActivityCitiesSearchBase;

import utils.ListUtils;
import weather.forecast.storm.radar.R;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
	public final ActivityCitiesSearchBase activity;

	@Override
	public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
		ActivityCitiesSearchBase activityCitiesSearchBase = activity;
		boolean z = false;
		// IME actions "search" and "done"
		if (i == 3 || i == 6) {
			String trim = textView.getText().toString().trim();
			// Whitespace-only input counts as empty and shows the not-found toast instead of
			// searching.
			if (TextUtils.isEmpty(trim)) {
				try {
					Toast.makeText(activityCitiesSearchBase, activityCitiesSearchBase.getString(R.string.co_city_no_found), 0).show();
				} catch (Exception e5) {
					e5.printStackTrace();
				}
			} else {
				ListUtils.closeKeyboard(activityCitiesSearchBase);
				activityCitiesSearchBase.searchCities(trim);
			}
			// Both actions are consumed even when the input is empty.
			z = true;
		}
		return z;
	}
	public EditorActionHandler(ActivityCitiesSearchBase activityCitiesSearchBase) {
		activity = activityCitiesSearchBase;
	}

}
