/*
 * Runnable whose action depends on kind. With kind 0, target is treated as a RadarHolder2 whose
 * full-map and my-location buttons are shown or hidden from flag. With any other kind, target is
 * treated as a SmartRefreshLayout whose refresh is finished, with flag as the success result.
 */
package weather.holder;

import android.view.View;

import com.fenvaro.weather.base.databinding.BaseLayoutHolderMainRadarBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DelayedAction implements Runnable {


    public final boolean flag;
    public final Object target;
  public final int kind;

    public DelayedAction(Object target, boolean p, int k) {
        kind = k;
        this.target = target;
        flag = p;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // The target must match kind, or the cast throws ClassCastException when run. If
                // flag is true, both buttons become GONE; if false, both become VISIBLE.
                RadarHolder2 target = (RadarHolder2) this.target;
                boolean p = flag;
                ((BaseLayoutHolderMainRadarBinding) target.binding).btnFullMap.setVisibility(p ? View.GONE : View.VISIBLE);
                ((BaseLayoutHolderMainRadarBinding) target.binding).btnLocationMy.setVisibility(!p ? View.VISIBLE : View.GONE);
                break;
            }
            default: {
                final SmartRefreshLayout refreshLayout = (SmartRefreshLayout) target;
                // The delay of 0 ms ends the refresh at once, and a null noMoreData leaves that
                // state unchanged.
                refreshLayout.finishRefresh(0, flag, null);
            }
        }
    }
}
