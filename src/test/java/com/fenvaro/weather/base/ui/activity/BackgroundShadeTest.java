package com.fenvaro.weather.base.ui.activity;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.preference.PreferenceManager;

import com.fenvaro.weather.base.databinding.ActivityBackgroundAlphaBaseBinding;
import com.fenvaro.weather.view.widget.seek.BubbleSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.SettingsPrefs;

/**
 * The bubble seek bar through its caller: the background shade screen has no subclass in the
 * app, so the test gives it the plainest one.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundShadeTest {
    public static class ShadeScreen extends ActivityBackgroundAlphaBase<ActivityBackgroundAlphaBaseBinding> {
    }

    private static void touch(BubbleSeekBar bar, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, bar.getHeight() / 2f, 0);
        bar.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A drag on the bar sets the shade and its label; the value is saved when the finger lifts. */
    @Test
    public void draggingTheBarSetsAndSavesTheShade() {
        ShadeScreen screen = Robolectric.buildActivity(ShadeScreen.class).setup().get();
        ActivityBackgroundAlphaBaseBinding binding = screen.viewBinding;
        BubbleSeekBar bar = binding.backgroundAlphaSeek;
        assertEquals(50, bar.getProgress());
        assertEquals("50 %", binding.backgroundAlphaValue.getText().toString());

        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f);
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth());
        assertEquals("100 %", binding.backgroundAlphaValue.getText().toString());
        assertEquals(1f, binding.viewShadowBackground.getAlpha(), 0.001f);
        touch(bar, MotionEvent.ACTION_MOVE, 0);
        assertEquals(0f, binding.viewShadowBackground.getAlpha(), 0.001f);
        touch(bar, MotionEvent.ACTION_UP, 0);

        assertEquals(0f, PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app)
                .getFloat("setting_background_alpha", -1f), 0.001f);
        assertEquals("0 %", binding.backgroundAlphaValue.getText().toString());
    }
}
