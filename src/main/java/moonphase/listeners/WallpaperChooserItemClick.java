/*
 * Item click for a popup list. It closes the popup, then tries three ways in turn to open a
 * wallpaper screen, and shows a short error toast if none of them works.
 */
package moonphase.listeners;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;

import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity;
import com.fenvaro.wallpaper.base._BaseWallpaperService;

public final class WallpaperChooserItemClick implements AdapterView.OnItemClickListener {

    public final MoonPhaseActivity activity;
    public final ListPopupWindow dialog;

    public WallpaperChooserItemClick(MoonPhaseActivity activity, ListPopupWindow dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long itemId) {
        this.dialog.dismiss();
        MoonPhaseActivity activity = this.activity;
        try {
            // The first attempt asks the system to preview this app's own wallpaper service
            // directly. Request code 10001 lets the activity recognize the result.
            ComponentName componentName = new ComponentName(activity, _BaseWallpaperService.class);
            Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
            intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", componentName);
            activity.startActivityForResult(intent, 10001);
        } catch (ActivityNotFoundException unused) {
            try {
                // Reached when no activity handles the direct change intent. It opens the generic
                // live wallpaper chooser with the same request code.
                activity.startActivityForResult(new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER"), 10001);
            } catch (ActivityNotFoundException unused2) {
                try {
                    // The last attempt is a device-specific action, started without waiting for a
                    // result.
                    Intent intent2 = new Intent();
                    intent2.setAction("com.bn.nook.CHANGE_WALLPAPER");
                    activity.startActivity(intent2);
                } catch (ActivityNotFoundException unused3) {
                    // Shown only when none of the three intents finds a matching activity.
                    Toast.makeText(activity, "ERROR", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
