package app.spring;

import android.view.Choreographer;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Holds springs by id and advances the active ones once per frame until each comes to rest.
 */
public final class SpringSystem implements Choreographer.FrameCallback {
    public final Map<Integer, Spring> springRegistry = new HashMap<>();
    public final ChoreographerLooper looper;
    public final Set<Spring> activeSprings = new LinkedHashSet<>();
    /** Frame time of the last step in nanoseconds, or -1 while idle. */
    public long lastFrameNanos = -1;

    public SpringSystem(ChoreographerLooper looper) {
        this.looper = looper;
    }

    /** Starts moving the registered spring with this id; frames run while any spring moves. */
    public void activateSpring(int id) {
        Spring spring = springRegistry.get(id);
        if (spring == null) {
            throw new IllegalArgumentException("springId " + id + " does not reference a registered spring");
        }
        activeSprings.add(spring);
        if (lastFrameNanos == -1) {
            lastFrameNanos = 0;
            looper.postFrame(this);
        }
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        // The first frame only records the time; later frames step by the time since the last.
        double seconds = lastFrameNanos == 0 ? 0.0 : (frameTimeNanos - lastFrameNanos) / 1e9;
        lastFrameNanos = frameTimeNanos;
        for (Spring spring : activeSprings.toArray(new Spring[0])) {
            spring.advance(seconds);
            for (SpringListener listener : spring.listeners) {
                listener.onSpringUpdate(spring);
            }
            if (spring.isAtRest()) {
                activeSprings.remove(spring);
            }
        }
        if (activeSprings.isEmpty()) {
            lastFrameNanos = -1;
        } else {
            looper.postFrame(this);
        }
    }
}
