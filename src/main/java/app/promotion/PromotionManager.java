package app.promotion;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import promo.AppInfo;
import promo.AppSession;
import promo.DialogHolder;

/**
 * Shows promoted apps (from {@link AppSession}) in the drawer's promotion row. showCount counts the
 * drawer openings, so the row can move on to the next app every other time.
 */
public final class PromotionManager {
    public static int showCount;

    private PromotionManager() {
    }

    /** Puts the app's name and icon into the row; the icon comes from the promotion icon loader. */
    public static void bindApp(Activity activity, AppInfo app, View root, ImageView icon,
            TextView title, int source) {
        title.setText(app.appName);
        DialogHolder.load(app.iconUrl, AppSession.iconDir + app.fileName, bitmap -> {
            if (bitmap != null && !activity.isFinishing()) {
                icon.setImageBitmap(bitmap);
            }
        });
    }
}
