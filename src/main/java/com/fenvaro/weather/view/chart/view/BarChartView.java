/*
 * Lays out the bars of every series on each draw and then hands sizing, hit regions and painting
 * to the subclass. The entry count comes from the first series, and every other series is read at
 * that many indices. For each entry, onDraw sets its position on the entry axis and its value
 * position, and adds one empty Region. It then calls updateBarWidth, computeRegions and drawBars
 * in that order, so the hooks always see freshly placed entries. The drawing helpers paint rounded
 * bars, value text past a bar's end, and paint shadows, all from the shared Style.
 */
package com.fenvaro.weather.view.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;

import java.util.ArrayList;

import display.DensityUtils;
import model.BarSeries;
import model.StackBarEntry;

/**
 * Base of the bar charts: lays out the entries of its series on the axes, then lets the subclass
 * size the bars, work out their touch regions and draw them with the helpers here.
 */
public abstract class BarChartView extends BaseChartView {

    /** Paints and options of the bars. */
    public static class Style extends BaseChartView.Style {
        /**
         * Fill paint that drawBar uses for every bar, with its corners rounded by cornerRadius.
         */
        public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint barBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Paint for the value text; both value helpers offset the text by multiples of its text
         * size.
         */
        public final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public boolean hasBarBackground;
        public float cornerRadius;
        public boolean showValue;
        public String valueUnit = "";
        /**
         * Room kept between bars, converted from 4dp to pixels once, when the Style is built.
         */
        public float barSpacing = DensityUtils.dpToPx(4);

        public Style() {
            barBackgroundPaint.setColor(Color.parseColor("#20FFFFFF"));
            valuePaint.setTextSize(DensityUtils.dpToPx(11));
        }
    }

    /**
     * This field hides the base class's style field, so the constructor also assigns it to
     * super.style.
     */
    public final Style style = new Style();
    public float barWidth;
    public final ArrayList<BarSeries> data = new ArrayList<>();
    /**
     * Holds one list per series, with one Region per entry at the same indices as data. The list
     * is rebuilt from scratch on each draw that has entries.
     */
    public final ArrayList<ArrayList<Region>> regions = new ArrayList<>();

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Points the base class at this same Style object, so the grid and axes drawn by
        // BaseChartView.onDraw read the same settings as the bars. Without it, the base would keep
        // its own default Style.
        super.style = style;
        // With neither grid bit set, BaseChartView draws no grid lines, only the axes that are
        // visible.
        style.gridMode = 0;
        borderVisible = false;
    }

    /**
     * Runs after updateBarWidth and before drawBars; it gets one fresh, empty Region per entry to
     * fill.
     */
    public abstract void computeRegions(ArrayList<ArrayList<Region>> regions, ArrayList<BarSeries> barSeries);

    public abstract void drawBars(Canvas canvas, ArrayList<BarSeries> barSeries);

    /**
     * Runs first of the three hooks, after every entry has its x and value positions for this size
     * of view.
     */
    public abstract void updateBarWidth(ArrayList<BarSeries> barSeries);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no series, or an empty first series, only the base grid is drawn. The hooks do not
        // run, and regions keep what the previous draw left in them.
        if (data.isEmpty() || data.get(0).size() == 0) {
            return;
        }
        int count = data.get(0).size();
        regions.clear();
        for (BarSeries series : data) {
            ArrayList<Region> seriesRegions = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                StackBarEntry entry = series.getEntry(i);
                // getEntryPosition also stores the base class's borderSpacing as a side effect, so
                // after this loop that value matches the current count.
                entry.x = getEntryPosition(i, count);
                entry.valuePosition = getValuePosition(entry.value);
                // basePosition starts equal to the value position and stays that way unless a hook
                // changes it.
                entry.basePosition = entry.valuePosition;
                seriesRegions.add(new Region());
            }
            regions.add(seriesRegions);
        }
        updateBarWidth(data);
        computeRegions(regions, data);
        drawBars(canvas, data);
    }

    public void drawBar(Canvas canvas, int left, int top, int right, int bottom) {
        canvas.drawRoundRect(new RectF(left, top, right, bottom), style.cornerRadius, style.cornerRadius, style.barPaint);
    }

    /** Draws the bar and its value past its far end (right, or above for vertical charts). */
    public void drawPositiveBarWithValue(Canvas canvas, int left, int top, int right, int bottom, float value) {
        drawBar(canvas, left, top, right, bottom);
        // The cast truncates toward zero: 7.9 becomes "7" and -2.6 becomes "-2", followed by the
        // unit.
        String text = (int) value + style.valueUnit;
        float size = style.valuePaint.getTextSize();
        if (orientation == ChartConstants.Orientation.HORIZONTAL) {
            // The text starts half a text size past the bar's right end. Its baseline sits a third
            // of a text size below the bar's centre line, which roughly centres the glyphs
            // vertically.
            canvas.drawText(text, right + size / 2, (top + bottom) / 2f + size / 3, style.valuePaint);
        } else {
            // The text is centred on the bar by its measured width, with its baseline half a text
            // size above the bar's top.
            canvas.drawText(text, (left + right) / 2f - style.valuePaint.measureText(text) / 2, top - size / 2, style.valuePaint);
        }
    }

    /** Draws the bar and its value past its far end (left, or below for vertical charts). */
    public void drawNegativeBarWithValue(Canvas canvas, int left, int top, int right, int bottom, float value) {
        drawBar(canvas, left, top, right, bottom);
        String text = (int) value + style.valueUnit;
        float size = style.valuePaint.getTextSize();
        float width = style.valuePaint.measureText(text);
        if (orientation == ChartConstants.Orientation.HORIZONTAL) {
            // The text is shifted left by its own width plus half a text size, so it ends just
            // before the bar's left edge.
            canvas.drawText(text, left - size / 2 - width, (top + bottom) / 2f + size / 3, style.valuePaint);
        } else {
            // The baseline sits one text size below the bar's bottom, so the glyphs hang under the
            // bar.
            canvas.drawText(text, (left + right) / 2f - width / 2, bottom + size, style.valuePaint);
        }
    }

    /** Gives the paint a soft shadow in shadowColor scaled by alpha; colour 0 means no shadow. */
    public void applyShadow(Paint paint, float alpha, int shadowColor) {
        // A colour of 0 removes any earlier shadow instead of leaving it on the shared paint.
        if (shadowColor == 0) {
            paint.clearShadowLayer();
            return;
        }
        // Only the alpha channel is scaled. For example, a shadow alpha of 200 with an alpha
        // argument of 0.5 gives 100.
        int color = Color.argb((int) (Color.alpha(shadowColor) * alpha), Color.red(shadowColor),
                Color.green(shadowColor), Color.blue(shadowColor));
        paint.setShadowLayer(DensityUtils.dpToPx(2), 0, DensityUtils.dpToPx(1), color);
    }
}
