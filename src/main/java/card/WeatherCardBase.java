package card;

import android.view.View;

/**
 * A page or card shown by a scene helper inside a host layout: it is attached and detached with
 * its host, bound to a city and recoloured. ready is true while attached.
 */
public abstract class WeatherCardBase {
    public View rootView;
    public boolean ready;

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public abstract void attach();

    public abstract void detach();

    public abstract void bind(int cityId);

    public abstract void applyTextColor(int color);
}
