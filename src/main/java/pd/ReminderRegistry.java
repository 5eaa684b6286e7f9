package pd;

import android.content.Intent;

import java.util.HashSet;

/**
 * What the widget and notification parts ask of the app (Callback), and the observers told when
 * the cities or the push settings change.
 */
public final class ReminderRegistry {
    /** Guarded by itself. */
    public static final HashSet<Observer> observers = new HashSet<>();

    /** Told after the cities or the push settings changed. */
    public interface Observer {
        void onChanged();
    }

    /** Supplied by the application: icons, city order and the intents widgets and notifications open. */
    public interface Callback {
        int getWeatherIconResId(int weatherCode);

        /** The id of the city after cityId, wrapping to the first; -1 without cities. */
        int getNextCityId(int cityId);

        Intent[] getNotificationIntents(int cityId);

        Intent[] getWidgetIntents();

        Intent[] getCityIntents(int cityId);

        Intent[] getManagerIntents();
    }
}
