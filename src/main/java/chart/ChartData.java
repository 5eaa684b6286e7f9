package chart;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * The high and low temperature curves of a forecast list, laid out for cells of one width: a
 * point and a label per entry and series, the value range and the pixel extent. values and bounds
 * hold the same temperatures per series (0 high, 1 low) and their {min, max}, which is what one
 * curve cell reads.
 */
public class ChartData {
    public int count;
    public float maxValue;
    public float minValue;
    public int maxY;
    public int minY = Integer.MAX_VALUE;
    public ArrayList<PointF> upperPoints;
    public ArrayList<PointF> lowerPoints;
    public ArrayList<ChartLabel> upperLabels;
    public ArrayList<ChartLabel> lowerLabels;
    public float[][] values;
    public float[] bounds;

    /**
     * Lays out highs and lows (Integer temperatures) for cells cellWidth wide in a chart
     * chartHeight tall: half a cell of padding, the spread stretched by 1.5 for headroom, and
     * heights divided by scale.
     */
    public void setValues(List highs, List lows, int cellWidth, int chartHeight, float scale) {
        count = highs.size();
        maxY = 0;
        minY = Integer.MAX_VALUE;
        values = new float[2][count];
        upperPoints = new ArrayList<>();
        lowerPoints = new ArrayList<>();
        upperLabels = new ArrayList<>();
        lowerLabels = new ArrayList<>();
        if (count == 0) {
            return;
        }
        maxValue = Integer.MIN_VALUE;
        minValue = Integer.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            values[0][i] = ((Number) highs.get(i)).floatValue();
            values[1][i] = ((Number) lows.get(i)).floatValue();
            maxValue = Math.max(maxValue, Math.max(values[0][i], values[1][i]));
            minValue = Math.min(minValue, Math.min(values[0][i], values[1][i]));
        }
        bounds = new float[]{minValue, maxValue};
        float padding = cellWidth / 2f;
        float range = 1.5f * (maxValue - minValue);
        if (range == 0) {
            range = 1;
        }
        float ratio = Math.abs(chartHeight - padding) / range;
        for (int i = 0; i < count; i++) {
            float x = padding + cellWidth * i;
            for (int s = 0; s < 2; s++) {
                PointF point = new PointF(x, chartHeight - ((values[s][i] - minValue) * ratio + padding) / scale);
                ChartLabel label = new ChartLabel();
                label.point = point;
                label.unit = "°";
                label.value = values[s][i];
                (s == 0 ? upperPoints : lowerPoints).add(point);
                (s == 0 ? upperLabels : lowerLabels).add(label);
                maxY = Math.max(maxY, (int) point.y);
                minY = Math.min(minY, (int) point.y);
            }
        }
    }
}
