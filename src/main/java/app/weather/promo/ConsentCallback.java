/*
 * Result callback for the ad consent flow: failure with a message, or success.
 */
package app.weather.promo;

public interface ConsentCallback {
    void onFailure(String error);

    void onSuccess();
}
