/*
 * Opens the air quality detail screen for one item on click, passing the holder's context through
 * a weak reference together with the item's name and type.
 */
package app.click;

import android.view.View;

import com.fenvaro.air.ui.AqiDetailHolder;

import java.lang.ref.WeakReference;

import model.AqiItem;
import aqiutil.AqiLauncher;

public final class AqiDetailClickListener implements View.OnClickListener {

  public final AqiDetailHolder holder;
  public final AqiItem detail;

  public AqiDetailClickListener(AqiDetailHolder holder, AqiItem aqiItem) {
    this.holder = holder;
    detail = aqiItem;
  }

  @Override
  public final void onClick(View v) {
    // A negative type opens nothing, so the click is ignored.
    if (detail.type >= 0) {
      AqiLauncher.openDetail(new WeakReference<>(holder.getContext()), detail.name, detail.type);
    }
  }
}
