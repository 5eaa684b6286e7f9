package moon;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the week rows of the moon calendar: 7 cells, each a day number over a moon-phase icon.
 * One shared instance; the moon screen warms up five rows once its calendar is ready and then sets
 * enabled, which lets the calendar open.
 */
public final class MoonCalendarView {
    /** Holds the shared instance. */
    public static final class Holder {
        public static final MoonCalendarView INSTANCE = new MoonCalendarView();
    }

    public LinearLayout rowOne;
    public LinearLayout rowTwo;
    public LinearLayout rowThree;
    public LinearLayout rowFour;
    public LinearLayout rowFive;
    public boolean enabled;

    public LinearLayout createRow(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 7; i++) {
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            TextView day = new TextView(context);
            day.setTextColor(0xFFFFFFFF);
            day.setTextSize(12);
            day.setGravity(Gravity.CENTER);
            cell.addView(day);
            ImageView icon = new ImageView(context);
            int size = (int) (22 * density);
            cell.addView(icon, new LinearLayout.LayoutParams(size, size));
            row.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        return row;
    }
}
