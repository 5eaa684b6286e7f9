/*
 * Lifecycle and progress calls shared by the sky layer views.
 */
package app.weather.sky;

public interface WeatherView {
    void start();

    void onPause();

    void close();

    void setProgress(float progress);
}
