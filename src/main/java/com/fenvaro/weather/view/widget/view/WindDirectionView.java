/*
 * setWind stores the texts and the target angle, then starts the animator. Each animation frame
 * redraws, and onDraw rotates the arrow by angle times the animated value (0 to 1), so the arrow
 * swings from north to the wind angle.
 */
package com.fenvaro.weather.view.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.click.ActionClickListener;

/**
 * Wind compass: a ring with N/E/S/W marks and an arrow that swings to the wind angle; the
 * direction name and the value text sit in the middle. A tap replays the swing.
 */
public class WindDirectionView extends View {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private String direction = "";
    private String valueText = "";
    private float angle;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrow = new Path();

    public WindDirectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
        paint.setTextAlign(Paint.Align.CENTER);
        animator.setDuration(1000);
        animator.addUpdateListener(a -> invalidate());
        setOnClickListener(new ActionClickListener(this, 5));
    }

    /** Shows direction and text and swings the arrow to angle (degrees, 0 = north). */
    public void setWind(String direction, String valueText, float angle) {
        // Nulls become empty strings, so drawText always gets text.
        this.direction = direction == null ? "" : direction;
        this.valueText = valueText == null ? "" : valueText;
        this.angle = angle;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The 14 dp margin leaves room for the compass letters, which sit 8 dp outside the ring.
        float r = Math.min(cx, cy) - 14 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setAlpha(120);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(255);
        paint.setTextSize(12 * density);
        String[] marks = {"N", "E", "S", "W"};
        for (int i = 0; i < 4; i++) {
            // sin gives x and −cos gives y, so i = 0 is the top (N) and i = 1 is the right (E).
            // The extra 4 dp lowers the baseline to roughly centre each letter on its point.
            double a = Math.toRadians(i * 90);
            canvas.drawText(marks[i], cx + (float) Math.sin(a) * (r + 8 * density),
                    cy - (float) Math.cos(a) * (r + 8 * density) + 4 * density, paint);
        }
        // save and restore limit the rotation to the arrow, so the texts drawn afterwards stay
        // upright.
        canvas.save();
        // Rotation is clockwise on screen. For example, angle 90 at animated value 0.5 turns the
        // arrow 45°, toward north-east.
        canvas.rotate(angle * (Float) animator.getAnimatedValue(), cx, cy);
        arrow.reset();
        // The triangle's tip is 4 dp inside the top of the ring, and its 12 dp base is 18 dp
        // inside.
        arrow.moveTo(cx, cy - r + 4 * density);
        arrow.lineTo(cx - 6 * density, cy - r + 18 * density);
        arrow.lineTo(cx + 6 * density, cy - r + 18 * density);
        arrow.close();
        canvas.drawPath(arrow, paint);
        canvas.restore();
        paint.setTextSize(16 * density);
        // The direction's baseline is at the centre, and the value text sits 18 dp below it.
        canvas.drawText(direction, cx, cy, paint);
        paint.setTextSize(12 * density);
        canvas.drawText(valueText, cx, cy + 18 * density, paint);
    }
}
