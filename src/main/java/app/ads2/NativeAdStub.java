/*
 * Declares no members, so instances behave exactly as NativeAdManager does.
 */
package app.ads2;

import ads.wrapper.NativeAdManager;

public final class NativeAdStub extends NativeAdManager {}
