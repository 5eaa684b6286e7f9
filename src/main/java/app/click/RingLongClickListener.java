/*
 * A long press on the ring makes its AqiArcHolder refresh. Returning false leaves the long click
 * reported as not consumed.
 */
package app.click;

import android.view.View;

import com.fenvaro.air.ui.AqiArcHolder;

public final class RingLongClickListener implements View.OnLongClickListener {
    public final AqiArcHolder holder;

    @Override
    public final boolean onLongClick(View view) {
        AqiArcHolder holder = this.holder;
        holder.refresh();
        return false;
    }

    public RingLongClickListener(AqiArcHolder holder) {
        this.holder = holder;
    }
}
