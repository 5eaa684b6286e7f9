/*
 * Handles an Integer status as an androidx Observer and forwards a finish callback as a view
 * click. The mode set at construction decides the cast in onChanged: 0 expects an
 * ActivityMsnNewsBase, and every other value expects an ActivityIndexTheme. onFinished ignores
 * mode and always treats target as a DatasourceHourlyDetailFragment.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.databinding.ActivityMsnNewsBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityMsnNewsBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;
import com.fenvaro.weather.ui.activity.ActivityIndexTheme;

import java.util.Objects;

public final class ActivityCallbackObserver implements Observer, ActivitySwitchDatasourceDetailBase.Callback2 {
    public final int mode;
    public final Object target;

    public ActivityCallbackObserver(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * This is a programmatic click on owLayout, so it runs whatever listener that layout already
     * has. A target of another type throws ClassCastException.
     */
    @Override
    public final void onFinished() {
        ((DatasourceHourlyDetailFragment) this.target).binding.owLayout.callOnClick();
    }

    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                ActivityMsnNewsBase activityMsnNewsBase = (ActivityMsnNewsBase) this.target;
                Integer num = (Integer) obj;
                Objects.requireNonNull(activityMsnNewsBase);
                // Status 2 ends load-more as a success only while isLoading is true, so a repeated
                // 2 does nothing. Status 3 ends it as a failure even when isLoading is already
                // false. A null status throws on unboxing.
                if (num.intValue() == 2) {
                    if (activityMsnNewsBase.isLoading) {
                        ((ActivityMsnNewsBaseBinding) activityMsnNewsBase.viewBinding).refreshLayout.finishLoadMore(true);
                        activityMsnNewsBase.isLoading = false;
                        return;
                    }
                } else if (num.intValue() == 3) {
                    ((ActivityMsnNewsBaseBinding) activityMsnNewsBase.viewBinding).refreshLayout.finishLoadMore(false);
                    activityMsnNewsBase.isLoading = false;
                    return;
                } else {
                    return;
                }
                return;
            default:
                ActivityIndexTheme activityIndexTheme = (ActivityIndexTheme) this.target;
                Integer num2 = (Integer) obj;
                Objects.requireNonNull(activityIndexTheme);
                // -1 leaves the window background alone. Any other value is used as a drawable
                // resource id.
                if (num2.intValue() != -1) {
                    activityIndexTheme.getWindow().setBackgroundDrawableResource(num2.intValue());
                    return;
                }
                return;
        }
    }
}
