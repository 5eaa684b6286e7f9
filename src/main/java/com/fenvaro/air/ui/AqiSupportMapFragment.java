/*
 * Extends the Maps support fragment so its view gets a full-size transparent FrameLayout laid over
 * the map. The overlay's dispatchTouchEvent passes every event to FrameLayout's default handling
 * unchanged.
 */
package com.fenvaro.air.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

public class AqiSupportMapFragment extends SupportMapFragment {

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);


        // Added last at MATCH_PARENT size, so the overlay sits above the map and covers all of it.
        TouchInterceptLayout touchInterceptLayout = new TouchInterceptLayout(getActivity());
        touchInterceptLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        ((ViewGroup) onCreateView).addView(touchInterceptLayout, new ViewGroup.LayoutParams(-1, -1));
        return onCreateView;
    }

    public final class TouchInterceptLayout extends FrameLayout {
        public TouchInterceptLayout(Context context) {
            super(context);
        }

        @Override
        public final boolean dispatchTouchEvent(MotionEvent event) {
            return super.dispatchTouchEvent(event);
        }
    }

}
