package app.callbacks;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;

import app.insets.BottomInsetListener;
import app.weather.pager.WeatherMainPresenter;

/**
 * Callback shared by several screens: window background observer, bottom inset and detail callbacks.
 */
public final class ScrollInsetCallback
        implements NestedScrollView.OnScrollChangeListener, Observer, ActivitySwitchDatasourceDetailBase.Callback2, BottomInsetListener {
    /**
     * Each callback casts target to its own type, so an instance works only for the callbacks
     * matching the object passed in.
     */
    public final Object target;

    public ScrollInsetCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onBottomInsetChanged(int height) {
        WeatherMainPresenter presenter = (WeatherMainPresenter) target;
        // Bottom padding equals the inset height, so the menu item clears the inset.
        presenter.binding.mainNav.viewMenuItem.setPadding(0, 0, 0, height);
    }

    @Override
    public void onFinished() {
        DatasourceHourlyDetailFragment fragment = (DatasourceHourlyDetailFragment) target;
        fragment.binding.wwoLayout.callOnClick();
    }

    @Override
    public void onChanged(Object o) {
        ActivitySwitchDatasourceBase activity = (ActivitySwitchDatasourceBase) target;
        Integer res = (Integer) o;
        // -1 means no background resource; unboxing throws on null.
        if (res != -1) {
            activity.getWindow().setBackgroundDrawableResource(res);
        }
    }

    /**
     * Scroll listener of the always-ready screen. Its seek bars draw their value bubbles inside
     * the bar, so nothing has to follow the scroll.
     */
    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }
}
