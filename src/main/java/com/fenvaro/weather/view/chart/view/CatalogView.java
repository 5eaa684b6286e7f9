/*
 * Paints a top and a bottom label, centered horizontally, at baselines passed to setTexts, which
 * adds 4 dp to each and invalidates. onDraw then picks a layout from how far apart the two
 * baselines are and whether the texts match. Each drawn text gets a trailing space. onMeasure
 * keeps exact sizes and turns an AT_MOST width into 20 dp and an AT_MOST height into 200 dp, or
 * the suggested minimum if that is larger.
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
 * @Describe 标题
 **/
public class CatalogView extends View {
    /**
     * 上方文本
     */
    public String topText = "";
    /**
     * 下方文本
     */
    public String bottomText = "";

    /**
     * Text baselines in pixels, each already shifted down by 4 dp in setTexts.
     */
    public float bottomY;
    public float topY;
    public int textColor = Color.WHITE;

    public Paint paint;

    public CatalogView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint = new Paint();
        paint.setTextSize(DensityUtils.dpToPx(10f));
        paint.setAntiAlias(true);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public final void setTexts(String topText, String bottomText,float bottomY,float topY){
        setBackgroundColor(Color.TRANSPARENT);
        this.bottomY = DensityUtils.dpToPx(4f)+bottomY;
        this.topY = DensityUtils.dpToPx(4f)+topY;
        this.topText = topText;
        this.bottomText = bottomText;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        boolean isDraw = false;
        // When both baselines truncate to the same pixel, the top text is drawn there. A differing
        // bottom text then moves to 14 dp above the view's bottom edge, and nothing is drawn when
        // topText is null.
        if((int)bottomY == (int)topY){
            if(topText != null){
                canvas.drawText(topText + " ",getWidth() / 2f, bottomY, paint);
                if(bottomText != null && !topText.equals(bottomText)){
                    canvas.drawText(bottomText + " ",getWidth() / 2f, getHeight()-DensityUtils.dpToPx(14f), paint);
                }
            }
        }else {
            // Adjustments go to local copies so the stored baselines stay as setTexts left them.
            float bottomY = this.bottomY, topY = this.topY;
            //fixme  避免文本产生粘连
            if(bottomY - topY < 4){//文本太近下文本向下移动
                // A gap under 4 px, which includes a bottom baseline above the top one, pins the
                // bottom text 14 dp above the view's bottom.
                bottomY = getHeight()-DensityUtils.dpToPx(14f);
            }else if(bottomY - topY < 20){//文字太近上文字向上移动
                // Gaps from 4 px up to 20 px lift the top text by 15 px. For example, top 100 and
                // bottom 110 draw the top text at 85.
                topY = topY - 15;
            }
            if(topText != null && !topText.equals(bottomText)){
                canvas.drawText(topText + " ",getWidth() / 2f, topY, paint);
                isDraw = true;
            }
            if(bottomText != null && !bottomText.equals(topText)){
                canvas.drawText(bottomText + " ",getWidth() / 2f, bottomY, paint);
                isDraw = true;
            }
            // When both texts are equal, neither branch above draws, so the shared text appears
            // once at the top baseline.
            if(!isDraw && topText != null){
                canvas.drawText(topText + " ",getWidth() / 2f, topY, paint);
            }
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
     * onDraw copies textColor into the paint on every draw, so the field decides the color. No
     * redraw is requested here.
     */
    public void setTextColor(int color) {
        textColor = color;
        paint.setColor(color);
    }
}
