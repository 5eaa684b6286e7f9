package com.fenvaro.weather.view.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of page dots under the city name, one per city page, with the current page drawn opaque.
 * When the first city is the located one (showLocation), its dot is drawn as a small location
 * arrow instead.
 */
public class ViewPagerIndicator extends View {
    public int pageCount;
    public boolean showLocation;
    /** The current page and how far (0..1) the pager has moved toward the next one. */
    public int position;
    public float offset;
    private boolean firstSelected;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrow = new Path();

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
    }

    public void setHasLocation(boolean hasLocation) {
        showLocation = hasLocation;
        invalidate();
    }

    /** Marks whether the first page is the one being shown and redraws. */
    public void setRefreshFirst(boolean first) {
        firstSelected = first;
        invalidate();
    }

    public void setPosition(int position, float offset) {
        this.position = position;
        this.offset = offset;
        firstSelected = position == 0 && offset == 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageCount <= 1) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = Math.min(getHeight() / 2f, 3f * density);
        float gap = radius * 3f;
        float start = (getWidth() - gap * (pageCount - 1)) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < pageCount; i++) {
            float cx = start + i * gap;
            boolean current = i == position || (i == 0 && firstSelected);
            paint.setAlpha(current ? 255 : 100);
            if (i == 0 && showLocation) {
                arrow.reset();
                arrow.moveTo(cx + radius, cy - radius);
                arrow.lineTo(cx - radius, cy);
                arrow.lineTo(cx, cy);
                arrow.lineTo(cx, cy + radius);
                arrow.close();
                canvas.drawPath(arrow, paint);
            } else {
                canvas.drawCircle(cx, cy, radius, paint);
            }
        }
        // The moving highlight between the current dot and the next one.
        if (offset > 0f && position + 1 < pageCount) {
            paint.setAlpha(255);
            canvas.drawCircle(start + (position + offset) * gap, cy, radius * 0.6f, paint);
        }
    }
}
