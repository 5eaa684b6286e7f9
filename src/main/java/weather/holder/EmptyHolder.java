/*
 * Spacer holder that only sets its layout height to h pixels at construction; both bind methods do
 * nothing.
 */
package weather.holder;

import android.view.View;

import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderEmptyBinding;

public final class EmptyHolder extends BaseDailyHolder<BaseLayoutMainHolderEmptyBinding> {

    public EmptyHolder(View itemView, int h) {
        super(itemView);
        binding.holderEmptyLayout.getLayoutParams().height = h;
    }

    @Override
    public final void bind() {

    }

    @Override
    public final void bind(WeatherPacket b) {

    }
}
