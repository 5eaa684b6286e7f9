package widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;

import app.util.SettingsPrefs;
import rd.WeatherNotifier;

/**
 * Redraws what shows weather outside the app: asks each of the app's widget providers to update
 * its widgets and re-posts the notification of the notify city.
 */
public final class WidgetRefresher {

    public static void refresh(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager != null) {
            for (AppWidgetProviderInfo info : manager.getInstalledProviders()) {
                if (!info.provider.getPackageName().equals(context.getPackageName())) {
                    continue;
                }
                Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                intent.setComponent(info.provider);
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, manager.getAppWidgetIds(info.provider));
                context.sendBroadcast(intent);
            }
        }
        WeatherNotifier.notifyCity(SettingsPrefs.getNotifyCityId(), true);
    }
}
