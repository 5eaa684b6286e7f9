/*
 * Scrolls a cloud image sideways in an endless loop and, separately, scales and lifts it by an
 * outside progress value. Two copies of one decoded bitmap sit side by side in a horizontal row,
 * and one looping ValueAnimator moves both by the same amount, so the row looks continuous.
 * Callers drive it through WeatherView: start begins or resumes the loop, onPause freezes it,
 * close cancels it, and setProgress sets scale and lift. The measure overrides let each copy keep
 * its own width even when the row is wider than the parent.
 */
package app.weather.sky;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import app.util.BitmapUtils;
import display.DensityUtils;
import display.DensityUtils;

import java.util.Locale;
import java.util.concurrent.Executor;

public final class CloudView extends LinearLayout implements WeatherView {
    /**
     * Vertical lift in pixels at progress 0: the value DensityUtils.dpToPx returns for 250,
     * computed once when the class loads.
     */
    public static final int cloudOffset = (int) DensityUtils.dpToPx(250.0F);

    public AppCompatImageView firstCloud;
    public AppCompatImageView secondCloud;

    public ValueAnimator animator;

    public CloudView(Context context, int cloudId) {
        super(context);
        this.setOrientation(0);
        TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());

        final Bitmap bitmap = BitmapUtils.decodeResource(this.getResources(), cloudId, 180, 180);
        this.firstCloud = new AppCompatImageView(context);
        this.secondCloud = new AppCompatImageView(this.getContext());

        // If Glide throws here, the error is only printed and both image views are still added,
        // possibly empty.
        try {
            RequestBuilder<Drawable> firstRequest = Glide.with(context)
                    .load(bitmap)
                    .thumbnail(0.2f);
            DrawableTransitionOptions firstTransition = new DrawableTransitionOptions();
            firstTransition.crossFade();
            // The first copy keeps the transformed resource in Glide's disk cache. Both copies
            // crossfade in once loaded.
            firstRequest.transition(firstTransition)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(this.firstCloud);

            RequestBuilder<Drawable> secondRequest = Glide.with(context)
                    .load(bitmap)
                    .thumbnail(0.2f);
            DrawableTransitionOptions secondTransition = new DrawableTransitionOptions();
            secondTransition.crossFade();
            secondRequest.transition(secondTransition)
                    .into(this.secondCloud);
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.addView(this.firstCloud, 0);
        this.addView(this.secondCloud, 1);

        Context viewContext = this.getContext();
        DisplayMetrics displayMetrics = viewContext.getResources().getDisplayMetrics();
        Point size = new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);

        Log.d("MoreCloudAnimation: ", size.x + "        " + this.firstCloud.getWidth());

        // After addView the layout has given the child LinearLayout.LayoutParams, so this cast
        // holds. The -1 left margin pulls the second copy one pixel over the first one's right
        // edge.
        LinearLayout.LayoutParams lp = (LayoutParams) this.secondCloud.getLayoutParams();
        lp.setMargins(-1, 0, 0, 0);
        this.secondCloud.setLayoutParams(lp);

        // Runs 0 to 1 linearly over 68 seconds and restarts forever, since repeat count -1 is
        // INFINITE.
        this.animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.animator.setDuration(68000L);
        this.animator.setInterpolator(new LinearInterpolator());
        this.animator.setRepeatMode(ValueAnimator.RESTART);
        this.animator.setRepeatCount(-1);
        // Each cycle slides the row left by one cloud width, where the second copy takes the
        // first one's place, so the restart does not show.
        this.animator.addUpdateListener(animation -> {
            // Example: with a 1000 px wide cloud, fraction 0.25 shifts both copies by -250 px, and
            // at the restart the shift jumps from about -1000 back to 0.
            float shift = -animation.getAnimatedFraction() * firstCloud.getWidth();
            firstCloud.setTranslationX(shift);
            secondCloud.setTranslationX(shift);
        });
    }

    @Override
    public final void start() {
        if (firstCloud == null || secondCloud == null) {
            return;
        }
        if (animator != null) {
            if (animator.isPaused()) {
                animator.resume();
            } else if (!animator.isRunning()) {
                animator.start();
            }
        }
    }

    @Override
    public final void onPause() {
        if (animator != null) {
            animator.pause();
        }
    }

    @Override
    public final void close() {
        if (animator != null) {
            animator.cancel();
        }

        if (firstCloud != null) {
            firstCloud.clearAnimation();
        }

        if (secondCloud != null) {
            secondCloud.clearAnimation();
        }
    }

    @Override
    public final void setProgress(float progress) {
        Log.i("coo-clound", this + " :  progress = " + progress);
        if (firstCloud != null) {
            firstCloud.setScaleX(2.0f - progress);
            firstCloud.setScaleY(2.0f - progress);

            firstCloud.setTranslationY(-(1F - progress) * (float) cloudOffset);
        }
        if (secondCloud != null) {
            secondCloud.setScaleX(2.0f - progress);
            secondCloud.setScaleY(2.0f - progress);
            secondCloud.setTranslationY(-(1F - progress) * (float) cloudOffset);
        }
    }

    @Override
    public final void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), ViewGroup.getChildMeasureSpec(parentHeightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height));
    }

    @Override
    public final void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        child.measure(MeasureSpec.makeMeasureSpec(lp.leftMargin + lp.rightMargin, MeasureSpec.UNSPECIFIED), ViewGroup.getChildMeasureSpec(parentHeightMeasureSpec, getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + heightUsed, lp.height));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
