/*
 * Click handler serving two lists, with behaviour fixed by the constructor used. Mode 0, from a
 * saved-location row, passes the item and bound position to the manage screen's onAction, just as
 * the alarm listener's mode 0 does. Mode 1, from a health index row, fills the health activity's
 * detail view with the index value, icon and title and hides the list. When the detail view was
 * not yet visible, it also springs the view in from 0.5 to 1.0; the banner is then loaded.
 */
package app.forecast;

import android.view.Choreographer;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.databinding.ActivityWeatherHealthBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherHealthBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;

import data.WeatherData;

import app.adapters.AlertRecyclerBase;
import app.adapters.HealthIndexAdapter;
import app.callbacks.MultiTargetCallback;
import app.model.CurrentDetailItem;
import app.spring.ChoreographerLooper;
import app.spring.Spring;
import app.spring.SpringConfig;
import app.spring.SpringListener;
import app.spring.SpringSystem;
import app.util.DetailViewSpringListener;

public final class ManageOrHealthClickListener implements View.OnClickListener {
    /**
     * Held under general types and cast back in onClick according to mode.
     */
    public final RecyclerView.ViewHolder holder;
    public final Object item;
    public final int position;
    public final int mode;

    public ManageOrHealthClickListener(LocationManageAdapter.ItemViewHolder holder, WeatherData item, int position) {
        mode = 0;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    public ManageOrHealthClickListener(HealthIndexAdapter.HealthViewHolder holder, int position, CurrentDetailItem item) {
        mode = 1;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                LocationManageAdapter.ItemViewHolder itemViewHolder = (LocationManageAdapter.ItemViewHolder)holder;
                WeatherData data = (WeatherData)item;
                int pos = position;
                AlertRecyclerBase.Listener l = itemViewHolder.adapter.listener;
                // Nothing happens when the adapter's listener is null.
                if (l != null) ((ActivityWeatherManageBase.ActivityWeatherManageBaseListener) l).onAction(data, pos);
            }
            // Returns here so mode 0 never reaches the health branch.
            return;
            default: {
                HealthIndexAdapter.HealthViewHolder healthViewHolder = (HealthIndexAdapter.HealthViewHolder) holder;
                CurrentDetailItem index = (CurrentDetailItem) item;
                // The adapter's callback must be a MultiTargetCallback whose target is the health
                // activity; otherwise the casts below throw.
                if (((HealthIndexAdapter) healthViewHolder.getBindingAdapter()).holderCallback != null) {
                    ActivityWeatherHealthBase activity = (ActivityWeatherHealthBase) ((MultiTargetCallback)((HealthIndexAdapter) healthViewHolder.getBindingAdapter()).holderCallback).target;
                    activity.showingDetail = true;
                    ((ActivityWeatherHealthBaseBinding) activity.binding).tvLifeText.setText(index.value);
                    ((ActivityWeatherHealthBaseBinding) activity.binding).iconLife.setImageResource(index.iconRes);
                    ((ActivityWeatherHealthBaseBinding) activity.binding).tvLifeName.setText(index.title);
                    ((ActivityWeatherHealthBaseBinding) activity.binding).recyclerHealth.setVisibility(View.GONE);
                    View viewHealthDetail = ((ActivityWeatherHealthBaseBinding) activity.binding).viewHealthDetail;
                    // The animation is skipped when the detail view is already visible or absent,
                    // so repeated taps only refresh the text and the banner.
                    if (viewHealthDetail != null && viewHealthDetail.getVisibility() != View.VISIBLE) {
                        viewHealthDetail.setVisibility(View.VISIBLE);
                        // Animate the detail view in with a spring from 0.5 to 1.0.
                        SpringSystem springSystem = new SpringSystem(new ChoreographerLooper(Choreographer.getInstance()));
                        Spring spring = new Spring(springSystem);
                        if (springSystem.springRegistry.containsKey(spring.id)) {
                            throw new IllegalArgumentException("spring is already registered");
                        }
                        // Registers the new spring so the system can activate it by id.
                        springSystem.springRegistry.put(spring.id, spring);
                        // Places the spring at 0.5 and notifies its listeners before the detail
                        // listener is added below, so that listener does not receive this step.
                        spring.currentState.position = 0.5;
                        spring.springSystem.activateSpring(spring.id);
                        for (SpringListener listener : spring.listeners) {
                            listener.onSpringUpdate(spring);
                        }
                        Spring.State currentState = spring.currentState;
                        // Makes 0.5 both the end value and the current value with zero velocity,
                        // leaving the spring at rest at its start point.
                        double restPosition = spring.endValue = currentState.position;
                        spring.tempState.position = restPosition;
                        currentState.velocity = 0.0;
                        // Tension is this constant, and friction is a cubic in the same constant
                        // that is then scaled and offset.
                        spring.config = SpringConfig.fromTensionAndFriction(35.705882352941174,
                                (Math.pow(35.705882352941174, 3.0) * 4.4e-05
                                - Math.pow(35.705882352941174, 2.0) * 0.006 + 12.854117647058823 + 2.0)
                                * 0.5847750865051903 + 0.004152249134948097);
                        DetailViewSpringListener springListener = new DetailViewSpringListener(viewHealthDetail);
                        spring.listeners.add(springListener);
                        // The end value is still 0.5 here, so the check passes. The spring is
                        // retargeted to 1.0 and reactivated, and its listeners, now including the
                        // detail listener, are told the end state changed.
                        if (spring.endValue != 1.0 || !spring.isAtRest()) {
                            double startValue = spring.currentState.position;
                            spring.endValue = 1.0;
                            spring.springSystem.activateSpring(spring.id);
                            for (SpringListener listener : spring.listeners) {
                                listener.onEndStateChange();
                            }
                        }
                    }
                    // Runs on every health-row click that reaches this branch, whether or not the
                    // animation ran.
                    activity.loadBanner();
                }
                return;
            }
        }
    }
}
