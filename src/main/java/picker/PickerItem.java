package picker;

/** One entry of the moon calendar's month or year picker: its label (null shows the value) and value. */
public final class PickerItem {
    public final String name;
    public final int value;

    public PickerItem(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name == null ? String.valueOf(value) : name;
    }
}
