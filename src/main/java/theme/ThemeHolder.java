package theme;

import app.radar.MsnRadarClient;
import app.radar.MsnRadarMapPage;
import app.radar.RadarHelper;
import app.theme.color.ColorTheme;
import card.CardHelper;
import jma.ui.JmaMapCard;
import jma.ui.JmaReportPage;
import jma.ui.JmaVolcanoPage;

/**
 * The app-wide scene helpers that screens and cards put their pages into: the radar pages and
 * the JMA map, report and volcano pages, and the alerts and earthquake pages.
 */
public final class ThemeHolder {
    /** Windy radar: the radar screen and the main screen's radar card. */
    public static final RadarHelper windyTheme = RadarHelper.instance;
    /** Legacy radar screen on API 24 and up: the MSN map page. */
    public static final RadarHelper defaultTheme = new RadarHelper(MsnRadarClient::new);
    /** Legacy radar screen on API 23 and below: the Windy page. */
    public static final RadarHelper legacyTheme = RadarHelper.instance;
    /** MSN radar screen: the MSN map page. */
    public static final CardHelper radarTheme = new CardHelper(MsnRadarMapPage::new);
    public static final CardHelper mapsTheme = new CardHelper(JmaMapCard::new);
    public static final CardHelper reportTheme = new CardHelper(JmaReportPage::new);
    public static final CardHelper volcanoTheme = new CardHelper(JmaVolcanoPage::new);
    /** Alerts page (with the city's earthquakes below): the alerts screen. */
    public static final EventListHost INSTANCE = new EventListHost(EventListHost.ALERTS);
    /** Earthquake page: the earthquake screen and the main screen's earthquake card. */
    public static final EventListHost instance = new EventListHost(EventListHost.EARTHQUAKES);
    /** Fills those pages with a city's entries and colours their containers. */
    public static final ColorTheme colorTheme = new ColorTheme();

    private ThemeHolder() {
    }
}
