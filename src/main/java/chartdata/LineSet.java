package chartdata;

/**
 * One line series of a trend chart: a label and a value per entry, plus how the line is drawn
 * (colour, thickness, smoothing, dots, gradient fill under the line).
 */
public class LineSet {
    public final String[] labels;
    public float[] values;
    /** Per-entry direction in degrees (wind), or null. */
    public double[] directions;
    /** Per-entry icon resource, or null. */
    public int[] icons;
    /** Amount the values were lowered by (a negative minimum); value texts add it back. */
    public double offset;
    public int color;
    public float thickness = 1f;
    public int[] gradientColors;
    public boolean dotsVisible;
    public boolean smooth;
    public boolean labelsVisible;
    public boolean filled;

    public LineSet(String[] labels, float[] values) {
        this.labels = labels;
        this.values = values;
    }

    public LineSet(String[] labels, float[] values, double[] directions) {
        this(labels, values);
        this.directions = directions;
    }

    /**
     * Values shifted so the lowest sits at zero: min is the amount they were lowered by, which is
     * added back when texts are shown unless every value was negative.
     */
    public LineSet(String[] labels, double[] values, double min, int[] icons, boolean allNegative) {
        this(labels, new float[values.length]);
        for (int i = 0; i < values.length; i++) {
            this.values[i] = (float) values[i];
        }
        this.icons = icons;
        this.offset = min < 0 && !allNegative ? min : 0;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setGradientFill(int[] colors) {
        this.gradientColors = colors;
    }

    public void setThickness(float thickness) {
        this.thickness = thickness;
    }

    public void enableDots() {
        this.dotsVisible = true;
    }

    public void enableSmooth() {
        this.smooth = true;
    }
}
