package app.radar;

/**
 * One layer a radar page reported through window.android.submitLayers: its position among the
 * page's layer buttons, its title, its key (file or type name) and its thumbnail URL.
 */
public final class MapLayer {
    public final int index;
    public final String title;
    public final String key;
    public final String background;

    public MapLayer(int index, String title, String key, String background) {
        this.index = index;
        this.title = title;
        this.key = key;
        this.background = background;
    }
}
