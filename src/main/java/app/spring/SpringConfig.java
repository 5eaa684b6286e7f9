package app.spring;

/** Stiffness and damping of a {@link Spring}. */
public final class SpringConfig {
    public final double tension;
    public final double friction;

    public SpringConfig(double tension, double friction) {
        this.tension = tension;
        this.friction = friction;
    }

    /**
     * Takes the values on the Origami design-tool scale, where tension 40 / friction 7 is a gentle
     * bounce, and converts them to the spring's physical constants.
     */
    public static SpringConfig fromTensionAndFriction(double tension, double friction) {
        return new SpringConfig(tension == 0.0 ? 0.0 : (tension - 30.0) * 3.62 + 194.0,
                friction == 0.0 ? 0.0 : (friction - 8.0) * 3.0 + 25.0);
    }
}
