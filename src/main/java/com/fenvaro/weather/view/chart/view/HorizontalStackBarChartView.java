/*
 * Draws horizontal stacked bars. Each entry index is one row centered on the entry's x, and the
 * visible series stack their segments outward from getZeroPosition: positive values go rightward
 * from startX, negative ones leftward from stopX. computeRegions builds the per-segment regions
 * with the same walk as drawBars, so the two must change together. drawBars finds the boundary
 * segments of each row and draws them through drawBar or the value helpers, patching their joined
 * ends with plain rectangles. It paints zero values as translucent stubs. updateBarWidth sets the
 * row thickness that both use.
 */
package com.fenvaro.weather.view.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;

import java.util.ArrayList;

import model.BarSeries;
import model.StackBarEntry;
import model.StackBarSeries;

public class HorizontalStackBarChartView extends BarChartView {

    public HorizontalStackBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(ChartConstants.Orientation.HORIZONTAL);
        if (orientation == ChartConstants.Orientation.VERTICAL) {
            this.horizontalAxis.mandatoryBorderSpacing = 1.f;
        } else {
            this.verticalAxis.mandatoryBorderSpacing = 1.f;
        }
    }

    /**
     * Stores each segment's bounds in regions[series][entry] as left, top, right, bottom. Left and
     * right come from the stacking, and top and bottom from value.x plus or minus half of
     * barWidth. Hidden series are skipped and their regions left as they were.
     */
    @Override
    public final void computeRegions(ArrayList<ArrayList<Region>> regions, ArrayList<BarSeries> barSeries) {
        int size = barSeries.size();
        // The entry count comes from the first series, so barSeries must be non-empty and every
        // series needs at least that many entries.
        int entryCount = barSeries.get(0).size();
        StackBarSeries series;
        StackBarEntry value;
        float half = this.getZeroPosition();
        float position;
        float startX, stopX;

        for (int i = 0; i < entryCount; i++) {
            position = 0;
            startX = half;
            stopX = half;
            float currentStackX;
            float currentNegiativeStackX = 0;
            for (int j = 0; j < size; j++) {
                series = (StackBarSeries) barSeries.get(j);
                value = (StackBarEntry) series.getEntry(i);
                // Segment length in pixels, that is, the distance from the zero position to the
                // value's plotted position.
                currentStackX = Math.abs(half - value.valuePosition);
                if (!series.visible) {
                    continue;
                }
                if (value.value > 0) {
                    float endX = currentStackX - position + half;
                    regions.get(j).get(i).set(
                            (int) startX,
                            (int) (value.x - this.barWidth / 2),
                            (int) endX,
                            (int) (value.x + this.barWidth / 2)
                    );
                    // Each positive segment shortens later ones by 2 px. For example, with half
                    // 100, a 60 px segment spans 100 to 160 and position becomes -58; a following
                    // 30 px segment then spans 160 to 188.
                    position -= currentStackX - 2;
                    startX = endX;
                } else if (value.value < 0) {
                    // Negative lengths accumulate, so each segment ends further left. For example,
                    // with half 100, two 20 px negatives get regions 80..100 and then 60..80.
                    currentNegiativeStackX += currentStackX;
                    float endX = half - currentNegiativeStackX;
                    regions.get(j).get(i).set(
                            (int) endX,
                            (int) (value.x - this.barWidth / 2),
                            (int) stopX,
                            (int) (value.x + this.barWidth / 2)
                    );
                    stopX = endX;
                } else {
                    // A zero value gets a region from startX to half + 1 - position. With no
                    // positive before it, that is the 1 px sliver from half to half + 1.
                    regions.get(j).get(i).set(
                            (int) startX,
                            (int) (value.x - this.barWidth / 2),
                            (int) (1 - position + half),
                            (int) (value.x + this.barWidth / 2)
                    );
                }
            }
        }
    }

    /**
     * For each row, paints an optional full-width rounded background and finds the boundary
     * indices size_i and size_j. It then walks the series like computeRegions, recoloring the
     * shared barPaint for each segment. The index scans include hidden series.
     */
    @Override
    public final void drawBars(Canvas canvas, ArrayList<BarSeries> barSeries) {
        int size = barSeries.size();
        int entryCount = barSeries.get(0).size();

        StackBarSeries series;
        StackBarEntry value;
        float half = this.getZeroPosition();
        float position;
        float startX, stopX;

        for (int i = 0; i < entryCount; i++) {
            // The background spans the inner chart's full width, at the row band of the first
            // series' entry.
            if (style.hasBarBackground) {
                Rect mBounds = new Rect(
                        (int) this.getInnerChartLeft(),
                        (int) (barSeries.get(0).getEntry(i).x - this.barWidth / 2),
                        (int) this.getInnerChartRight(),
                        (int) (barSeries.get(0).getEntry(i).x + this.barWidth / 2));
                RectF rect = new RectF(Math.round(mBounds.left), Math.round(mBounds.top), Math.round(mBounds.right), Math.round(mBounds.bottom));//mBounds是矩形
                Paint localPaint = style.barBackgroundPaint;
                canvas.drawRoundRect(rect, style.cornerRadius, style.cornerRadius, localPaint);
            }

            // size_i：最后一个负值所在的序号，没有负值时为第一个非零值的序号
            int size_i = barSeries.size();
            boolean containNegative = false;
            for (int t = 0; t < size_i; t++) {
                if (barSeries.get(t).getEntry(i).value < 0) {
                    containNegative = true;
                    break;
                }
            }
            if (containNegative) {
                // The empty loop walks back from the end and stops on the last negative value.
                while (--size_i >= 0 && !(barSeries.get(size_i).getEntry(i).value < 0)) {
                }
            } else {
                int t;
                // Stops at the first nonzero value. If every value is zero, size_i ends equal to
                // the series count and matches no j.
                for (t = 0; t < size_i && barSeries.get(t).getEntry(i).value == 0; t++) {
                }
                size_i = t;
            }

            // size_j：最后一个正值所在的序号，没有正值时为第一个非零值的序号
            int size_j = barSeries.size();
            boolean containPositive = false;
            for (int t = 0; t < size_j; t++) {
                if (barSeries.get(t).getEntry(i).value > 0) {
                    containPositive = true;
                    break;
                }
            }
            if (containPositive) {
                while (--size_j >= 0 && !(barSeries.get(size_j).getEntry(i).value > 0)) {
                }
            } else {
                int t;
                // Same scan for size_j. An all-zero row leaves it equal to the series count.
                for (t = 0; t < size_j && barSeries.get(t).getEntry(i).value == 0; t++) {
                }
                size_j = t;
            }

            startX = half;
            stopX = half;
            position = 0;
            float currentNegiativeStackX = 0;

            for (int j = 0; j < size; j++) {
                series = (StackBarSeries) barSeries.get(j);
                value = (StackBarEntry) series.getEntry(i);
                float currentStackX = Math.abs(half - value.valuePosition);

                if (!series.visible) {
                    continue;
                }

                //设置画笔的颜色

                style.barPaint.setColor(value.color);
                applyShadow(style.barPaint, series.alpha, value.shadowColor);

                float top = value.x - this.barWidth / 2;
                float bottom = value.x + this.barWidth / 2;
                int alpha = 255;
                // Sets full opacity for each segment; the zero-value stubs below lower the shared
                // paint to 100.
                style.barPaint.setAlpha(alpha);

                if (value.value > 0) {

                    float endX = currentStackX - position + half;
                    // A positive value meets size_i only when the row has no negatives, so this is
                    // the first nonzero segment, the one starting at zero. When a later positive
                    // exists, its right half is squared to join the next segment.
                    if (j == size_i) {
                        if (style.showValue) {
                            drawPositiveBarWithValue(canvas, (int) startX, (int) top, (int) endX, (int) bottom, value.value * ((float) (value.valuePosition / value.basePosition)));
                        } else {
                            drawBar(canvas, (int) startX, (int) top, (int) endX, (int) bottom);
                        }
                        // 补齐与后一段相接处的圆角
                        if (size_i != size_j) {
                            if (style.cornerRadius != 0) {
                                canvas.drawRect(new Rect((int) (endX - (endX - startX) / 2), (int) top, (int) endX, (int) bottom), style.barPaint);
                            }
                        }
                        // 零点一端按数值大小补齐直角
                        if (value.value >= 8) {
                            // The zero end is squared by a block that grows with the value: 12 px
                            // from 8 up, 6 px from 6, 3 px from 3, and none below 3. For example,
                            // 7 gets 6 px.
                            canvas.drawRect(new Rect((int) half, (int) top, (int) (half + 12), (int) bottom), style.barPaint);
                        } else if (value.value >= 6) {
                            canvas.drawRect(new Rect((int) half, (int) top, (int) (half + 6), (int) bottom), style.barPaint);
                        } else if (value.value >= 3) {
                            canvas.drawRect(new Rect((int) half, (int) top, (int) (half + 3), (int) bottom), style.barPaint);
                        }
                    } else if (j == size_j) {
                        // The last positive segment, when it is not also the first, has its left
                        // half squared against the previous segment.
                        if (style.showValue) {
                            drawPositiveBarWithValue(canvas, (int) startX, (int) top, (int) endX, (int) bottom, value.value * ((float) (value.valuePosition / value.basePosition)));
                        } else {
                            drawBar(canvas, (int) startX, (int) top, (int) endX, (int) bottom);
                        }
                        // 补齐与前一段相接处的圆角
                        canvas.drawRect(new Rect((int) startX, (int) top, (int) ((endX - startX) / 2 + startX), (int) bottom), style.barPaint);
                    } else {
                        // Inner segments are plain rectangles.
                        canvas.drawRect(new Rect((int) startX, (int) top, (int) endX, (int) bottom), style.barPaint);
                    }

                    if (currentStackX != 0) {
                        // Here position moves by the full length, so each drawn segment is as long
                        // as its currentStackX. computeRegions, by contrast, shortens later
                        // segments by 2 px.
                        position -= currentStackX - 0;
                    }
                    startX = endX;
                } else if (value.value < 0) {
                    float stackX = currentStackX + currentNegiativeStackX;
                    float endX = half - stackX;
                    // For negatives, size_i is the last negative, the segment furthest left of
                    // zero. Its right half is squared when size_j differs, and it gets a zero-end
                    // block of 3, 6 or 12 px, chosen by magnitude and drawn leftward from half.
                    if (j == size_i) {
                        if (style.showValue) {
                            drawNegativeBarWithValue(canvas, (int) endX, (int) top, (int) stopX, (int) bottom, value.value * ((float) (value.basePosition / value.valuePosition)));
                        } else {
                            drawBar(canvas, (int) endX, (int) top, (int) stopX, (int) bottom);
                        }

                        // 补齐与后一段相接处的圆角
                        if (size_i != size_j) {
                            if (style.cornerRadius != 0) {
                                canvas.drawRect(new Rect((int) (stopX - (stopX - endX) / 2), (int) top, (int) stopX, (int) bottom), style.barPaint);
                            }
                        }

                        // 零点一端按数值大小补齐直角
                        double abs = Math.abs(value.value);
                        if (abs >= 8) {
                            canvas.drawRect(new Rect((int) half, (int) top, (int) (half - 12), (int) bottom), style.barPaint);
                        } else if (abs >= 6) {
                            canvas.drawRect(new Rect((int) half, (int) top, (int) (half - 6), (int) bottom), style.barPaint);
                        } else if (abs >= 3) {
                            canvas.drawRect(new Rect((int) half, (int) top, (int) (half - 3), (int) bottom), style.barPaint);
                        }
                    } else if (j == size_j) {
                        // A negative meets size_j only when the row has no positives, which makes
                        // it the first nonzero and innermost negative. Its left half is squared
                        // toward the next segment out.
                        if (style.showValue) {
                            drawNegativeBarWithValue(canvas, (int) endX, (int) top, (int) stopX, (int) bottom, value.value * ((float) (value.basePosition / value.valuePosition)));
                        } else {
                            drawBar(canvas, (int) endX, (int) top, (int) stopX, (int) bottom);
                        }
                        // 补齐与前一段相接处的圆角
                        canvas.drawRect(new Rect((int) endX, (int) top, (int) (endX + (stopX - endX) / 2), (int) bottom), style.barPaint);
                    } else {
                        canvas.drawRect(new Rect((int) endX, (int) top, (int) stopX, (int) bottom), style.barPaint);
                    }
                    if (currentStackX != 0) {
                        currentNegiativeStackX = stackX;
                    }
                    stopX = endX;
                } else if (j == 0) {
                    // 数值为零时只画半透明的底条
                    float endX = currentStackX - position + half;
                    // Zero values draw only in series 0 and 1. Series 0 draws a stub at alpha 100
                    // from startX to 3 px past endX, with its label 16 px right of endX.
                    if (style.showValue) {
                        String text = (int) (value.value * (value.valuePosition / value.basePosition)) + style.valueUnit;
                        canvas.drawText(text, Math.round(endX) + 16, style.valuePaint.getTextSize() + Math.round(top) + 2.0F, style.valuePaint);
                    }
                    style.barPaint.setAlpha(100);
                    RectF rect = new RectF(Math.round(startX), Math.round(top), Math.round(endX) + 3, Math.round(bottom));
                    canvas.drawRoundRect(rect, style.cornerRadius, style.cornerRadius, style.barPaint);
                } else if (j == 1) {
                    float endX = half - (currentStackX + currentNegiativeStackX);
                    if (style.showValue) {
                        String text = (int) Math.abs(value.value * (value.basePosition / value.valuePosition)) + style.valueUnit;
                        canvas.drawText(text, Math.round(endX) - style.valuePaint.getTextSize(), style.valuePaint.getTextSize() + Math.round(top) + 2.0F, style.valuePaint);
                    }
                    style.barPaint.setAlpha(100);
                    RectF rect = new RectF(Math.round(endX), Math.round(top), Math.round(stopX) - 3, Math.round(bottom));
                    canvas.drawRoundRect(rect, style.cornerRadius, style.cornerRadius, style.barPaint);
                }
            }
        }
    }

    /**
     * With one entry, the bar fills the inner chart height minus border spacing on both sides.
     * Otherwise thickness is entry 0's x minus entry 1's x minus barSpacing. For example, 300, 200
     * and 20 give 80, which is positive only when entry 0 sits lower.
     */
    @Override
    public final void updateBarWidth(ArrayList<BarSeries> barSeries) {
        if (barSeries.get(0).size() == 1) {
            this.barWidth = this.getInnerChartBottom()- this.getInnerChartTop()- 2 * this.getBorderSpacing();
        }else{
            this.barWidth = barSeries.get(0).getEntry(0).x - barSeries.get(0).getEntry(1).x - style.barSpacing;
        }
    }

}
