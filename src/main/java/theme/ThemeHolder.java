package theme;

import app.radar.MsnRadarClient;
import app.radar.RadarHelper;
import card.CardHelper;
import jma.ui.JmaMapCard;
import jma.ui.JmaReportPage;
import jma.ui.JmaVolcanoPage;

/**
 * The app-wide scene helpers that screens and cards put their pages into: the radar pages and
 * the JMA map, report and volcano pages.
 */
public final class ThemeHolder {
    /** Windy radar: the radar screen and the main screen's radar card. */
    public static final RadarHelper windyTheme = RadarHelper.instance;
    /** Legacy radar screen on API 24 and up: the MSN map page. */
    public static final RadarHelper defaultTheme = new RadarHelper(MsnRadarClient::new);
    /** Legacy radar screen on API 23 and below: the Windy page. */
    public static final RadarHelper legacyTheme = RadarHelper.instance;
    public static final CardHelper mapsTheme = new CardHelper(JmaMapCard::new);
    public static final CardHelper reportTheme = new CardHelper(JmaReportPage::new);
    public static final CardHelper volcanoTheme = new CardHelper(JmaVolcanoPage::new);

    private ThemeHolder() {
    }
}
