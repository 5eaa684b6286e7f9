package state.live;

import androidx.lifecycle.s_2;

/**
 * A single static instance shared by every reader and writer in the process.
 */
public final class IntegerLiveDataHolder {
    public static final s_2<Integer> integerLiveData = new s_2<>();
}
