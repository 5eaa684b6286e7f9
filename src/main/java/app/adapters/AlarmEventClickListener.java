/*
 * Click handler for AlarmInfo rows of AlarmAdapter; it keeps only the view holder, and on click
 * reaches the owning adapter through it to read the adapter's listener field.
 */
package app.adapters;

import android.view.View;

import model.AlarmInfo;

public final class AlarmEventClickListener implements View.OnClickListener {
    public final AlarmAdapter.AlarmViewHolder holder;

    public AlarmEventClickListener(AlarmAdapter.AlarmViewHolder alarmViewHolder, int position, AlarmInfo alarmInfo) {
        this.holder = alarmViewHolder;
    }

    @Override
    public final void onClick(View v) {
        AlarmAdapter.AlarmListener listener = this.holder.getAdapter().listener;
    }
}
