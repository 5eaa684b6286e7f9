/*
 * Holds the shared state for a snow effect: area bounds derived from the screen size, wind and
 * fall speeds, three flake bitmaps and the list of flakes. A caller fills flakeBitmaps first and
 * then calls createFlakes, which seeds each flake with a random position, speed, tilt and sway
 * phase and wraps one of the three bitmaps. The drawing view later moves, fades and scales these
 * flakes every frame.
 */
package com.fenvaro.weather.anim.snow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fenvaro.weather.base.ApplicationWeatherBase;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.Executor;

import display.DensityUtils;

public final class SnowFlakeSystem {
    public float horizontalSpeed = 10.0f;
    public float verticalSpeed = 10.0f;
    public ArrayList flakes;
    public Bitmap[] flakeBitmaps;
    public final float areaWidth;
    public final float areaHeight;
    public int screenWidth;
    public int screenHeight;

    public SnowFlakeSystem() {
        Context context = ApplicationWeatherBase.getInstance();
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        screenWidth = DensityUtils.getScreenWidth(ApplicationWeatherBase.getInstance());
        horizontalSpeed = 5.0f;
        verticalSpeed = 6.0f;
        // The flake area is centred on the origin, so offsets run from minus half to plus half of
        // these sizes; for a 1080-pixel-wide screen, areaWidth is 1279.8 and offsets span about
        // ±640.
        areaWidth = (float) screenWidth * 1.185f;
        areaHeight = (float) screenHeight * 0.7f;
        flakeBitmaps = new Bitmap[3];
        flakes = new ArrayList<>();
    }

    public final void createFlakes() {
        for (int i = 0; i < 100; i++) {
            SnowFlake flake = new SnowFlake();
            // scaleFactor falls in [1/3, 1), fallSpeed in [3.0, 3.5) and driftFactor in [1.1,
            // 1.6).
            flake.scaleFactor = (float) ((Math.random() * 2.0D + 1.0D) / 3.0D);
            flake.offsetX = (float) ((Math.random() - 0.5D) * (double) areaWidth);
            flake.offsetY = (float) ((Math.random() - 0.5D) * (double) areaHeight);
            flake.driftFactor = (float) (Math.random() * 0.5D + 1.1D);
            flake.fallSpeed = (float) (Math.random() *0.5D + 3.0D);
            flake.rotation = (float) (Math.random() * 120.0D - 60.0D);
            // Pushes the tilt away from zero: a draw in (0, 60) becomes (15, 75), and one in [-60,
            // 0] becomes [-75, -15].
            flake.rotation += flake.rotation > 0.0F ? 15.0F : -15.0F;
            flake.phase = (int) (Math.random() * 360.0D);
            // If the chosen slot of flakeBitmaps still holds null here, FlakeBitmap keeps a null
            // bitmap and a zero width and height.
            flake.bitmap = new FlakeBitmap(flakeBitmaps[(new Random()).nextInt(3)]);
            flakes.add(flake);
        }
    }

    public final Bitmap loadBitmap(int resId) {
        return BitmapFactory.decodeResource(ApplicationWeatherBase.getInstance().getResources(), resId);
    }

    public final boolean isBitmapInvalid(Bitmap bitmap) {
        return bitmap == null || bitmap.isRecycled();
    }
    public final class SnowFlake {
        public float offsetX;
        public float offsetY;
        public float driftFactor;
        public float fallSpeed;
        public float rotation;
        public float scale;
        public float scaleFactor;
        public int phase;
        public float alpha;
        public SnowFlakeSystem.FlakeBitmap bitmap;
    }

    public final static class FlakeBitmap {
        public Bitmap bitmap;
        public float width;
        public float height;

        public FlakeBitmap(Bitmap bitmap) {
            if (bitmap == null) {
                return;
            }

            this.bitmap = bitmap;
            this.width = (float) bitmap.getWidth();
            this.height = (float) bitmap.getHeight();
        }
    }
}
