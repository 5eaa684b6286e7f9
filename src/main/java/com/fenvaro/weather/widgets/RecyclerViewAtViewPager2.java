/*
 * Lets a scrollable list share touch gestures with a parent that also scrolls. On press it records
 * the start point and blocks the parent from intercepting. On each move it keeps the block only
 * while the list can still scroll along the axis with the larger travel; otherwise it hands the
 * gesture to the parent. Release or cancel lifts the block.
 */
package com.fenvaro.weather.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewAtViewPager2 extends RecyclerView {

    /**
     * Press position in view pixels, kept for the whole gesture so travel is measured from the
     * press rather than from the previous move.
     */
    public int startX;
    public int startY;

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // 按下动作
            case MotionEvent.ACTION_DOWN:
                startX = (int) event.getX();
                startY = (int) event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            // 抬起动作
            case MotionEvent.ACTION_UP:
            // 取消动作
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            // 移动动作
            case MotionEvent.ACTION_MOVE:
                int endX = (int) event.getX();
                int endY = (int) event.getY();
                int disX = Math.abs(endX - startX);
                int disY = Math.abs(endY - startY);
                // 左右滑动
                if (disX > disY) {
                    // startX - endX is positive when the finger moves left, which asks whether the
                    // content can scroll toward its right end; e.g. press at 300, move to 200
                    // gives 100.
                    if (canScrollHorizontally(startX - endX)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else {
                    if (this.canScrollVertically(startY - endY)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
