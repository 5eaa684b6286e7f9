/*
 * Draws falling snow on a custom view using a SnowFlakeSystem built in the constructor, which
 * loads its three bitmaps and creates two batches of 100 flakes. start sets running, restarts the
 * fade-out animator set and requests a frame. onDraw then moves, fades, projects and paints every
 * flake, and ends each pass by calling start again, so frames keep coming while running stays
 * true. The nested SnowAnim writes fadeAlpha from its animators and clears running when the
 * fade-out set ends; close clears running and cancels both sets.
 */
package com.fenvaro.weather.anim.snow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Keep;

import java.util.Iterator;

import app.weather.sky.WeatherView;

import weather.forecast.storm.radar.R;

@SuppressLint("ViewConstructor")
public final class SnowyAnimation extends View implements WeatherView {
    public SnowFlakeSystem snowSystem;
    public float fadeAlpha = 1.0f;
    public float viewAlpha = 1.0f;
    public boolean running;
    public Paint paint;
    public float[] points;
    public Matrix matrix;
    public Camera camera;
    public SnowAnim snowAnim;
    public float rotationAngle;

    public SnowyAnimation(Context context) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        points = new float[4];
        this.matrix = new Matrix();
        this.camera = new Camera();
        snowAnim = new SnowAnim();
        snowSystem = getResource();
        // A fresh SnowFlakeSystem starts with empty bitmap slots, so this check reloads all three
        // whenever any slot is null or recycled; the loads must come before createFlakes, which
        // copies a bitmap into each flake.
        if (snowSystem.isBitmapInvalid(snowSystem.flakeBitmaps[0])
                || snowSystem.isBitmapInvalid(snowSystem.flakeBitmaps[1])
                || snowSystem.isBitmapInvalid(snowSystem.flakeBitmaps[2])) {
            snowSystem.flakeBitmaps[0] = snowSystem.loadBitmap(R.mipmap.snow1);
            snowSystem.flakeBitmaps[1] = snowSystem.loadBitmap(R.mipmap.snow2);
            snowSystem.flakeBitmaps[2] = snowSystem.loadBitmap(R.mipmap.snow3);
        }
        snowSystem.createFlakes();
        snowSystem.createFlakes();
    }

    @Override
    public void start() {
        running = true;
        // The listener is detached before cancelling because cancelling a running set reports
        // onAnimationEnd, which would clear running again; it is reattached just before the set
        // restarts.
        snowAnim.fadeOutSet.removeListener(snowAnim);
        snowAnim.fadeOutSet.cancel();
        snowAnim.fadeInSet.cancel();
        snowAnim.reversed = false;
        float horizontalSpeed = snowSystem.horizontalSpeed;
        snowAnim.fadeOutSet.addListener(snowAnim);
        snowAnim.fadeOutSet.start();
        invalidate();
    }

    @Override
    public void setAlpha(float i) {
        viewAlpha = i;
    }

    @Override
    public void close() {
        running = false;
        snowAnim.fadeOutSet.removeListener(snowAnim);
        snowAnim.fadeOutSet.cancel();
        snowAnim.fadeInSet.cancel();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void setProgress(float progress) {

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) return;
        Iterator<SnowFlakeSystem.SnowFlake> flakes = snowSystem.flakes.iterator();
        while (true) {
            SnowFlakeSystem.SnowFlake flake;
            float scale;
            do {
                do {
                    if (!flakes.hasNext()) {
                        // Once every flake is drawn, start restarts the fade-out set and
                        // invalidates, which schedules the next frame.
                        start();
                        return;
                    }

                    flake = flakes.next();
                } while (flake == null);

                // offsetY grows by fallSpeed * verticalSpeed / 10 * scale per frame, e.g. 3.2 * 6
                // / 10 * 1 = 1.92 pixels, and wraps to the top edge at half the area height; on a
                // flake's first frame scale is still 0, so it stays put.
                float offsetX = flake.offsetY;
                if (offsetX < snowSystem.areaHeight / 2.0f) {
                    offsetX += flake.fallSpeed * snowSystem.verticalSpeed / 10.0f * flake.scale * 60.0f / 60.0f;
                } else {
                    offsetX = -snowSystem.areaHeight / 2.0f;
                }

                flake.offsetY = offsetX;
                // Leaving the horizontal range mirrors the flake to the other side, slightly
                // inside: with areaWidth 1279.8, an offsetX of 645 becomes -632.1.
                if (flake.offsetX < snowSystem.areaWidth / 2.0f && flake.offsetX > -snowSystem.areaWidth / 2.0f) {
                    offsetX = flake.offsetX + flake.driftFactor * snowSystem.horizontalSpeed / 10.0f * flake.scale * 60.0f / 60.0f;
                } else {
                    offsetX = flake.offsetX * -0.98f;
                }

                flake.offsetX = offsetX;
                scale = (float) ((double) flake.offsetX + Math.sin((double) (flake.phase + flake.offsetY) * Math.PI / 180.0D) * 10.0D);
                // Horizontal fade: u = x / areaWidth + 0.5 ramps from 0 to 1 across the left
                // tenth, stays 1 in the middle and falls back to 0 across the right tenth.
                float alpha = (scale * 1.0f / snowSystem.areaWidth + 0.5f) < 0.1f ? (scale * 1.0f / snowSystem.areaWidth + 0.5f) / 0.1f : (scale * 1.0f / snowSystem.areaWidth + 0.5f) >= 0.9f ? (1.0f - (scale * 1.0f / snowSystem.areaWidth + 0.5f)) / 0.100000024f : 1.0f;
                // Vertical fade: v ramps up over the top tenth, is 1 down to the centre, then
                // falls linearly to 0 at the bottom edge; v = 0.75 gives 0.5.
                float offsetYFactor = (flake.offsetY * 1.0f) / snowSystem.areaHeight + 0.5f;

                if (offsetYFactor < 0.1f) {
                    offsetYFactor /= 0.1f;
                } else if (offsetYFactor >= 0.5f) {
                    offsetYFactor = (1.0f - offsetYFactor) / 0.5f;
                } else {
                    offsetYFactor = 1.0f;
                }

                flake.alpha = alpha * offsetYFactor * 1.0f;
                // Map the flake through the camera rotations to derive its perspective scale.
                this.points[0] = snowSystem.screenWidth / 2.0f + scale;
                this.points[1] = (float) snowSystem.screenHeight * 0.4f + flake.offsetY;
                this.camera.save();
                this.camera.rotateY(flake.rotation);
                this.camera.getMatrix(this.matrix);
                this.camera.restore();
                this.matrix.postTranslate(snowSystem.screenWidth / 2, snowSystem.screenHeight * 0.4f);
                this.matrix.preTranslate(-snowSystem.screenWidth / 2, snowSystem.screenHeight * -0.4f);
                // The first rotation, pivoted at 40% of the screen height, is inverted so
                // points[0] and points[1] move to the spot that this rotation would carry onto the
                // flake's screen position.
                this.matrix.invert(this.matrix);
                this.matrix.mapPoints(this.points);
                this.points[2] = this.points[0];
                // A second point sits half a bitmap height below the first. After the second
                // rotation, pivoted at 60% of the screen height, their projected distance times 2
                // over the bitmap height gives the perspective ratio.
                this.points[3] = this.points[1] + flake.bitmap.height / 2.0f;
                this.camera.save();
                this.camera.rotateY(flake.rotation - this.rotationAngle - 0.0f);
                this.camera.getMatrix(this.matrix);
                this.camera.restore();
                this.matrix.postTranslate(snowSystem.screenWidth / 2, snowSystem.screenHeight * 0.6f);
                this.matrix.preTranslate(-snowSystem.screenWidth / 2, snowSystem.screenHeight * -0.6f);
                this.matrix.mapPoints(this.points);
                scale = (this.points[3] - this.points[1]) / flake.bitmap.height * 2.0f;
                // Clamped to [0.8, 4], so a flake is drawn between 0.8 and 4 times its bitmap
                // size.
                flake.scale = Math.max(0.8f, Math.min(4.0f, Math.min(4.0f, Math.max(0.8f, flake.scaleFactor * scale))));
                alpha = flake.alpha;
                // Dims smaller flakes using the unclamped perspective ratio: 0.8 maps to 0.7, 3.95
                // maps to 1.05, and a ratio of 1 gives about 0.722.
                scale = 0.7f + (scale - 0.8f) / 3.15f * 0.35f;
                flake.alpha = alpha * scale;
                canvas.save();
                this.matrix.setScale(flake.scale, flake.scale);
                this.matrix.postTranslate(this.points[0] - flake.bitmap.width / 2.0f * flake.scale, this.points[1] - flake.bitmap.height / 2.0f * flake.scale);
                this.paint.setAlpha((int) (fadeAlpha * 255.0f * flake.alpha * viewAlpha));
                canvas.drawBitmap(flake.bitmap.bitmap, this.matrix, this.paint);
                canvas.restore();
            } while (!SnowyAnimation.this.running);
        }
    }

    public SnowFlakeSystem getResource() {
        return new SnowFlakeSystem();
    }

    public class SnowAnim extends AnimatorListenerAdapter {
        public final AnimatorSet fadeInSet;
        public final AnimatorSet fadeOutSet;
        public boolean reversed;

        public SnowAnim() {
            fadeInSet = new AnimatorSet();
            fadeOutSet = new AnimatorSet();
            ObjectAnimator tarInAnim = ObjectAnimator.ofFloat(SnowAnim.this, "tarIn", new float[]{0.0f, 1.0f});
            tarInAnim.setDuration(3000L);
            tarInAnim.setInterpolator(new LinearInterpolator());
            ObjectAnimator alphaAnimIn = ObjectAnimator.ofFloat(SnowAnim.this, "alpha", new float[]{0.0f, 1.0f});
            alphaAnimIn.setDuration(200L);
            ObjectAnimator tarOutAnim = ObjectAnimator.ofFloat(SnowAnim.this, "tarOut", new float[]{1.0f, 0.0f});
            tarOutAnim.setDuration(1000L);
            tarOutAnim.setInterpolator(new LinearInterpolator());
            ObjectAnimator alphaAnimOut = ObjectAnimator.ofFloat(SnowAnim.this, "alpha", new float[]{1.0f, 0.0f});
            alphaAnimOut.setDuration(1000L);
            alphaAnimOut.setInterpolator(new LinearInterpolator());
            this.fadeInSet.playTogether(new Animator[]{tarInAnim, alphaAnimIn});
            this.fadeOutSet.playTogether(new Animator[]{tarOutAnim, alphaAnimOut});
        }

        @Keep
        private void setAlpha(float alpha) {
            SnowyAnimation.this.fadeAlpha = alpha;
        }

        @Keep
        private void setRotationIn(float rotationIn) {
            // reversed flips the sign of the sweep: an input of 0.5 gives a rotationAngle of 30 or
            // -30 degrees, which onDraw subtracts from each flake's tilt in the second projection.
            int angle = this.reversed ? -60 : 60;
            SnowyAnimation.this.rotationAngle = (float) angle * rotationIn;
        }

        @Keep
        private void setRotationOut(float rotationOut) {
            int angle = this.reversed ? 60 : -60;
            SnowyAnimation.this.rotationAngle = (float) angle * rotationOut;
        }

        @Keep
        private void setTarIn(float tarIn) {

        }

        @Keep
        private void setTarOut(float tarOut) {

        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            running = false;
        }
    }
}
