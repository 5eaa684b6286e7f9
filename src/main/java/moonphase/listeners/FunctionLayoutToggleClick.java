/*
 * Click listener that opens or closes the moon function panel and swaps the list icon to match the
 * new state.
 */
package moonphase.listeners;

import android.view.View;

import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity;

import weather.forecast.storm.radar.R;

public final class FunctionLayoutToggleClick implements View.OnClickListener {

    public final MoonPhaseActivity activity;

    public FunctionLayoutToggleClick(MoonPhaseActivity activity) {this.activity = activity;}

    @Override
    public final void onClick(View v) {
        // GONE is treated as closed. Only the opening path refreshes the auto-scroll icon first,
        // so the panel appears already showing the current play state.
        if (this.activity.binding.divFunctionLayout.getVisibility() == View.GONE) {
            MoonPhaseActivity.updateAutoScrollIcon(activity);
            this.activity.binding.ivMoonFunList.setImageResource(R.drawable.ic_library_moon_function_close);
            this.activity.binding.divFunctionLayout.setVisibility(View.VISIBLE);
        } else {
            this.activity.binding.ivMoonFunList.setImageResource(R.drawable.ic_library_moon_function_open);
            this.activity.binding.divFunctionLayout.setVisibility(View.GONE);
        }
    }
}
