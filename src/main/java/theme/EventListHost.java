package theme;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import data.WeatherData;
import model.AlarmInfo;
import model.AlarmSummary;
import repository.CityRepository;

/**
 * The alerts page or the earthquake page: a plain scrolling list that a screen or card attaches
 * to its container. ColorTheme.apply fills it with a city's alerts (and then its earthquakes) or
 * its earthquakes, as the city's WeatherData holds them.
 */
public final class EventListHost {
    public static final int ALERTS = 0;
    public static final int EARTHQUAKES = 1;
    private final int kind;

    public EventListHost(int kind) {
        this.kind = kind;
    }

    /** Adds this host's empty page to container, once. */
    public void attach(ViewGroup container) {
        if (container.findViewWithTag(this) != null) {
            return;
        }
        Context context = container.getContext();
        ScrollView page = new ScrollView(context);
        page.setTag(this);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        page.addView(list);
        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Removes the page attach added, so the container's screen can go. */
    public void detach(ViewGroup container) {
        View page = container.findViewWithTag(this);
        if (page != null) {
            container.removeView(page);
        }
    }

    /** Lists the city's entries in this host's page inside container; no page, nothing to do. */
    public void show(ViewGroup container, int cityId) {
        ScrollView page = container.findViewWithTag(this);
        WeatherData data = CityRepository.getWeatherData(cityId);
        if (page == null || data == null) {
            return;
        }
        LinearLayout list = (LinearLayout) page.getChildAt(0);
        list.removeAllViews();
        if (kind == ALERTS) {
            for (AlarmSummary alarm : data.alarms) {
                addRow(list, alarm.title, alarm.summary + "\n" + alarm.text + "\n" + alarm.source, alarm.color);
            }
        }
        for (AlarmInfo quake : data.earthquakes) {
            addRow(list, quake.title, quake.summary, quake.color);
        }
    }

    /** A bold title in the entry's colour over its text. */
    private static void addRow(LinearLayout list, String title, String text, int color) {
        Context context = list.getContext();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(color);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setPadding(pad, pad, pad, 0);
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setPadding(pad, 0, pad, pad);
        list.addView(titleView);
        list.addView(textView);
    }
}
