package app.spring;

/** Told when a {@link Spring} moves and when its end value changes. */
public interface SpringListener {
    void onSpringUpdate(Spring spring);

    void onEndStateChange();
}
