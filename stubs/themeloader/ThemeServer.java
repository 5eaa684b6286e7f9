// Stand-in for the widget-theme download server (its host is not in the repo and can't be had
// here). It lists no downloadable themes and has no theme packs to download.
package themeloader;

import java.util.ArrayList;

import themedata.ThemeInfo;

/** The server's theme catalogue and packs. */
public final class ThemeServer {
    private ThemeServer() {
    }

    /** The downloadable themes of group; always empty here. */
    public static ArrayList<ThemeInfo> listThemes(int group) {
        return new ArrayList<>();
    }

    /** The pack of the theme key, or null when the server has none; always null here. */
    public static byte[] download(String key) {
        return null;
    }
}
