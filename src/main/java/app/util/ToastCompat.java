/*
 * Shows short toasts without letting failures reach the caller. On API level 25 it first wraps the
 * handler inside the toast's TN object, so a WindowManager.BadTokenException thrown while that
 * handler processes a message is swallowed. If that path throws, or on any other level, it shows a
 * plain toast inside a try block whose exceptions are printed.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

public final class ToastCompat {

    // Delegates to the toast's own handler and swallows BadTokenException.
    public static final class ToastHandler extends Handler {
        public Handler target;

        public ToastHandler(Handler handler) {
            this.target = handler;
        }

        @Override
        public final void handleMessage(Message message) {
            try {
                // Passes every message to the original handler, so the toast behaves as before
                // apart from the swallowed exception.
                target.handleMessage(message);
            } catch (WindowManager.BadTokenException ignored) {
            }
        }
    }

    // Replaces the handler of the toast's internal TN object via reflection.
    public static void fixToastHandler(Toast toast) {
        try {
            Field field = Toast.class.getDeclaredField("mTN");
            field.setAccessible(true);
            Object tnObject = field.get(toast);
            Field handlerField = tnObject.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            // Reads the current mHandler before replacing it, so the wrapper keeps the original as
            // its target.
            handlerField.set(tnObject, new ToastHandler((Handler) handlerField.get(tnObject)));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static void showToast(Context context, String text) {
        if (Build.VERSION.SDK_INT == 25) {
            try {
                Toast makeText = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                fixToastHandler(makeText);
                makeText.show();
                // Returning here skips the plain toast below, so the text is shown only once.
                return;
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        try {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToastRes(Context context, int i) {
        showToast(context, context.getResources().getString(i));
    }
}
