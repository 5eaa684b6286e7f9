package app.spring;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A damped spring pulling {@link #currentState} toward {@link #endValue}. Its
 * {@link SpringSystem} moves it each frame once activated.
 */
public final class Spring {
    /** Rest is reached when both speed and distance to the end value fall below this. */
    public static final double REST_THRESHOLD = 0.005;
    /** Physics step in seconds; a frame is split into steps of this length. */
    public static final double STEP = 0.001;
    public static int nextId;

    public final int id = nextId++;
    public final SpringSystem springSystem;
    public final State currentState = new State();
    /** Position the spring was last put at rest at. */
    public final State tempState = new State();
    public final CopyOnWriteArraySet<SpringListener> listeners = new CopyOnWriteArraySet<>();
    public double endValue;
    public SpringConfig config = SpringConfig.fromTensionAndFriction(40.0, 7.0);

    /** Position and velocity of a spring. */
    public static final class State {
        public double position;
        public double velocity;
    }

    public Spring(SpringSystem springSystem) {
        this.springSystem = springSystem;
    }

    public boolean isAtRest() {
        return Math.abs(currentState.velocity) <= REST_THRESHOLD
                && Math.abs(endValue - currentState.position) <= REST_THRESHOLD;
    }

    /** Moves the spring forward by the given time; it snaps to the end value once at rest. */
    public void advance(double seconds) {
        for (double left = Math.min(seconds, 0.064); left > 0; left -= STEP) {
            double dt = Math.min(STEP, left);
            double force = config.tension * (endValue - currentState.position) - config.friction * currentState.velocity;
            currentState.velocity += force * dt;
            currentState.position += currentState.velocity * dt;
        }
        if (isAtRest()) {
            currentState.position = endValue;
            currentState.velocity = 0.0;
        }
    }
}
