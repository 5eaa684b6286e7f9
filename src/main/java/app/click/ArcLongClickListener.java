/*
 * A long press on the arc makes its AqiArcHolder refresh. It returns false, so the long click is
 * not reported as consumed.
 */
package app.click;

import android.view.View;

import com.fenvaro.air.ui.AqiArcHolder;

public final class ArcLongClickListener implements View.OnLongClickListener {
    public final AqiArcHolder holder;

    @Override
    public final boolean onLongClick(View v) {
        AqiArcHolder arcHolder = this.holder;
        arcHolder.refresh();
        return false;
    }

    public ArcLongClickListener(AqiArcHolder arcHolder) {
        this.holder = arcHolder;
    }
}
