/*
 * Click listener that dismisses the CityLocationDialog it was built with, whichever view was
 * clicked; it keeps no other state.
 */
package city.location.ui;

import android.view.View;

import com.fenvaro.weather.base.ui.map_select_city.location.CityLocationDialog;

public final class DialogDismissListener implements View.OnClickListener {
    public final CityLocationDialog dialog;

    public DialogDismissListener(CityLocationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
