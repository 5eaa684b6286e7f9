package app.spring;

import android.view.Choreographer;

/** Drives a {@link SpringSystem} from the display's frame callbacks. */
public final class ChoreographerLooper {
    public final Choreographer choreographer;

    public ChoreographerLooper(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    public void postFrame(Choreographer.FrameCallback callback) {
        choreographer.postFrameCallback(callback);
    }
}
