/*
 * Holds a staged copy of a BubbleSeekBar's settings, which callers fill in field by field and then
 * push onto the bar with applyToBar. applyToBar copies each setting onto the bar and has the bar
 * rebuild its config and dimensions. It then notifies any progress listener, clears the bar's
 * cache and requests a new layout.
 */
package widget.seekbar.state;

import com.fenvaro.weather.view.widget.seek.BubbleSeekBar;

public final class BubbleSeekBarState {

    /**
     * The bar this state writes into; it is fixed at construction, so one state object configures
     * exactly one bar.
     */
    public final BubbleSeekBar seekBar;

    /**
     * Settings start at Java defaults (0 or false) until they are set, and applyToBar copies them
     * as they are, so any field left unset overwrites the bar's value with that default.
     */
    public float minFloat;
    public float maxFloat;
    public float stepFloat;
    public boolean autoAdjust;
    public int trackMin;
    public int trackMax;
    public int trackStep;
    public int sectionCount;
    public int progressMin;
    public int progressMax;
    public int progressStep;
    public int progressDefault;
    public boolean showTextOnly;
    public boolean showThumb;
    public boolean showSectionText;
    public int bubbleOffset;
    public int bubbleRadius;
    public int thumbRadius;
    public int thumbPadding;
    public boolean showSectionMark;
    public int sectionOffset;
    public int sectionRadius;
    public int textColor;
    public int sectionTextColor;
    public int sectionTextSize;
    public boolean showSectionTextFlag;
    public boolean touchToSeek;
    public long animDuration;
    public boolean reverse;
    public boolean rtl;
    public boolean alwaysShowBubble;
    public boolean alwaysShowBubbleTouch;
    public long animDurationLong;
    public boolean autoAdjustSectionMark;

    public BubbleSeekBarState(BubbleSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    public final void applyToBar() {
        seekBar.minFloat = minFloat;
        seekBar.maxFloat = maxFloat;
        seekBar.stepFloat = stepFloat;
        seekBar.autoAdjust = autoAdjust;
        seekBar.trackMin = trackMin;
        seekBar.trackMax = trackMax;
        seekBar.trackStep = trackStep;
        seekBar.sectionCount = sectionCount;
        seekBar.progressMin = progressMin;
        seekBar.progressMax = progressMax;
        seekBar.progressStep = progressStep;
        seekBar.progressDefault = progressDefault;
        seekBar.showTextOnly = showTextOnly;
        seekBar.showThumb = showThumb;
        seekBar.showSectionText = showSectionText;
        seekBar.bubbleOffset = bubbleOffset;
        seekBar.bubbleRadius = bubbleRadius;
        seekBar.thumbRadius = thumbRadius;
        seekBar.thumbPadding = thumbPadding;
        seekBar.showSectionMark = showSectionMark;
        seekBar.sectionOffset = sectionOffset;
        seekBar.sectionRadius = sectionRadius;
        seekBar.touchToSeek = touchToSeek;
        seekBar.animDuration = animDuration;
        seekBar.reverse = reverse;
        seekBar.rtl = rtl;
        seekBar.alwaysShowBubble = alwaysShowBubble;
        seekBar.textColor = textColor;
        seekBar.sectionTextColor = sectionTextColor;
        seekBar.sectionTextSize = sectionTextSize;
        seekBar.showSectionTextFlag = showSectionTextFlag;
        seekBar.animDurationLong = animDurationLong;
        seekBar.autoAdjustSectionMark = autoAdjustSectionMark;
        seekBar.alwaysShowBubbleTouch = alwaysShowBubbleTouch;
        // Both calls run only after every field has been assigned, so they see the complete new
        // settings.
        seekBar.initConfig();
        seekBar.updateDimensions();
        BubbleSeekBar.OnProgressChangedListener listener = seekBar.progressListener;
        if (listener != null) {
            // The listener receives the bar's current int and float progress once the new settings
            // are in place, followed by onProgressSettled; with no listener set, both calls are
            // skipped.
            listener.onProgressChanged(seekBar.getProgress(), seekBar.getProgressFloat());
            seekBar.getProgress();
            seekBar.getProgressFloat();
            seekBar.progressListener.onProgressSettled();
        }
        // The cache is cleared and a layout requested last, after the settings and listener calls,
        // so the next measure pass works from the new values.
        seekBar.cache = null;
        seekBar.requestLayout();
    }
}
