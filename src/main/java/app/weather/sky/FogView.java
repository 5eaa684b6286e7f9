/*
 * Shows a static fog image sized to the screen, which only setProgress changes by scaling it.
 * start and onPause do nothing.
 */
package app.weather.sky;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.BitmapUtils;
import display.DensityUtils;

import weather.forecast.storm.radar.R;

public final class FogView extends FrameLayout implements WeatherView {
    public final AppCompatImageView fogImage;
    public FogView(Context context) {
        super(context);
        this.fogImage = new AppCompatImageView(context);
        // Any failure while decoding or loading is only printed and leaves the image view
        // unattached.
        try {
            // The image is fixed to the screen width and height in pixels at construction and
            // center-cropped to fill them.
            int width = DensityUtils.getScreenWidth(context);
            int height = DensityUtils.getScreenHeight(context);

            this.fogImage.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
            this.fogImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Bitmap bitmap = BitmapUtils.decodeResource(this.getResources(), R.mipmap.bg_widget_weather07_fog, 180, 180);

            com.bumptech.glide.Glide.with(context)
                    .load(bitmap)
                    .into(this.fogImage);

            this.addView(this.fogImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void start() {

    }

    @Override
    public final void onPause() {

    }

    @Override
    public final void close() {
        if (this.fogImage != null) {
            this.fogImage.clearAnimation();
        }
    }


    @Override
    public final void setProgress(float progress) {
        if (this.fogImage != null) {
            this.fogImage.setScaleX(2.0f - progress);
            this.fogImage.setScaleY(2.0f - progress);
        }
    }
}
