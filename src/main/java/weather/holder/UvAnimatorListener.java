/*
 * Each animation frame reads the current offset and splits the line length into 12 steps. It picks
 * the bubble colour from the band the offset is in: up to 2, 5, 7 or 10 steps, or beyond 10. It
 * then moves the bubble. For example, with lineLength 240 a step is 20, so offset 110 lies in
 * (100, 140] and gets colour 2.
 */
package weather.holder;

import android.animation.ValueAnimator;

import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderUvIndexBinding;
import com.fenvaro.weather.view.widget.view.UvLevelLineView;

public final class UvAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final UvIndexHolder holder;

    public UvAnimatorListener(UvIndexHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float offset = (Float) animation.getAnimatedValue();
        UvLevelLineView levelLineView = ((BaseLayoutMainHolderUvIndexBinding) holder.binding).levelLineView;
        // Bubble colour follows the band the offset currently falls into
        float step = levelLineView.lineLength / 12.0F;
        if (offset >= 0.0F && offset <= step * 2.0F) {
            levelLineView.setBubbleColor(0);
        } else if (offset > 2.0F * step && offset <= step * 5.0F) {
            levelLineView.setBubbleColor(1);
        } else if (offset > 5.0F * step && offset <= step * 7.0F) {
            levelLineView.setBubbleColor(2);
        } else if (offset > 7.0F * step && offset <= step * 10.0F) {
            levelLineView.setBubbleColor(4);
        } else if (offset > step * 10.0F) {
            levelLineView.setBubbleColor(5);
        }
        ((BaseLayoutMainHolderUvIndexBinding) holder.binding).levelLineView.setOffset(offset);
        // Saving the offset lets the holder's next animation start from where this one stopped.
        holder.animOffset = offset;
    }
}
