/*
 * Shows a dimmed night sky image as a static backdrop. The constructor loads the bitmap through
 * Glide into one image view and sets the whole layout to 60% opacity. start, onPause and
 * setProgress do nothing, and close only clears view animations. The measure overrides leave a
 * child's width unbounded, so the image is not squeezed to this layout's width.
 */
package app.weather.sky;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import app.util.BitmapUtils;
import display.DensityUtils;

import weather.forecast.storm.radar.R;

@SuppressLint("ViewConstructor")
public final class SkyBackgroundView extends LinearLayout implements WeatherView {
    public final AppCompatImageView imageView;
    /**
     * Holds the screen width in pixels from construction, then the measured width after each size
     * change.
     */
    public int width = 0;

    @Override
    public final void start() {

    }

    @Override
    public final void onPause() {

    }


    @Override
    public final void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
        this.width = newWidth;
    }


    public SkyBackgroundView(Context context) {
        super(context);
        // With inJustDecodeBounds set, decodeResource returns no bitmap and only fills the size
        // fields of options.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(this.getResources(), R.mipmap.bg_weather02_night_sunny, options);
        this.width = DensityUtils.getScreenWidth(context);
        int height = DensityUtils.getScreenHeight(context);

        final AppCompatImageView imageView = new AppCompatImageView(context);
        // -1 by -1 means MATCH_PARENT on both axes, and the image is center-cropped.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(params);

        final Bitmap bitmap = BitmapUtils.decodeResource(this.getResources(), R.mipmap.bg_weather02_night_sunny, 180, 180);
        try {
            // Glide is asked for an image of the screen size in pixels, faded in by a crossfade. A
            // failure is only printed, and the empty view is still added.
            RequestBuilder<Drawable> request = Glide.with(context)
                    .load(bitmap)
                    .apply(new RequestOptions().override(width, height));
            DrawableTransitionOptions transition = new DrawableTransitionOptions();
            transition.crossFade();
            request.transition(transition)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.imageView = imageView;
        this.addView(this.imageView, 0);
        // Alpha applies to the whole layout, so it dims everything drawn in it, the image
        // included.
        this.setAlpha(0.6f);
    }

    @Override
    public final void close() {
        if (this.imageView != null) {
            this.imageView.clearAnimation();
        }
    }

    @Override
    public final void setProgress(float progress) {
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
}
