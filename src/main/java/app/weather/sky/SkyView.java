/*
 * Builds one of two scenes, chosen once by the constructor flag: by day, a sun image and a light
 * image pinned top-right; at night, a full-size StarFieldView. start animates the sun by day and,
 * when meteors are enabled, starts the star draw thread and a repeating timer. close undoes both.
 * setShowMeteors only stores the flag, so it takes effect at the next start call.
 */
package app.weather.sky;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import display.DensityUtils;

import weather.forecast.storm.radar.R;

@SuppressLint("ViewConstructor")
public final class SkyView extends RelativeLayout implements WeatherView {
    public final AppCompatImageView sunImage;
    public final AppCompatImageView lightImage;
    public StarFieldView starField;
    public Context context;
    public final boolean daytime;
    public boolean showMeteors = false;
    /**
     * True while this view has started a star draw thread through surfaceCreated and not yet
     * destroyed it.
     */
    private boolean starsRunning = false;

    @Override
    public final void start() {
        if (this.sunImage != null && daytime) {
            Animation animation = AnimationUtils.loadAnimation(this.context, R.anim.main_sun);
            this.sunImage.startAnimation(animation);
        }
        if (showMeteors && starField != null) {
            // The timer restarts itself when it finishes. Calling surfaceCreated() starts another
            // star draw thread, so it is only called while none is running.
            meteorTimer.start();
            if (!starsRunning) {
                starField.surfaceCreated(starField.getHolder());
                starsRunning = true;
            }
        } else {
            // With meteors off, a running star field is shut down and removed from the layout, and
            // a later start with meteors on does not add it back.
            meteorTimer.cancel();

            if (starsRunning) {
                starField.surfaceDestroyed(starField.getHolder());
                removeView(starField);
                starsRunning = false;
            }
        }
    }

    @Override
    public final void onPause() {

    }

    /**
     * Counts down 20.5 seconds with one-second ticks that do nothing. When it finishes it shows
     * and redraws the star field and starts itself again, so it repeats until cancelled.
     */
    public final CountDownTimer meteorTimer = new CountDownTimer(20500L, 1000L) {
        @Override
        public final void onTick(long millisUntilFinished) {

        }

        @Override
        public final void onFinish() {
            SkyView.this.starField.setVisibility(View.VISIBLE);
            SkyView.this.starField.invalidate();

            SkyView.this.meteorTimer.start();
        }
    };

    @Override
    public final void close() {
        if (sunImage != null) {
            sunImage.clearAnimation();
        }

        meteorTimer.cancel();

        if (starField != null) {
            starField.surfaceDestroyed(starField.getHolder());
            removeView(starField);
            starsRunning = false;
        }
    }

    @Override
    public final void setProgress(float progress) {
        if (sunImage != null) {
            sunImage.setScaleX(progress);
            sunImage.setScaleY(progress);
        }
    }

    public SkyView(Context context, boolean daytime) {
        super(context);
        this.context = context;
        this.daytime = daytime;
        this.sunImage = new AppCompatImageView(context);
        this.lightImage = new AppCompatImageView(context);

        // By day the sun gets 64 px of vertical padding. It sits top-right with negative margins
        // of 128 dp above and 80 dp to the right, so part of it lies outside this layout.
        if (this.daytime) {
            this.sunImage.setImageResource(R.mipmap.bg_weather01_sunny_light);
            this.sunImage.setPadding(0, 64, 0, 64);
            this.lightImage.setBackgroundResource(R.mipmap.bg_weather01_sunny_light2);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
            params.addRule(ALIGN_PARENT_RIGHT);
            params.addRule(ALIGN_PARENT_TOP);
            float d = this.getResources().getDisplayMetrics().density;
            params.setMargins(0, (int) (-128F * d), (int) (-80F * d), 0);
            this.addView(this.sunImage, params);

            // 显示光晕
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(-2, -2);
            params2.addRule(ALIGN_PARENT_RIGHT);
            params2.addRule(ALIGN_PARENT_TOP);
            this.addView(this.lightImage, params2);

            if (null != this.starField) {
                // 销毁
                this.starField.surfaceDestroyed(this.starField.getHolder());
                this.removeView(this.starField);
            }

            // The pivot is in the sun view's own coordinates: x at the screen width in pixels and
            // y at the top edge. setProgress scales toward that point.
            this.sunImage.setPivotY(-0F);
            this.sunImage.setPivotX(DensityUtils.getScreenWidth(this.getContext()));
        } else {
            // At night the star field fills the layout. By day starField stays null.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
            this.starField = new StarFieldView(context);
            this.addView(this.starField, params);
        }

        this.context = context;
    }

    public void setShowLight(boolean showLight) {
        if (lightImage != null) {
            lightImage.setVisibility(showLight ? VISIBLE : GONE);
        }
    }

    public void setShowSun(boolean showSun) {
        if (sunImage != null) {
            sunImage.setVisibility(showSun ? VISIBLE : GONE);
        }
    }

    public void setShowMeteors(boolean showMeteors) {
        this.showMeteors = showMeteors;
    }
}
