/*
 * Ignores every click; its one shared instance serves wherever a click must do nothing.
 */
package app.callbacks;

import android.view.View;


public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {

    }
}
