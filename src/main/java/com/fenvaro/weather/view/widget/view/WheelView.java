/*
 * The view's height is split into 2·offset+1 rows. A drag moves scrollY and shifts selectedIndex
 * by whole rows. Release or cancel drops the leftover scroll and reports the index and item, with
 * the view id so one listener can serve several wheels. setItems and setSelection keep
 * selectedIndex in range.
 */
package com.fenvaro.weather.view.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: shows the selected item in the middle with offset items above and below.
 * Dragging scrolls the items; on release the wheel snaps to the nearest one and tells its
 * listener (view id, index, item).
 */
public class WheelView extends View {
    private List<String> items = new ArrayList<>();
    /**
     * With the default of 1, three rows are shown.
     */
    private int offset = 1;
    private int selectedIndex;
    /**
     * Pixel shift of the rows. It is positive when the finger moves up, and it stays within half a
     * row unless the selection is at an end.
     */
    private float scrollY;
    private float lastY;
    private OnWheelViewListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().density);
    }

    /** Number of items shown above and below the selected one. */
    public void setOffset(int offset) {
        this.offset = offset;
        invalidate();
    }

    public void setItems(List<String> items) {
        this.items = new ArrayList<>(items);
        // On an empty list, min gives −1 and max lifts it to 0; getSelectedItem then returns ""
        // and does not index.
        selectedIndex = Math.max(0, Math.min(selectedIndex, this.items.size() - 1));
        invalidate();
    }

    public void setSelection(int index) {
        selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
        scrollY = 0;
        invalidate();
    }

    public String getSelectedItem() {
        return items.isEmpty() ? "" : items.get(selectedIndex);
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        // For example, a 300 px tall view with offset 1 has 100 px rows.
        return getHeight() / (float) (offset * 2 + 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollY += lastY - event.getY();
                lastY = event.getY();
                float h = itemHeight();
                // Whole item steps move the selection; the remainder stays as scroll.
                while (scrollY > h / 2 && selectedIndex < items.size() - 1) {
                    selectedIndex++;
                    scrollY -= h;
                }
                while (scrollY < -h / 2 && selectedIndex > 0) {
                    selectedIndex--;
                    scrollY += h;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dropping the remainder snaps the selected row back to the centre.
                scrollY = 0;
                invalidate();
                if (listener != null && !items.isEmpty()) {
                    listener.onSelected(getId(), selectedIndex, items.get(selectedIndex));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float cx = getWidth() / 2f;
        float center = getHeight() / 2f;
        paint.setColor(0x33FFFFFF);
        canvas.drawLine(0, center - h / 2, getWidth(), center - h / 2, paint);
        canvas.drawLine(0, center + h / 2, getWidth(), center + h / 2, paint);
        // One extra row on each side is drawn so that rows sliding in during a drag are already
        // visible.
        for (int i = -offset - 1; i <= offset + 1; i++) {
            int index = selectedIndex + i;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = center + i * h - scrollY;
            paint.setColor(i == 0 ? 0xFFFFFFFF : 0x88FFFFFF);
            // Shifting by −(descent + ascent)/2 centres the glyphs vertically on the row's y.
            canvas.drawText(items.get(index), cx, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    /** Told which item a wheel settled on. */
    public interface OnWheelViewListener {
        void onSelected(int id, int selectedIndex, String item);
    }
}
