package decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-pixel line of the given colour under every row of a vertical list, inset by margin pixels
 * at both ends.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    public final Paint paint = new Paint();
    public final int margin;

    public DividerDecoration(int color, int margin) {
        paint.setColor(color);
        this.margin = margin;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int right = parent.getWidth() - margin;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            canvas.drawRect(margin, child.getBottom() - 1, right, child.getBottom(), paint);
        }
    }
}
