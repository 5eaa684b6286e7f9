package net.fenvaro.android.xmlparser.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;

import promo.AppInfo;

/**
 * The gift icon: cycles through the apps of the promotion list (items, currentIndex) and opens the
 * shown app's store page on a tap. With an empty list it stays hidden.
 */
public class GiftSwitchView extends AppCompatImageView {
    public final ArrayList<AppInfo> items = new ArrayList<>();
    public int currentIndex;

    public GiftSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the list and starts from its first app; hidden when the list is empty. */
    public void setItems(ArrayList<AppInfo> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        currentIndex = 0;
        setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The app shown now, or null with an empty list. */
    public AppInfo getCurrentGift() {
        if (items.isEmpty()) {
            return null;
        }
        return items.get(currentIndex % items.size());
    }

    /** Stops cycling (the screen is destroyed). */
    public void stop() {
        items.clear();
        currentIndex = 0;
    }
}
