package com.fenvaro.weather.view.curve;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import chart.ChartData;
import display.DensityUtils;

/**
 * One cell of a temperature curve in a list: draws, for each series (high, then low), the part of
 * the curve around entry position, from halfway to the previous entry to halfway to the next, with
 * a dot and the value at the entry. Heights come from values scaled into bounds {min, max}; each
 * half is drawn with curveSteps line pieces.
 */
public class CurveView extends View {
    public int position;
    public float[][] values;
    public float[] bounds;
    public int curveSteps = 5;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeWidth(DensityUtils.dpToPx(2));
        linePaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DensityUtils.dpToPx(12));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Takes the curves of data (its values, or else its labels) and the entry this cell shows. */
    public void setData(ChartData data, int position) {
        this.position = position;
        values = data.values;
        bounds = data.bounds;
        if (values == null && data.upperLabels != null) {
            values = new float[2][data.count];
            for (int i = 0; i < data.count; i++) {
                values[0][i] = data.upperLabels.get(i).value;
                values[1][i] = data.lowerLabels.get(i).value;
            }
            bounds = new float[]{data.minValue, data.maxValue};
        }
        invalidate();
    }

    public void setCurveSteps(int curveSteps) {
        this.curveSteps = curveSteps;
        invalidate();
    }

    private float valueY(float value) {
        float text = textPaint.getTextSize() * 2;
        float span = bounds[1] - bounds[0];
        float ratio = span == 0 ? 0.5f : (value - bounds[0]) / span;
        return text + (1 - ratio) * (getHeight() - 2 * text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (values == null || bounds == null) {
            return;
        }
        float w = getWidth();
        for (int s = 0; s < values.length; s++) {
            float[] series = values[s];
            if (position >= series.length) {
                continue;
            }
            float y = valueY(series[position]);
            // Neighbours outside the list continue the line flat.
            float prevY = position > 0 ? valueY(series[position - 1]) : y;
            float nextY = position < series.length - 1 ? valueY(series[position + 1]) : y;
            Path path = new Path();
            path.moveTo(0, (prevY + y) / 2);
            for (int i = 1; i <= curveSteps; i++) {
                float t = i / (float) curveSteps;
                // Ease from the midpoint with the previous entry to this entry, then on to the next.
                float ease = (1 - (float) Math.cos(Math.PI * t)) / 2;
                path.lineTo(t * w / 2, (prevY + y) / 2 + (y - (prevY + y) / 2) * ease);
            }
            for (int i = 1; i <= curveSteps; i++) {
                float t = i / (float) curveSteps;
                float ease = (1 - (float) Math.cos(Math.PI * t)) / 2;
                path.lineTo(w / 2 + t * w / 2, y + ((y + nextY) / 2 - y) * ease);
            }
            linePaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, linePaint);
            linePaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(w / 2, y, DensityUtils.dpToPx(3), linePaint);
            float textY = s == 0 ? y - textPaint.getTextSize() / 2 : y + textPaint.getTextSize() * 1.3f;
            canvas.drawText((int) series[position] + "°", w / 2, textY, textPaint);
        }
    }
}
