package common;

/** Receives a changed value. */
public interface ValueListener {
    void onChanged(Object value);
}
