/*
 * Back key handling for the cities list view. On back-key down it pops the parent back stack and
 * tells the parent AqiBaseFragment to show its cities button again.
 */
package app.click;

import android.view.KeyEvent;
import android.view.View;

import java.util.Objects;

public final class BackKeyListener implements View.OnKeyListener {
    public final AqiCitiesFragment fragment;

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        AqiCitiesFragment aqiCitiesFragment = this.fragment;
        Objects.requireNonNull(aqiCitiesFragment);
        // Action 0 is ACTION_DOWN and key 4 is KEYCODE_BACK. Only the back key's down event is
        // consumed; its up event and all other keys pass through.
        if (event.getAction() != 0 || keyCode != 4) {
            return false;
        }
        aqiCitiesFragment.getParentFragmentManager().popBackStack();
        if (aqiCitiesFragment.getParentFragment() != null) {
            ((AqiBaseFragment)aqiCitiesFragment.getParentFragment()).updateCitiesVisibility(true);
        }
        return true;
    }

    public BackKeyListener(AqiCitiesFragment f) {
        this.fragment = f;
    }
}
