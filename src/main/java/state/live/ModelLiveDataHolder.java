package state.live;

import androidx.lifecycle.s_2;

import weatherdata.WeatherData;

/**
 * A single static instance shared process-wide for the current WeatherData.
 */
public final class ModelLiveDataHolder {
    public static final s_2<WeatherData> modelLiveData;

    static {
        new s_2<>();
        modelLiveData = new s_2<>();
    }
}
