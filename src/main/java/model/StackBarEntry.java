package model;

/**
 * One segment of a stacked bar: its value and colours, and the pixel positions a bar chart works
 * out for it (x: centre of the bar across the value axis; valuePosition: where the value falls on
 * the value axis; basePosition: where the unanimated value falls).
 */
public class StackBarEntry {
    public String label;
    public float value;
    public int color;
    public int shadowColor;
    public float x;
    public float valuePosition;
    public float basePosition;

    public StackBarEntry(String label, float value) {
        this.label = label;
        this.value = value;
    }
}
