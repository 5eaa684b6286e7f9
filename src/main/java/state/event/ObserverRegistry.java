package state.event;

import androidx.lifecycle.MutableLiveData;

/** Process-wide network state: true is posted when the network becomes available. */
public final class ObserverRegistry {
    public static final MutableLiveData<Boolean> instance = new MutableLiveData<>();
}
