package chart;

import android.graphics.PointF;

/**
 * A value shown at a point of a temperature curve, with its unit.
 */
public class ChartLabel {
    public PointF point;
    public String unit;
    public float value;
}
