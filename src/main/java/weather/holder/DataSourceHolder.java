/*
 * Holder for the data-source row. bind() underlines the source text through its paint.
 * bind(WeatherPacket) ignores the packet and only applies 10 dp top and bottom padding with no
 * side padding.
 */
package weather.holder;

import android.view.View;

import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderDataSourceBinding;
import display.DensityUtils;

public abstract class DataSourceHolder<T extends BaseLayoutMainHolderDataSourceBinding> extends BaseDailyHolder<T> {

    public DataSourceHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind() {
        binding.tvDataSourceContent.getPaint().setUnderlineText(true);
    }

    @Override
    public final void bind(WeatherPacket p) {
      applyPadding();
    }

    public final void applyPadding() {
        setPaddings(binding.holderDataSourceLayout, 0, (int) DensityUtils.dpToPx(10), 0, (int) DensityUtils.dpToPx(10));
    }
}
