/*
 * Shares one static MutableLiveData of WeatherData that classes can post to and observe across the
 * app.
 */
package state.live;

import androidx.lifecycle.MutableLiveData;

import data.WeatherData;

public final class ModelLiveDataHolder {
    public static final MutableLiveData<WeatherData> modelLiveData;

    static {
        new MutableLiveData<>();
        modelLiveData = new MutableLiveData<>();
    }
}
