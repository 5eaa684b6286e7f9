/*
 * Draws the trend line chart of LineSets with one column per entry. onMeasure makes the width size
 * times 60dp, so the chart can be wider than its scroll view. For each point, x comes from
 * getEntryPosition and y comes from getValuePosition pulled toward the inner bottom by the
 * animation progress, so animateChart grows the lines up from the bottom. entryRects holds the
 * final, unanimated point positions of the first series only. They are rebuilt on a size change,
 * in setData, and at the natural end of an animation. setCurrentItemIndex uses them to move the
 * shown tooltip.
 */
package com.fenvaro.weather.view.chart.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Locale;

import anim.ChartAnimation;
import app.weather.widget.LabelLayout;
import chartdata.LineSet;
import display.DensityUtils;

/**
 * Line chart of the trend screen: one column per entry (setSize sets the count, so the chart
 * grows inside its horizontal scroll view), each series drawn as a line with optional gradient
 * fill, dots, labels, values and icons; values grow in with a ChartAnimation. A tooltip
 * (LabelLayout) can be shown over an entry's rect.
 */
public class TrendLineChartView extends BaseChartView {
    /** Part of the height kept free above the values, for tooltips; shared by all charts. */
    public static float scaleRatio = 0.2f;
    /**
     * Width of one entry's column in dp. For example, 24 entries measure 24 × 60dp wide.
     */
    private static final float COLUMN_DP = 60;

    /**
     * When set, each point's value text is drawn one text size above the point.
     */
    public boolean valuesVisible;
    /** Which value the chart shows: 0 feels-like, 1 wind speed, 2 visibility, 3 rain, 4 UV. */
    public int chartType;
    /**
     * The tooltip that setCurrentItemIndex moves; it only follows the index while it is a child of
     * this view.
     */
    public LabelLayout tooltip;
    /**
     * Number of columns used for the measured width. While it is 0, the width from super.onMeasure
     * stands.
     */
    public int size;
    public int currentItemIndex;
    /**
     * Only the first set feeds setData, entryRects and the tooltip text. Every set is drawn.
     */
    private final ArrayList<LineSet> data = new ArrayList<>();
    private final ArrayList<Rect> entryRects = new ArrayList<>();
    /**
     * Replaced by show(). Its start delay, interpolator and end action are read when animateChart
     * runs.
     */
    private ChartAnimation chartAnimation = new ChartAnimation();
    /**
     * Runs from 0 to 1 and scales each point's height above the inner bottom. It starts at 1, so
     * drawing without animating shows full values.
     */
    private float progress = 1f;
    private ValueAnimator animator;
    /**
     * Shared between stroked lines and filled dots, so its style is set again before each use.
     */
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TrendLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A value of 1 centres the first and last points in their columns. For example, with 5
        // entries across 300px, each slot is 60px, the border spacing is 30px, and the points fall
        // at 30, 90, 150, 210 and 270.
        horizontalAxis.mandatoryBorderSpacing = 1f;
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextSize(DensityUtils.dpToPx(12));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public ArrayList<LineSet> getData() {
        return data;
    }

    /**
     * entryRects are not rebuilt here; only setData, a size change or the end of an animation
     * rebuild them.
     */
    public void addData(LineSet set) {
        data.add(set);
        invalidate();
    }

    /** Replaces the values of the first series. */
    public void setData(float[] values) {
        // With no series yet, the values are dropped and entryRects stays empty.
        if (!data.isEmpty()) {
            data.get(0).values = values;
        }
        computeEntryRects();
        invalidate();
    }

    public void setSize(int size) {
        this.size = size;
        // A new layout pass lets onMeasure apply the new width; onSizeChanged then rebuilds the
        // rects.
        requestLayout();
    }

    public void reset() {
        if (animator != null) {
            // Cancelling fires onAnimationCancel and then onAnimationEnd, so the running
            // animation's end action is skipped.
            animator.cancel();
        }
        data.clear();
        entryRects.clear();
        dismissTooltips();
        currentItemIndex = 0;
        invalidate();
    }

    public ChartAnimation getChartAnimation() {
        return chartAnimation;
    }

    public void show(ChartAnimation animation) {
        chartAnimation = animation;
        animateChart();
    }

    /** Grows the values in from the bottom, then runs the animation's end action. */
    public void animateChart() {
        if (animator != null) {
            animator.cancel();
        }
        // Animates progress from 0 to 1 over 1000 ms.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.setStartDelay(chartAnimation.startDelay);
        // A null interpolator leaves the ValueAnimator default in place.
        if (chartAnimation.interpolator != null) {
            animator.setInterpolator(chartAnimation.interpolator);
        }
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        // The end action is captured now, so a later show() with a different animation does not
        // change what this run calls.
        final Runnable endAction = chartAnimation.endAction;
        animator.addListener(new AnimatorListenerAdapter() {
            // Set per run, because onAnimationEnd also fires after a cancel and must tell the two
            // cases apart.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Progress returns to 1 even after a cancel, so later draws show full values.
                progress = 1f;
                if (cancelled) {
                    return;
                }
                // Only a run that ends without a cancel rebuilds the rects and calls the end
                // action.
                computeEntryRects();
                if (endAction != null) {
                    endAction.run();
                }
            }
        });
        // Set before start, so any draw during the start delay puts every point at the inner
        // bottom.
        progress = 0f;
        animator.start();
    }

    /** Rects around each point of the first series, in this view's coordinates. */
    public ArrayList<Rect> getEntryRects() {
        // This is the live list, cleared and refilled in place, so a caller holding it sees later
        // rebuilds.
        return entryRects;
    }

    public void showTooltip(LabelLayout labelLayout) {
        // The tooltip is only added when it has no parent, so showing it again does not add it a
        // second time.
        if (labelLayout.getParent() == null) {
            addView(labelLayout);
        }
        labelLayout.setOn(true);
        if (labelLayout.showAnimator != null) {
            labelLayout.showAnimator.start();
        }
    }

    public void dismissTooltips() {
        // The loop walks backwards so that removeViewAt does not shift children that are still to
        // be checked.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) instanceof LabelLayout) {
                ((LabelLayout) getChildAt(i)).setOn(false);
                removeViewAt(i);
            }
        }
    }

    /** Largest point y in pixels (where the lowest value sits). */
    public float getMaxY() {
        // Starting at 0 makes the result 0 when there are no rects.
        float max = 0;
        for (Rect rect : entryRects) {
            max = Math.max(max, rect.exactCenterY());
        }
        return max;
    }

    /** Smallest point y in pixels (where the highest value sits). */
    public float getMinY() {
        // With no rects this returns 0, not Float.MAX_VALUE.
        float min = entryRects.isEmpty() ? 0 : Float.MAX_VALUE;
        for (Rect rect : entryRects) {
            min = Math.min(min, rect.exactCenterY());
        }
        return min;
    }

    public int getCurrentItemIndex() {
        return currentItemIndex;
    }

    /** Makes index the current entry and moves a shown tooltip onto it. */
    public void setCurrentItemIndex(int index) {
        currentItemIndex = index;
        // The index is always stored. The tooltip only moves when it is shown in this view, data
        // exists and the index has a rect.
        if (tooltip == null || tooltip.getParent() != this || data.isEmpty() || index >= entryRects.size()) {
            return;
        }
        LineSet set = data.get(0);
        // directions is read at the same index as values; without it the tooltip is not rotated.
        double angle = set.directions != null ? set.directions[index] : 0;
        tooltip.placeInRectWithRotation(entryRects.get(index), valueText(set, index), angle);
        if (set.icons != null) {
            // When icons are present, the text is set again together with that entry's icon.
            tooltip.setTextAndIcon(valueText(set, index), set.icons[index]);
        }
    }

    /**
     * Examples: type 0 with 21.6 and offset 0.5 gives "22°"; type 1 with 3.456 gives "3.5"; type 2
     * with 7.8 gives "7.0"; type 3 prints the raw float; any other type truncates, so 4.9 gives
     * "4".
     */
    private String valueText(LineSet set, int i) {
        float value = set.values[i];
        switch (chartType) {
            case 0:
                return (int) (value + set.offset) + "°";
            case 1:
                return String.format(Locale.US, "%.1f", value);
            case 2:
                return String.valueOf((float) (int) value);
            case 3:
                return String.valueOf(value);
            default:
                return String.valueOf((int) value);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (size > 0) {
            // The height stays as super measured it; only the width follows the column count.
            setMeasuredDimension((int) (size * DensityUtils.dpToPx(COLUMN_DP)), getMeasuredHeight());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The rect positions depend on width and height, so they are rebuilt on every size change.
        computeEntryRects();
    }

    @Override
    public float getInnerChartTop() {
        // Leaves a scaleRatio share of the height above the value range. For example, at 400px
        // tall with 0.2, the top moves down 80px. This affects value positions, the grid and the
        // fill gradient.
        return super.getInnerChartTop() + getHeight() * scaleRatio;
    }

    private float pointX(int i, int count) {
        return getEntryPosition(i, count);
    }

    private float pointY(float value) {
        float bottom = getInnerChartBottom();
        // At progress 0 the point sits on the inner bottom, at 0.5 halfway up, and at 1 on its
        // value.
        return bottom - (bottom - getValuePosition(value)) * progress;
    }

    private void computeEntryRects() {
        entryRects.clear();
        // Before layout the width is 0, so there are no rects until onSizeChanged.
        if (data.isEmpty() || getWidth() == 0) {
            return;
        }
        float[] values = data.get(0).values;
        int radius = (int) DensityUtils.dpToPx(4);
        for (int i = 0; i < values.length; i++) {
            int x = (int) pointX(i, values.length);
            // Uses the final value position rather than pointY, so the rects do not follow the
            // animation.
            int y = (int) getValuePosition(values[i]);
            entryRects.add(new Rect(x - radius, y - radius, x + radius, y + radius));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float bottom = getInnerChartBottom();
        for (LineSet set : data) {
            // A set with no values is skipped rather than starting an empty path.
            int count = set.values.length;
            if (count == 0) {
                continue;
            }
            Path line = new Path();
            float prevX = 0, prevY = 0;
            for (int i = 0; i < count; i++) {
                float x = pointX(i, count), y = pointY(set.values[i]);
                if (i == 0) {
                    line.moveTo(x, y);
                } else if (set.smooth) {
                    float midX = (prevX + x) / 2;
                    // Both control points share the midpoint x, which makes the curve leave and
                    // reach every point horizontally.
                    line.cubicTo(midX, prevY, midX, y, x, y);
                } else {
                    line.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            // LinearGradient needs at least two colours, so fills with fewer are skipped.
            if (set.filled && set.gradientColors != null && set.gradientColors.length > 1) {
                Path fill = new Path(line);
                // Closes the area under the line down to the inner bottom, at the last point's x
                // and then the first point's x.
                fill.lineTo(pointX(count - 1, count), bottom);
                fill.lineTo(pointX(0, count), bottom);
                fill.close();
                // A vertical gradient from the raised inner top down to the inner bottom. With
                // null positions the colours are spread evenly, and CLAMP holds the end colours
                // outside that span.
                fillPaint.setShader(new LinearGradient(0, getInnerChartTop(), 0, bottom,
                        set.gradientColors, null, Shader.TileMode.CLAMP));
                canvas.drawPath(fill, fillPaint);
            }
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(set.color);
            linePaint.setStrokeWidth(set.thickness);
            canvas.drawPath(line, linePaint);
            drawEntries(canvas, set, count);
        }
    }

    /** Dots, values and icons at the points, labels under the inner area. */
    private void drawEntries(Canvas canvas, LineSet set, int count) {
        float textSize = textPaint.getTextSize();
        for (int i = 0; i < count; i++) {
            float x = pointX(i, count), y = pointY(set.values[i]);
            if (set.dotsVisible) {
                linePaint.setStyle(Paint.Style.FILL);
                // The dot radius is 1.5 times the line thickness, so thicker lines get larger
                // dots.
                canvas.drawCircle(x, y, set.thickness * 1.5f, linePaint);
            }
            if (valuesVisible) {
                textPaint.setColor(style.labelsColor);
                canvas.drawText(valueText(set, i), x, y - textSize, textPaint);
            }
            if (set.icons != null && set.icons[i] != 0) {
                Drawable icon = ContextCompat.getDrawable(getContext(), set.icons[i]);
                if (icon != null) {
                    // The icon is a square 2 × textSize wide. Its bottom sits 3 × textSize above
                    // the point, clear of the value text. For example, with a text size of 36, it
                    // spans from y−180 to y−108.
                    int half = (int) textSize;
                    int top = (int) (y - 3 * textSize - 2 * half);
                    icon.setBounds((int) x - half, top, (int) x + half, top + 2 * half);
                    icon.draw(canvas);
                }
            }
            // Labels past the end of the labels array are skipped rather than read out of range.
            if (set.labelsVisible && set.labels != null && i < set.labels.length) {
                style.labelPaint.setColor(style.labelsColor);
                // The baseline sits in the label strip under the inner area, a third of that strip
                // above the bottom padding.
                canvas.drawText(set.labels[i], x, getHeight() - getPaddingBottom() - labelAreaHeight / 3, style.labelPaint);
            }
        }
    }
}
