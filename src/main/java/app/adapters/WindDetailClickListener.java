/*
 * Opens the matching wind dialog when the value of a wind row in HourlyDetailAdapter is tapped: a
 * WindSpeedLevelDialog for WindLevelBean, a WindFromDialog for WindFromBean, and nothing for other
 * beans. The holder supplies the adapter's context at click time.
 */
package app.adapters;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenvaro.weather.base.bean.ItemBean;
import com.fenvaro.weather.base.bean.WindFromBean;
import com.fenvaro.weather.base.bean.WindLevelBean;

import java.lang.ref.WeakReference;
import java.util.Objects;

import radar.dialog.WindSpeedLevelDialog;
import app.weather.ui.WindFromDialog;

public final class WindDetailClickListener implements View.OnClickListener {
    public final HourlyDetailAdapter.DetailWithUnitViewHolder holder;
    public final ItemBean bean;

    public WindDetailClickListener(HourlyDetailAdapter.DetailWithUnitViewHolder holder, ItemBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public final void onClick(View v) {
        HourlyDetailAdapter.DetailWithUnitViewHolder detailWithUnitViewHolder = this.holder;
        ItemBean itemBean = this.bean;
        Objects.requireNonNull(detailWithUnitViewHolder);
        if (itemBean instanceof WindLevelBean) {
            DialogFragment fragment = new WindSpeedLevelDialog();
            // The adapter's context must be an AppCompatActivity; any other context throws
            // ClassCastException here.
            AppCompatActivity activity = (AppCompatActivity) detailWithUnitViewHolder.getAdapter().context;
            // A destroyed activity gets no dialog and the tap is dropped.
            if (!activity.isDestroyed()) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // fade transition
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                // show adds the dialog through the given transaction and commits it, under
                // WindSpeedLevelDialog.TAG.
                fragment.show(fragmentTransaction, WindSpeedLevelDialog.TAG);
            }
        } else if (itemBean instanceof WindFromBean) {
            // The context is passed weakly held, together with the bean's dataId.
            WindFromDialog.show(new WeakReference<>(detailWithUnitViewHolder.getAdapter().context), ((WindFromBean) itemBean).dataId, false);
        }
    }
}
