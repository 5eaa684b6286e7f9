package config;

/**
 * Debug switch of the file cache helpers: when on, a misuse (no parent folder, releasing a lock
 * the thread does not hold) throws instead of failing quietly. Off in the app.
 */
public final class DebugFlags {
    public static boolean enabled;

    private DebugFlags() {
    }
}
