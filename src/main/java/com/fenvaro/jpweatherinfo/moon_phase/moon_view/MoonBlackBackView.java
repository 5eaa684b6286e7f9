package com.fenvaro.jpweatherinfo.moon_phase.moon_view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * Black backdrop behind the moon picture that fades in as animProgress goes from 0 to 1.
 */
public class MoonBlackBackView extends View {
    public float animProgress;

    public MoonBlackBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor((int) (255 * Math.max(0f, Math.min(1f, animProgress))) << 24);
    }
}
