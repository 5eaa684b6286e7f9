/*
 * Lets the user drag a thumb along a horizontal track to pick a float between minFloat and
 * maxFloat. Touches turn the finger's x into a share of the track and then into stepFloat, and
 * onDraw turns stepFloat back into the thumb's x, mirrored when rtl or alwaysShowBubbleTouch is
 * set. initConfig keeps the range at least 1 wide and the progress inside it, and runs after
 * construction and after every setProgress. The listener hears each move, then onActionUp followed
 * by onProgressFinished when the finger lifts or the gesture is cancelled.
 */
package com.fenvaro.weather.view.widget.seek;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import widget.seekbar.state.BubbleSeekBarState;
import weather.forecast.storm.radar.R;

/**
 * Seek bar over a float range (minFloat..maxFloat, attrs bsb_min / bsb_max) whose thumb shows a
 * bubble with the value while dragged. Settings are changed in bulk through getConfigBuilder()
 * and BubbleSeekBarState.applyToBar(). Of the state's fields the bar reads: stepFloat = the
 * progress, progressMin = track colour, progressMax = progress colour, progressStep = thumb
 * colour, textColor = bubble colour, and rtl / alwaysShowBubbleTouch = draw right to left.
 */
public class BubbleSeekBar extends View {
    public float minFloat;
    public float maxFloat;
    /**
     * Current progress; initConfig clamps it, and touch input is clamped through the track share.
     */
    public float stepFloat;
    public boolean autoAdjust;
    public int trackMin;
    public int trackMax;
    public int trackStep;
    public int sectionCount;
    public int progressMin = 0x66FFFFFF;
    public int progressMax = 0xFFFFFFFF;
    public int progressStep = 0xFFFFFFFF;
    public int progressDefault;
    public boolean showTextOnly;
    public boolean showThumb = true;
    public boolean showSectionText;
    public int bubbleOffset;
    public int bubbleRadius;
    public int thumbRadius;
    public int thumbPadding;
    public boolean showSectionMark;
    public int sectionOffset;
    public int sectionRadius;
    public int textColor = 0xFF3F51B5;
    public int sectionTextColor;
    public int sectionTextSize;
    public boolean showSectionTextFlag;
    public boolean touchToSeek = true;
    public long animDuration;
    public boolean reverse;
    public boolean rtl;
    public boolean alwaysShowBubble;
    public boolean alwaysShowBubbleTouch;
    public long animDurationLong;
    public boolean autoAdjustSectionMark;
    /** Drawing cache; cleared when the settings change. */
    public Object cache;
    public OnProgressChangedListener progressListener;

    /**
     * True from down until up or cancel; it enlarges the thumb and shows the bubble.
     */
    private boolean dragging;
    private float trackHeight;
    private float thumbSize;
    private float bubbleSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleSeekBar);
        minFloat = a.getFloat(R.styleable.BubbleSeekBar_bsb_min, 0f);
        maxFloat = a.getFloat(R.styleable.BubbleSeekBar_bsb_max, 100f);
        a.recycle();
        // Starts at the minimum; initConfig then clamps it against the range read from the
        // attributes.
        stepFloat = minFloat;
        paint.setTextAlign(Paint.Align.CENTER);
        // The range is fixed before the sizes are set, so the first draw never divides by an empty
        // range.
        initConfig();
        updateDimensions();
    }

    /** A copy of the current settings; applyToBar() writes it back. */
    public BubbleSeekBarState getConfigBuilder() {
        // Each field is copied into a new state bound to this bar; changes to it reach the bar
        // only through applyToBar.
        BubbleSeekBarState s = new BubbleSeekBarState(this);
        s.minFloat = minFloat;
        s.maxFloat = maxFloat;
        s.stepFloat = stepFloat;
        s.autoAdjust = autoAdjust;
        s.trackMin = trackMin;
        s.trackMax = trackMax;
        s.trackStep = trackStep;
        s.sectionCount = sectionCount;
        s.progressMin = progressMin;
        s.progressMax = progressMax;
        s.progressStep = progressStep;
        s.progressDefault = progressDefault;
        s.showTextOnly = showTextOnly;
        s.showThumb = showThumb;
        s.showSectionText = showSectionText;
        s.bubbleOffset = bubbleOffset;
        s.bubbleRadius = bubbleRadius;
        s.thumbRadius = thumbRadius;
        s.thumbPadding = thumbPadding;
        s.showSectionMark = showSectionMark;
        s.sectionOffset = sectionOffset;
        s.sectionRadius = sectionRadius;
        s.textColor = textColor;
        s.sectionTextColor = sectionTextColor;
        s.sectionTextSize = sectionTextSize;
        s.showSectionTextFlag = showSectionTextFlag;
        s.touchToSeek = touchToSeek;
        s.animDuration = animDuration;
        s.reverse = reverse;
        s.rtl = rtl;
        s.alwaysShowBubble = alwaysShowBubble;
        s.alwaysShowBubbleTouch = alwaysShowBubbleTouch;
        s.animDurationLong = animDurationLong;
        s.autoAdjustSectionMark = autoAdjustSectionMark;
        return s;
    }

    /** Keeps the range non-empty and the progress inside it. */
    public void initConfig() {
        // Equal or reversed bounds are widened; min 5 and max 5 become 5 to 6.
        if (maxFloat <= minFloat) {
            maxFloat = minFloat + 1f;
        }
        // With range 0..100, a progress of 130 becomes 100 and -4 becomes 0.
        stepFloat = Math.max(minFloat, Math.min(maxFloat, stepFloat));
    }

    public void updateDimensions() {
        // Sizes are in dp, so the bar looks the same on each screen density.
        float density = getResources().getDisplayMetrics().density;
        trackHeight = 3 * density;
        thumbSize = 8 * density;
        bubbleSize = 11 * density;
        paint.setTextSize(11 * density);
    }

    public int getProgress() {
        // Rounds half up, so 49.5 reports 50 and 49.4 reports 49.
        return Math.round(stepFloat);
    }

    public float getProgressFloat() {
        return stepFloat;
    }

    /**
     * The listener gets the clamped value; setProgress never calls onProgressFinished.
     */
    public void setProgress(float progress) {
        stepFloat = progress;
        initConfig();
        if (progressListener != null) {
            progressListener.onProgressChanged(getProgress(), getProgressFloat());
        }
        invalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        progressListener = listener;
    }

    private boolean mirrored() {
        return rtl || alwaysShowBubbleTouch;
    }

    /**
     * The track is inset by bubbleSize at each end so the bubble fits over the thumb at either
     * extreme.
     */
    private float left() {
        return getPaddingLeft() + bubbleSize;
    }

    /**
     * A view 400 px wide without padding and bubbleSize 22 gives a track from 22 of width 356.
     */
    private float width() {
        return getWidth() - getPaddingRight() - bubbleSize - left();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture unconsumed, so a disabled bar passes touches on.
        if (!isEnabled() || !touchToSeek) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // With left 22 and width 356, x = 200 gives 0.5 and x = 10 is clamped to 0, which
                // mirrors to 1.
                float share = Math.max(0f, Math.min(1f, (event.getX() - left()) / width()));
                if (mirrored()) {
                    share = 1f - share;
                }
                // Being clamped, the share keeps the value in range without initConfig; the
                // listener hears every move event, changed or not.
                stepFloat = minFloat + share * (maxFloat - minFloat);
                if (progressListener != null) {
                    progressListener.onProgressChanged(getProgress(), getProgressFloat());
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel is handled like a lift, so the listener always gets onActionUp and then
                // onProgressFinished in that order.
                dragging = false;
                invalidate();
                if (progressListener != null) {
                    progressListener.onActionUp();
                    progressListener.onProgressFinished(getProgress(), getProgressFloat());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track sits 1.5 thumb sizes above the bottom padding, leaving the space above for the
        // bubble.
        float cy = getHeight() - getPaddingBottom() - thumbSize * 1.5f;
        // The range is never empty here because initConfig widens it.
        float share = (stepFloat - minFloat) / (maxFloat - minFloat);
        float x = left() + width() * (mirrored() ? 1f - share : share);
        // When mirrored, the fill runs from the right end toward the thumb.
        float start = mirrored() ? left() + width() : left();
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(trackHeight);
        paint.setColor(progressMin);
        // The whole track is drawn first and the progress segment over it.
        canvas.drawLine(left(), cy, left() + width(), cy, paint);
        paint.setColor(progressMax);
        canvas.drawLine(start, cy, x, cy, paint);
        if (showThumb) {
            paint.setColor(progressStep);
            // The thumb grows 1.3 times while it is dragged.
            canvas.drawCircle(x, cy, dragging ? thumbSize * 1.3f : thumbSize, paint);
        }
        if (dragging || alwaysShowBubble) {
            // The bubble's centre sits one bubble size plus 1.5 thumb sizes above the track.
            float by = cy - thumbSize * 1.5f - bubbleSize;
            paint.setColor(textColor);
            rect.set(x - bubbleSize, by - bubbleSize, x + bubbleSize, by + bubbleSize);
            canvas.drawOval(rect, paint);
            paint.setColor(0xFFFFFFFF);
            // ascent is negative, so subtracting half of descent plus ascent centres the text
            // vertically on by.
            canvas.drawText(String.valueOf(getProgress()), x, by - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    /** Told while the value changes, when the finger lifts and when the drag is finished. */
    public interface OnProgressChangedListener {
        void onProgressChanged(int progress, float progressFloat);

        void onActionUp();

        void onProgressFinished(int progress, float progressFloat);

        /** After settings were applied; nothing to do by default. */
        default void onProgressSettled() {
        }
    }
}
