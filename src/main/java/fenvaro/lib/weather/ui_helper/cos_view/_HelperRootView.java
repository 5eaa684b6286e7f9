package fenvaro.lib.weather.ui_helper.cos_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Root view of the helper pages and cards (typhoon, life index, radar map): a ConstraintLayout.
 */
public class _HelperRootView extends ConstraintLayout {

    public _HelperRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
