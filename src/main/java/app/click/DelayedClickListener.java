package app.click;

import android.view.View;

import zd.AppSettings;

/** A click listener that ignores a click coming within 500 ms of the previous one. */
public abstract class DelayedClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        if (!AppSettings.isFastClick()) {
            onClickDelayed(view);
        }
    }

    public abstract void onClickDelayed(View view);
}
