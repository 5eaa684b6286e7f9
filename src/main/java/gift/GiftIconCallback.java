package gift;

import android.graphics.Bitmap;

import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

import promo.AppInfo;
import promo.DialogHolder;

/**
 * Shows a loaded promotion icon on the gift view, unless the view has moved on to another app
 * meanwhile. A null bitmap changes nothing.
 */
public final class GiftIconCallback implements DialogHolder.DialogListener {
    public final GiftSwitchView view;
    public final AppInfo entry;

    public GiftIconCallback(GiftSwitchView view, AppInfo entry) {
        this.view = view;
        this.entry = entry;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null && view.getCurrentGift() == entry) {
            view.setImageBitmap(bitmap);
        }
    }
}
