/*
 * A click listener that does nothing; it holds no state, so the one shared INSTANCE serves every
 * caller.
 */
package app.weather.ui;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
    }
}
