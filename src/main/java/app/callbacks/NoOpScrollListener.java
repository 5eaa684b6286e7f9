/*
 * Gives a shared do-nothing implementation of two listener interfaces; onFinished has an empty
 * body.
 */
package app.callbacks;

import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;
import com.fenvaro.weather.view.widget.view.NestedScrollLayout;

// No-op callback hooks
public final class NoOpScrollListener implements NestedScrollLayout.Listener, ActivitySwitchDatasourceDetailBase.Callback2 {
    /**
     * Neither instance holds state, so the two behave identically.
     */
    public static final NoOpScrollListener INSTANCE = new NoOpScrollListener();
    public static final NoOpScrollListener ALT_INSTANCE = new NoOpScrollListener();

    @Override
    public final void onFinished() {
    }
}
