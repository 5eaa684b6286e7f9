/*
 * On a tap, dismisses the given dialog and starts the activity class the application reports for
 * its station screen, passing the alert's city id.
 */
package c6;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.bean.AlertPushData;

/** The pop-up's detail button: closes it and opens the city's alerts through the station screen. */
public final class AlertDetailClickListener implements View.OnClickListener {
    private final Context context;
    private final AlertPushData data;
    private final AlertDialog dialog;

    public AlertDetailClickListener(Context context, AlertPushData data, AlertDialog dialog) {
        this.context = context;
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(context, ApplicationWeatherBase.getInstance().getIntentStationClass());
        // NEW_TASK is needed because context need not be an Activity, and starting an activity
        // from another kind of context requires it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // These extras mark the start as coming from a tap on an alert.
        intent.putExtra("notification_come", true);
        intent.putExtra("click_for_alarm", true);
        intent.putExtra("city_id", data.cityData.id);
        context.startActivity(intent);
    }
}
