/*
 * Final subclass of InterstitialAdManager that declares no members of its own.
 */
package app.format2;

import ads.wrapper.InterstitialAdManager;

public final class EmptyTextFormat extends InterstitialAdManager {
}
