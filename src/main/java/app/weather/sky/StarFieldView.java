/*
 * Draws shooting stars on a transparent surface from a background thread. Stars spawn at random
 * screen positions, move down and left by a random step each frame, and are dropped once past the
 * left or bottom edge. When none are left, a new batch spawns after a cleared frame. running,
 * spawnPending and drawThread are shared between the UI thread, which starts and stops drawing
 * through the surface callbacks, and the draw thread, the only user of stars.
 */
package app.weather.sky;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;

import weather.forecast.storm.radar.R;

public final class StarFieldView extends SurfaceView implements SurfaceHolder.Callback {
    public SurfaceHolder holder = null;
    public boolean running = true;
    /**
     * Set by the draw thread when the last star is gone, so the next pass spawns a batch. It
     * starts false, so the first pass draws an empty frame and then sets it.
     */
    public boolean spawnPending = false;
    public int screenWidth;
    public int screenHeight;
    public final Paint paint;
    public final Random random;
    public final ArrayList stars = new ArrayList();
    /**
     * A draw loop that finds a different thread here stops, so each surfaceCreated call replaces
     * the previous thread.
     */
    private volatile DrawThread drawThread = null;

    public StarFieldView(Context context) {
        super(context, null, 0);
        this.random = new Random();
        this.paint = new Paint();
        // The surface sits above the window, and format -3 is PixelFormat.TRANSLUCENT, so cleared
        // pixels show what lies beneath.
        setZOrderOnTop(true);
        getHolder().setFormat(-3);
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        this.holder = this.getHolder();
        // With this callback registered, the system calls surfaceCreated and surfaceDestroyed as
        // well as SkyView's direct calls.
        this.holder.addCallback(this);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        this.running = true;
        DrawThread drawThread = new DrawThread(holder);
        this.drawThread = drawThread;
        drawThread.start();
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        this.running = false;
        this.clearCanvas();
    }

    /**
     * Locks the surface, paints it white, then replaces every pixel with transparent black in SRC
     * mode and posts it. If the lock yields null, nothing is drawn or posted.
     */
    public final void clearCanvas() {
        Canvas canvas = null;
        try {
            try {
                canvas = holder.lockCanvas();
                if (canvas == null) {
                    return;
                }
                canvas.drawColor(0xFFFFFFFF);
                canvas.drawColor(0, PorterDuff.Mode.SRC);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    public static final class Star {
        public float x;
        public float y;
    }

    public final class DrawThread extends Thread {
        public final SurfaceHolder holder;

        public DrawThread(SurfaceHolder holder) {
            this.holder = holder;
        }

        @Override
        public final void run() {
            // Exceptions are logged and the loop continues. It ends when running is cleared,
            // a newer DrawThread takes over, or lockCanvas returns null.
            while (StarFieldView.this.running && StarFieldView.this.drawThread == this) {
                try {
                    synchronized (holder) {
                        int index;
                        if (StarFieldView.this.spawnPending) {
                            StarFieldView.this.clearCanvas();
                            index = 0;
                            // Math.random() is drawn again at each test. Index 0 passes unless it
                            // returns exactly 0, index 1 passes about half the time, and index 2
                            // never passes because the value is below 2. So a batch holds one or
                            // two stars.
                            while ((double) index < Math.random() * 2.0) {

                                float startX = (float) StarFieldView.this.random.nextInt(screenWidth);
                                float startY = (float) StarFieldView.this.random.nextInt(screenHeight);

                                Star star = new Star();
                                star.x = startX;
                                star.y = startY;
                                StarFieldView.this.stars.add(star);
                                ++index;
                            }
                            StarFieldView.this.spawnPending = false;
                            // The sleep holds the holder lock, so each new batch appears about 10
                            // seconds after the previous one vanished.
                            Thread.sleep(10000L);
                        }
                        Canvas canvas = this.holder.lockCanvas();
                        if (canvas == null) {
                            return;
                        }

                        // CLEAR wipes the frame to transparent, and SRC then lets each star bitmap
                        // replace the pixels it covers.
                        StarFieldView.this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                        canvas.drawPaint(StarFieldView.this.paint);
                        StarFieldView.this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));


                        Random random = new Random();
                        index = 0;
                        while (index < StarFieldView.this.stars.size()) {
                            Bitmap source = BitmapFactory.decodeResource(StarFieldView.this.getResources(), R.mipmap.bg_weather02_night_sunny_star2);
                            float scaleRatio = 0.6f;
                            // The star bitmap is decoded and scaled to 0.6 of each side for every
                            // star in every frame. For example, a 100 px wide source becomes 60 px
                            // wide.
                            final Bitmap scaled = Bitmap.createScaledBitmap(source, (int) ((float) source.getWidth() * scaleRatio), (int) ((float) source.getHeight() * scaleRatio), true);

                            Star star = (Star) StarFieldView.this.stars.get(index);
                            // Each star moves by the same step of 0 to 49 px on both axes, which
                            // takes it diagonally down-left at 45 degrees.
                            int step = random.nextInt(50);
                            star.x -= (float) step;
                            star.y += (float) step;

                            canvas.drawBitmap(scaled, star.x, star.y, StarFieldView.this.paint);
                            if (star.x < 0.0f || star.y > (float) StarFieldView.this.screenHeight) {
                                if (!scaled.isRecycled()) {
                                    scaled.recycle();
                                }
                                // Removal shifts the next star into this index, so the loop
                                // continues without incrementing.
                                StarFieldView.this.stars.remove(star);
                                continue;
                            }
                            ++index;
                        }

                        this.holder.unlockCanvasAndPost(canvas);
                        if (StarFieldView.this.stars.size() <= 0) {
                            StarFieldView.this.spawnPending = true;
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
}
