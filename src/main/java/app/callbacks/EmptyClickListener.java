package app.callbacks;

import android.view.View;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;

/**
 * Shared stateless listener; a click reads one constant and changes nothing.
 */
public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
        String tag = ActivityWeatherManageBase.SHARED_VIEW_START;

    }
}
