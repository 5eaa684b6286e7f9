/*
 * Click listener that moves the moon view to the current system time, passing true for both flags
 * just as the phase-step listeners do.
 */
package moonphase.listeners;

import android.view.View;

import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity;

public final class SyncMoonToNowClick implements View.OnClickListener {

    public final MoonPhaseActivity activity;

    public SyncMoonToNowClick(MoonPhaseActivity activity) {this.activity = activity;}

    @Override
    public final void onClick(View v) {
        this.activity.binding.divMoon.setMoonTime(System.currentTimeMillis(), true, true);
    }
}
