package gift;

import android.app.Activity;

import app.forecast.ManageOrGiftClickListener;
import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;
import promo.AppSession;

/**
 * Fills a screen's gift icon with the loaded promotion list; a tap opens the shown app's store
 * page.
 */
public final class GiftCoverHelper {
    private GiftCoverHelper() {
    }

    public static void showGiftCover(Activity activity, GiftSwitchView view) {
        view.setItems(AppSession.appInfoList);
        view.setOnClickListener(new ManageOrGiftClickListener(view, activity, 1));
    }
}
