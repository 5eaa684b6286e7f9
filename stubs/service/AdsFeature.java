// Stand-in for the ad-feature type of the maker's ad/promotion library (not in the repo).
package service;

/** A feature the ad library can offer (app.weather.promo.AppPromoteDisplay is one). */
public interface AdsFeature {
}
