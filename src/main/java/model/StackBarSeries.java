package model;

/**
 * A bar series that is one layer of a stacked bar chart; hidden layers are skipped, alpha scales
 * the shadow of its segments.
 */
public class StackBarSeries extends BarSeries {
    public boolean visible = true;
    public float alpha = 1f;
}
