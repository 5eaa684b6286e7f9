package com.fenvaro.weather.view.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import display.DensityUtils;

/**
 * Base of the chart views: a RelativeLayout (so tooltips can be placed over entries) that draws a
 * grid, axes and border around an inner chart area and maps values of its axis range to pixels.
 */
public abstract class BaseChartView extends RelativeLayout {

    /**
     * Look of grid, axes and labels. gridMode 0 draws no grid, 1 horizontal lines, 2 vertical
     * lines, 3 both.
     */
    public static class Style {
        public int gridMode;
        public int gridColor = Color.parseColor("#E5E5E5");
        public float gridThickness = 1f;
        public boolean xAxisVisible = true;
        public boolean yAxisVisible = true;
        public int labelsColor = Color.GRAY;
        public final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public Style() {
            labelPaint.setTextSize(DensityUtils.dpToPx(11));
            labelPaint.setTextAlign(Paint.Align.CENTER);
        }
    }

    /**
     * One axis. mandatoryBorderSpacing is the part of an entry's slot kept free at both ends of
     * the entry axis: 1 centres the first and last entries in their slots, 0 puts them on the ends.
     */
    public static class Axis {
        public float mandatoryBorderSpacing;
    }

    public Style style = new Style();
    public final Axis horizontalAxis = new Axis();
    public final Axis verticalAxis = new Axis();
    public ChartConstants.Orientation orientation = ChartConstants.Orientation.VERTICAL;
    public boolean borderVisible = true;
    public float minValue = 0;
    public float maxValue = 10;
    /** Space below the inner area for entry labels (vertical charts). */
    public float labelAreaHeight = DensityUtils.dpToPx(24);
    public float borderSpacing;

    public BaseChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setOrientation(ChartConstants.Orientation orientation) {
        this.orientation = orientation;
    }

    public void setAxisRange(int min, int max) {
        this.minValue = min;
        this.maxValue = max;
        invalidate();
    }

    public float getInnerChartLeft() {
        return getPaddingLeft();
    }

    public float getInnerChartRight() {
        return getWidth() - getPaddingRight();
    }

    public float getInnerChartTop() {
        return getPaddingTop();
    }

    public float getInnerChartBottom() {
        float bottom = getHeight() - getPaddingBottom();
        return orientation == ChartConstants.Orientation.VERTICAL ? bottom - labelAreaHeight : bottom;
    }

    public float getBorderSpacing() {
        return borderSpacing;
    }

    /** Pixel position of a value on the value axis (y for vertical charts, x for horizontal). */
    public float getValuePosition(float value) {
        float ratio = maxValue == minValue ? 0 : (value - minValue) / (maxValue - minValue);
        if (orientation == ChartConstants.Orientation.VERTICAL) {
            return getInnerChartBottom() - ratio * (getInnerChartBottom() - getInnerChartTop());
        }
        return getInnerChartLeft() + ratio * (getInnerChartRight() - getInnerChartLeft());
    }

    public float getZeroPosition() {
        return getValuePosition(0);
    }

    /** Pixel position of entry index of count on the entry axis; sets the border spacing. */
    public float getEntryPosition(int index, int count) {
        boolean vertical = orientation == ChartConstants.Orientation.VERTICAL;
        float start = vertical ? getInnerChartLeft() : getInnerChartBottom();
        float length = vertical ? getInnerChartRight() - start : start - getInnerChartTop();
        Axis axis = vertical ? horizontalAxis : verticalAxis;
        float slot = length / Math.max(count, 1);
        borderSpacing = axis.mandatoryBorderSpacing * slot / 2;
        float step = count > 1 ? (length - 2 * borderSpacing) / (count - 1) : 0;
        float offset = count > 1 ? borderSpacing + index * step : length / 2;
        return vertical ? start + offset : start - offset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getInnerChartLeft(), right = getInnerChartRight();
        float top = getInnerChartTop(), bottom = getInnerChartBottom();
        Paint paint = style.gridPaint;
        paint.setColor(style.gridColor);
        paint.setStrokeWidth(style.gridThickness);
        paint.setStyle(Paint.Style.STROKE);
        if ((style.gridMode & 1) != 0) {
            for (int i = 1; i < 4; i++) {
                float y = top + (bottom - top) * i / 4;
                canvas.drawLine(left, y, right, y, paint);
            }
        }
        if ((style.gridMode & 2) != 0) {
            for (int i = 1; i < 4; i++) {
                float x = left + (right - left) * i / 4;
                canvas.drawLine(x, top, x, bottom, paint);
            }
        }
        if (style.xAxisVisible) {
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
        if (style.yAxisVisible) {
            canvas.drawLine(left, top, left, bottom, paint);
        }
        if (borderVisible) {
            canvas.drawRect(left, top, right, bottom, paint);
        }
    }
}
