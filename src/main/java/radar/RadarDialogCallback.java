package radar;

import app.holder.RadarHolder;

/**
 * Told by the full-screen radar (app.weather.ui.RadarDialog) when its layout is back in the
 * main screen's radar card: the card loads its radar again.
 */
public final class RadarDialogCallback {
    private final RadarHolder holder;

    public RadarDialogCallback(RadarHolder holder) {
        this.holder = holder;
    }

    public void onDismiss() {
        holder.radarLoaded = false;
        holder.loadRadar();
    }
}
