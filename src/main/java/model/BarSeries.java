package model;

import java.util.ArrayList;

/**
 * A series of bar entries, one per chart position.
 */
public class BarSeries {
    public final ArrayList<StackBarEntry> entries = new ArrayList<>();

    public StackBarEntry getEntry(int index) {
        return entries.get(index);
    }

    public int size() {
        return entries.size();
    }
}
