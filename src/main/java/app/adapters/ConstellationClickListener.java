/*
 * Handles a tap on a constellation row. It walks from the row's holder to the adapter's listener,
 * which must be a ConstellationFragmentOwner holding a ConstellationDialog, and from that dialog
 * to its type callback. When the tapped type differs from the static current type, it stores the
 * new type, saves it to the default shared preferences and redraws the activity's header. The
 * dialog is dismissed in either case.
 */
package app.adapters;

import androidx.preference.PreferenceManager;
import android.view.View;

import com.fenvaro.weather.base.bean.ConstellationBean;
import com.fenvaro.weather.base.bean.ConstellationDivine;
import com.fenvaro.weather.base.databinding.ActivityConstellationBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityConstellationBase;

import app.util.SettingsPrefs;
import app.weather.ui.ConstellationDialog;
import ui.datasource.simple.ConstellationFragmentOwner;

public final class ConstellationClickListener implements View.OnClickListener {
    public final ConstellationAdapter.ConstellationViewHolder holder;
    public final ConstellationDivine divine;

    public ConstellationClickListener(ConstellationAdapter.ConstellationViewHolder holder, ConstellationDivine divine) {
        this.holder = holder;
        this.divine = divine;
    }

    @Override
    public final void onClick(View view) {
        ConstellationAdapter.ConstellationViewHolder h = this.holder;
        ConstellationDivine d = this.divine;
        ConstellationAdapter.ConstellationListener adapterListener = h.adapter.listener;
        ConstellationDialog dialog = (ConstellationDialog) ((ConstellationFragmentOwner) adapterListener).fragment;
        ConstellationDialog.Listener listener = dialog.typeCallback;
        if (listener != null) {
            ActivityConstellationBase.TypeCallback activityHolder = (ActivityConstellationBase.TypeCallback) listener;
            // Picking the type already shown changes nothing, so no preference write and no redraw
            // happen.
            if (ActivityConstellationBase.currentConstellationType != d.type) {
                // Updated first because the background lookup further down reads this static field
                // rather than d.type.
                ActivityConstellationBase.currentConstellationType = d.type;
                // Persisted under "constellation_type". After the header views are updated,
                // showConstellationContent is posted to run 500 ms later on the activity's root
                // view.
                PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putInt("constellation_type", d.type).apply();
                ((ActivityConstellationBaseBinding) activityHolder.activity.viewBinding).itemConstellationNameTv.setText(d.name);
                ((ActivityConstellationBaseBinding) activityHolder.activity.viewBinding).itemConstellationDateTv.setText(d.birth);
                ((ActivityConstellationBaseBinding) activityHolder.activity.viewBinding).itemConstellationIcon.setImageResource(d.res);
                ((ActivityConstellationBaseBinding) activityHolder.activity.viewBinding).currentConstellationHeaderLayout.setBackgroundResource(
                        ConstellationBean.getBgRes(ActivityConstellationBase.currentConstellationType));
                ((ActivityConstellationBaseBinding) activityHolder.activity.viewBinding).activityRoot.postDelayed(
                        activityHolder.activity::showConstellationContent, 500L);
            }
        }

        // Runs whether or not a callback was set or the type changed, so every tap closes the
        // dialog.
        dialog.dismiss();
    }
}
