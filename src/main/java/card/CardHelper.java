package card;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.util.WeakHashMap;
import java.util.function.BiFunction;

/**
 * Shows one kind of {@link WeatherCardBase} in host layouts: attach builds the card into the
 * layout (with the host activity as lifecycle owner), apply binds it to a city, setTint recolours
 * it and detach takes it out again.
 */
public final class CardHelper {
    public final BiFunction<ViewGroup, LifecycleOwner, WeatherCardBase> factory;
    private final WeakHashMap<ViewGroup, WeatherCardBase> cards = new WeakHashMap<>();

    public CardHelper(BiFunction<ViewGroup, LifecycleOwner, WeatherCardBase> factory) {
        this.factory = factory;
    }

    public void attach(ViewGroup layout) {
        if (cards.containsKey(layout)) return;
        WeatherCardBase card = factory.apply(layout, (LifecycleOwner) layout.getContext());
        cards.put(layout, card);
        card.attach();
        card.ready = true;
    }

    public void detach(ViewGroup layout) {
        WeatherCardBase card = cards.remove(layout);
        if (card == null) return;
        card.ready = false;
        card.detach();
        layout.removeView(card.rootView);
    }

    public void apply(ViewGroup layout, int cityId) {
        WeatherCardBase card = cards.get(layout);
        if (card != null) card.bind(cityId);
    }

    public void setTint(ViewGroup layout, int color) {
        WeatherCardBase card = cards.get(layout);
        if (card != null) card.applyTextColor(color);
    }
}
