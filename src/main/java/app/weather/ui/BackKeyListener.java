package app.weather.ui;

import android.view.KeyEvent;
import android.view.View;

/**
 * Set by RadarMapFragment.onResume: the back key closes the full-screen radar dialog.
 */
public final class BackKeyListener implements View.OnKeyListener {
    public final RadarMapFragment fragment;

    public BackKeyListener(RadarMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the down event of the back key, so each press closes once.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        fragment.dismiss();
        return true;
    }
}
