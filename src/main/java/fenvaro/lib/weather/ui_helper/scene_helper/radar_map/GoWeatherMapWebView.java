/*
 * A WebView that, on every touch-down, asks its ancestors not to intercept the gesture when any
 * ancestor is a ViewPager or ViewPager2. Map drags then pan the map instead of turning the page.
 */
package fenvaro.lib.weather.ui_helper.scene_helper.radar_map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import androidx.viewpager2.widget.ViewPager2;

public final class GoWeatherMapWebView extends WebView {

    public GoWeatherMapWebView(Context context) {
        super(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Only ACTION_DOWN is handled, because the disallow request made at the start of a gesture
        // holds for the rest of that gesture.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 按下WebView，位于分页容器内时通知其父View不要拦截
                requestDisallowInterceptTouchEvent(isInsideViewPager(this));
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * 判断控件是否位于分页容器之内
     */
    public final boolean isInsideViewPager(View view) {
        // Climbs one parent per call. It returns false at the first parent that is not a
        // ViewGroup, such as the view root, or null when the view is detached.
        ViewParent parent = view.getParent();
        if (parent instanceof ViewPager || parent instanceof ViewPager2) {
            return true;
        } else if (parent instanceof ViewGroup) {
            return isInsideViewPager((ViewGroup) parent);
        } else {
            return false;
        }
    }
}
