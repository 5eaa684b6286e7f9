package com.fenvaro.weather.view.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * UV scale line: a bar shaded from low (green) to extreme (violet) with a bubble that is moved
 * along it by offset pixels and coloured by the level band it stands in.
 */
public class UvLevelLineView extends View {
    private static final int[] LEVEL_COLORS = {0xFF4CAF50, 0xFFFFEB3B, 0xFFFF9800, 0xFFFF9800, 0xFFF44336, 0xFF9C27B0};
    /** Length of the bar in pixels. */
    public float lineLength;
    private float offset;
    private int bubbleColor = LEVEL_COLORS[0];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public UvLevelLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** level is the band index 0..5 (low to extreme). */
    public void setBubbleColor(int level) {
        bubbleColor = LEVEL_COLORS[Math.max(0, Math.min(level, LEVEL_COLORS.length - 1))];
        invalidate();
    }

    public void setOffset(float offset) {
        this.offset = offset;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float density = getResources().getDisplayMetrics().density;
        lineLength = w - getPaddingLeft() - getPaddingRight() - 16 * density;
        paint.setShader(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float left = getPaddingLeft() + 8 * density;
        float cy = getHeight() / 2f;
        paint.setShader(new LinearGradient(left, 0, left + lineLength, 0,
                new int[]{LEVEL_COLORS[0], LEVEL_COLORS[1], LEVEL_COLORS[2], LEVEL_COLORS[4], LEVEL_COLORS[5]}, null, Shader.TileMode.CLAMP));
        paint.setStrokeWidth(4 * density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(left, cy, left + lineLength, cy, paint);
        paint.setShader(null);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(left + offset, cy, 8 * density, paint);
        paint.setColor(bubbleColor);
        canvas.drawCircle(left + offset, cy, 6 * density, paint);
    }
}
