package weather.holder;

import android.view.View;

import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderWindyBinding;

/**
 * Base of the Windy radar card: a card whose binding holds the Windy map layout.
 */
public abstract class BaseWindyHolder<T extends BaseLayoutMainHolderWindyBinding> extends BaseDailyHolder<T> {

    public BaseWindyHolder(View itemView) {
        super(itemView);
    }
}
