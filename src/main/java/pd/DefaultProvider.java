package pd;

/** The widget themes the app bundles; the only theme provider, set at start. */
public final class DefaultProvider {
}
