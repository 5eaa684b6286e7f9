package promoutil;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens an app's page in the Play Store app, or on play.google.com when no store app is
 * installed.
 */
public final class AppStoreLauncher {
    private static final String STORE_PACKAGE = "com.android.vending";

    private AppStoreLauncher() {
    }

    /** Whether the Play Store app is installed. */
    public static boolean isAvailable(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(STORE_PACKAGE) != null;
    }

    /** Whether the store can show packageName: the store app is installed and a name is given. */
    public static boolean canOpen(Context context, String packageName) {
        return packageName != null && !packageName.isEmpty() && isAvailable(context);
    }

    /** Promotion runs only where the Play Store is available. */
    public static boolean isTargetRegion(Context context) {
        return isAvailable(context);
    }

    /** Opens this app's own store page. */
    public static void launch(Activity activity) {
        openStore(activity, activity.getPackageName());
    }

    public static void launch(Activity activity, String packageName) {
        openStore(activity, packageName);
    }

    /** Opens packageName's store page, tagging the visit with the place it came from. */
    public static void launch(Activity activity, String packageName, String source) {
        open(activity, "details?id=" + packageName + "&referrer=utm_source%3D" + source);
    }

    public static void openStore(Context context, String packageName) {
        open(context, "details?id=" + packageName);
    }

    private static void open(Context context, String query) {
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + query));
        market.setPackage(STORE_PACKAGE);
        market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(market);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + query));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(web);
        }
    }
}
