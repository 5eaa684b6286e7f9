/*
 * Declares a contract for reporting an app name and a debug flag.
 */
package promotion.config;

public interface AppInfoConfig {
    String appName();

    boolean isDebug();
}
