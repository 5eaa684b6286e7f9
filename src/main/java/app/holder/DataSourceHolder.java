/*
 * Data source card that keeps the base binding and adds a click listener, built with code 6, to
 * the source content text.
 */
package app.holder;

import android.view.View;

import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderDataSourceBinding;

import app.click.ActionClickListener2;

public final class DataSourceHolder extends weather.holder.DataSourceHolder<BaseLayoutMainHolderDataSourceBinding> {
    public DataSourceHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void bind() {
        super.bind();
        binding.tvDataSourceContent.setOnClickListener(new ActionClickListener2(this, 6));
    }
}
