/*
 * Adds no members of its own to AppOpenAdManager.
 */
package app.task;

import ads.wrapper.AppOpenAdManager;

public final class ResultHolder extends AppOpenAdManager {
}
