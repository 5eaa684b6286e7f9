/*
 * Paints a top label against the top edge and a bottom label against the bottom edge. Both start
 * at the horizontal midpoint, because the paint keeps Paint's default left alignment. The labels
 * come from the public text fields and the color from textColor, which onDraw applies each time.
 * onMeasure follows the same rule as CatalogView: an AT_MOST dimension becomes 20 dp wide or 200
 * dp tall, or the suggested minimum if that is larger.
 */
package com.fenvaro.weather.view.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import display.DensityUtils;

/**
 * @Describe 星座标题
 **/
public class ConstellationCatalogView extends View {

    /**
     * 上方文本
     */
    public String topText = "";
    /**
     * 下方文本
     */
    public String bottomText = "";

    // Data
    public int textColor = Color.WHITE;

    public Paint paint;

    public ConstellationCatalogView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint = new Paint();
        paint.setTextSize(DensityUtils.dpToPx(10f));
        paint.setAntiAlias(true);
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(textColor);

        // The top label is skipped when it equals the bottom one, so identical texts appear only
        // once, at the bottom.
        if (topText != null && !topText.equals(bottomText)) {
            // Using the negated ascent as the baseline puts the tops of the glyphs at y 0.
            canvas.drawText(topText + " ", getWidth() / 2f, -paint.ascent(), paint);
        }

        // The bottom label sits on the bottom edge, below the top label.
        if (bottomText != null){
            // Subtracting the descent keeps descenders inside the view's height.
            canvas.drawText(bottomText + " ", getWidth() / 2f, getHeight() - paint.descent(), paint);
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w_mod = MeasureSpec.getMode(widthMeasureSpec);
        int w_size = MeasureSpec.getSize(widthMeasureSpec);
        int h_mod = MeasureSpec.getMode(heightMeasureSpec);
        int h_size = MeasureSpec.getSize(heightMeasureSpec);

        //设置wrap_content默认大小
        int default_width = (int) Math.max(DensityUtils.dpToPx(20), getSuggestedMinimumWidth());
        int default_height = (int) Math.max(DensityUtils.dpToPx(200), getSuggestedMinimumHeight());

        switch (w_mod) {
            case MeasureSpec.UNSPECIFIED:
                Log.e("test", "w's UNSPECIFIED");
                break;
            case MeasureSpec.EXACTLY:
                Log.e("test", "w's EXACTLY");
                break;
            case MeasureSpec.AT_MOST:
                Log.e("test", "w's AT_MOST");
                break;
        }
        switch (h_mod) {
            case MeasureSpec.UNSPECIFIED:
                Log.e("test", "h's UNSPECIFIED");
                break;
            case MeasureSpec.EXACTLY:
                Log.e("test", "h's EXACTLY");
                break;
            case MeasureSpec.AT_MOST:
                Log.e("test", "h's AT_MOST");
                break;
        }

        // If one dimension is UNSPECIFIED and the other EXACTLY, no branch matches and the size
        // from super.onMeasure stays.
        if (w_mod == MeasureSpec.AT_MOST && h_mod == MeasureSpec.AT_MOST) {
            setMeasuredDimension(default_width, default_height);
        } else if (w_mod == MeasureSpec.EXACTLY && h_mod == MeasureSpec.EXACTLY) {
            setMeasuredDimension(w_size, h_size);
        } else if (w_mod == MeasureSpec.AT_MOST) {
            setMeasuredDimension(default_width, h_size);
        } else if (h_mod == MeasureSpec.AT_MOST) {
            setMeasuredDimension(w_size, default_height);
        }
    }

    /**
     * onDraw reapplies textColor to the paint on each draw. The new color shows on the next draw,
     * since no redraw is requested here.
     */
    public void setTextColor(int color) {
        textColor = color;
        paint.setColor(color);
    }

}
