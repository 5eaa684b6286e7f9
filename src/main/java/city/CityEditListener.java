package city;

/**
 * Told about a drag of a row in a reorderable list: where it started, that it moved, and where
 * it was dropped.
 */
public abstract class CityEditListener {
    public void onDragStarted(int position) {
    }

    public void onMoved() {
    }

    public void onDragFinished(int position) {
    }
}
