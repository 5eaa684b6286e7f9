package state.live;

import androidx.lifecycle.MutableLiveData;

/**
 * A single static instance shared by every reader and writer in the process.
 */
public final class IntegerLiveDataHolder {
    public static final MutableLiveData<Integer> integerLiveData = new MutableLiveData<>();
    /**
     * Screens recreate themselves on each value. Kept apart from integerLiveData, whose sticky
     * value would recreate a newly opened screen again and again; nothing in the app posts it.
     */
    public static final MutableLiveData<Integer> liveData = new MutableLiveData<>();
}
