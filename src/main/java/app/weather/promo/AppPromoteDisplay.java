/*
 * Ad feature contract for an app promotion dialog: a readiness check, a show call that reports
 * through a callback, and its AdsDisplayRule.
 */
package app.weather.promo;

import android.app.Activity;

import callbacks.PromoteDialogCallback;

import rule.AdsDisplayRule;

import service.AdsFeature;

public interface AppPromoteDisplay extends AdsFeature {
    boolean isAppPromotePrepared();

    boolean showAppPromoteDialog(Activity activity, PromoteDialogCallback callback);

    AdsDisplayRule adsDisplayRule();
}
