package navigation;

import android.content.Context;
import android.content.Intent;

import com.fenvaro.weather.ui.activity.ActivityWeatherHourly;
import com.fenvaro.weather.ui.activity.ActivityWeatherTrend;

/**
 * Opens the app's screens from cards, menus and the drawer, with the extras each screen reads.
 */
public final class ActivityNavigator {

    /** Opens the given screen with no extras. */
    public static void start(Context context, Class<?> activity) {
        context.startActivity(new Intent(context, activity));
    }

    /**
     * Opens a daily or hourly screen on one forecast: the id goes into "hourlyId" for the hourly
     * screen and into "dailyId" otherwise, the extras those screens read.
     */
    public static void startWithExtra(Context context, Class<?> activity, String id) {
        Intent intent = new Intent(context, activity);
        intent.putExtra(activity == ActivityWeatherHourly.class ? "hourlyId" : "dailyId", id);
        context.startActivity(intent);
    }

    /**
     * Opens the trend screen on one chart: 0 feels-like, 1 wind, 2 precipitation, 3 visibility,
     * 4 UV index.
     */
    public static void startWithTab(Context context, int position) {
        ActivityWeatherTrend.actionStart(context, position);
    }
}
