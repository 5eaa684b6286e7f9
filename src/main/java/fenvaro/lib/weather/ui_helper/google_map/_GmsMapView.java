/*
 * Hosts a Google Maps MapView that fills the whole layout, with a fixed-size indeterminate spinner
 * centered on top of it. The MapView receives no lifecycle events by itself; the owner must drive
 * the public lifecycle helper, whose overrides forward each callback straight to the map. The
 * spinner's tint switches between white and one fixed color through setProgressBarDark.
 */
package fenvaro.lib.weather.ui_helper.google_map;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;

import fenvaro.lib.weather.ui_helper.utils._LifecycleHelper;

public class _GmsMapView extends ConstraintLayout {

    public final MapView mapView;
    /**
     * This is built in the field initializer, before the constructor assigns mapView. That works
     * because the helper only touches mapView when a lifecycle callback fires after construction.
     */
    public final _LifecycleHelper lifecycle = new GmsMapViewLifecycle("GmsMapView");
    public final ProgressBar progressBar;

    public _GmsMapView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mapView = new MapView(getContext());
        // MATCH_CONSTRAINT with all four edges tied to the parent stretches the map over the full
        // layout.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.MATCH_CONSTRAINT);
        layoutParams.startToStart = LayoutParams.PARENT_ID;
        layoutParams.topToTop = LayoutParams.PARENT_ID;
        layoutParams.endToEnd = LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = LayoutParams.PARENT_ID;
        addView(mapView, layoutParams);

        progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.WHITE));
        layoutParams = new LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.MATCH_CONSTRAINT);
        // A fixed width and height replace MATCH_CONSTRAINT, so the four parent constraints center
        // the spinner instead of stretching it. For example, 64dp at density 2.0 becomes 128 px,
        // and the cast drops any fraction.
        layoutParams.height = layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, getResources().getDisplayMetrics());
        layoutParams.startToStart = LayoutParams.PARENT_ID;
        layoutParams.topToTop = LayoutParams.PARENT_ID;
        layoutParams.endToEnd = LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = LayoutParams.PARENT_ID;
        addView(progressBar, layoutParams);
    }

    public void setProgressBarDark(boolean dark) {
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(dark ? 0xFFFF8A00 : Color.WHITE));
    }

    private class GmsMapViewLifecycle extends _LifecycleHelper {

        GmsMapViewLifecycle(String tag) {
            super(tag);
        }

        @Override
        public void onCreate() {
            // Passing null means no saved map state is restored.
            mapView.onCreate(null);
        }

        @Override
        public void onDestroy() {
            mapView.onDestroy();
        }

        @Override
        public void onPause() {
            mapView.onPause();
        }

        @Override
        public void onStart() {
            mapView.onStart();
        }

        @Override
        public void onResume() {
            mapView.onResume();
        }

        @Override
        public void onStop() {
            mapView.onStop();
        }
    }
}
