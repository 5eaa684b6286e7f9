/*
 * Click listener that does nothing, shared through the single INSTANCE.
 */
package app.callbacks;

import android.view.View;


public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    public final void onClick(View view) {
    }
}
