/*
 * Runs one of several deferred UI jobs on a target object, picking the job by the task id given at
 * construction, so one Runnable class can be posted for unrelated screens. run() casts target to
 * the type that id needs: the AQI map holder for 1, the trend activity for 2, a MarsView for 3, a
 * radar capture callback for 4, and a GiftSwitchView for every other id. A mismatched pair throws
 * ClassCastException. The jobs dismiss a dialog, animate the trend scroll view to a section, show
 * a splash, save a radar snapshot and record its content URI in default preferences, or load the
 * current gift icon.
 */
package app.weather.tasks;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.fenvaro.air.ui.AqiFullMapHolder;
import com.fenvaro.weather.base.databinding.ActivityWeatherTrendBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.view.mars.MarsView;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import androidx.preference.PreferenceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;

import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

import gift.GiftIconCallback;
import promo.DialogHolder;
import promo.AppInfo;
import promo.AppSession;
import app.util.SettingsPrefs;

public final class DispatchRunnable implements Runnable {

    public final Object target;
    public final int taskId;

    public DispatchRunnable(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 1:
                AqiFullMapHolder mapHolder = (AqiFullMapHolder) this.target;
                // Closes the holder's settings dialog; nothing else on the holder changes.
                mapHolder.settingsDialog.dismiss();
                break;
            case 2:
                ActivityWeatherTrendBase activity = (ActivityWeatherTrendBase) this.target;
                int i = ActivityWeatherTrendBase.POSITION_FEEL_LIKE;
                Objects.requireNonNull(activity);
                // The set's 2 ms duration applies to its child animator, so the scroll moves
                // almost at once while still going through ObjectAnimator's scrollY setter.
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(2);
                ObjectAnimator animator = ObjectAnimator.ofInt(((ActivityWeatherTrendBaseBinding) activity.viewBinding).scrollView, "scrollY", 0);
                int lineColor = activity.getLineColor();
                if (lineColor != 2) {
                    // Value 3 targets the visibility section's getBottom() and 4 the UV index
                    // section's, both relative to that section's parent; any value other than 2, 3
                    // or 4 keeps the scrollY 0 target set above.
                    if (lineColor != 3) {
                        if (lineColor == 4) {
                            int bottom = ((ActivityWeatherTrendBaseBinding) activity.viewBinding).uvIndexLayoutParent.getBottom();
                            animator = ObjectAnimator.ofInt(((ActivityWeatherTrendBaseBinding) activity.viewBinding).scrollView, "scrollY", bottom);
                        }
                    } else {
                        int bottom = ((ActivityWeatherTrendBaseBinding) activity.viewBinding).visibilityLayoutParent.getBottom();
                        animator = ObjectAnimator.ofInt(((ActivityWeatherTrendBaseBinding) activity.viewBinding).scrollView, "scrollY", bottom);
                    }
                } else {
                    // Value 2 stops 200 px above the precipitation section's top, e.g. a top of
                    // 900 gives a target scrollY of 700.
                    int top = ((ActivityWeatherTrendBaseBinding) activity.viewBinding).precipitationLayoutParent.getTop() - 200;
                    animator = ObjectAnimator.ofInt(((ActivityWeatherTrendBaseBinding) activity.viewBinding).scrollView, "scrollY", top);
                }
                animatorSet.playTogether(animator);
                animatorSet.start();
                break;
            case 3:
                MarsView.dispatchSplashVisible((MarsView) this.target);
                break;
            case 4:
                // Snapshot the radar view, save it to the cache and remember its URI
                GoWeatherRadarLayout.CaptureCallback callback = (GoWeatherRadarLayout.CaptureCallback) this.target;
                GoWeatherRadarLayout radarLayout = callback.radarLayout;
                View view = radarLayout.snapshotView;
                if (view != null) {
                    Bitmap bitmap = null;
                    // A view with zero width or height leaves bitmap null, which skips saving and
                    // leaves the stored preference untouched.
                    if (view.getWidth() > 0 && view.getHeight() > 0) {
                        view.setDrawingCacheEnabled(true);
                        view.buildDrawingCache();
                        Bitmap drawingCache = view.getDrawingCache();
                        int width = view.getWidth();
                        int height = view.getHeight();
                        // Copies the cached drawing at the view's full size, then draws the view
                        // onto a canvas over that bitmap before the drawing cache is released
                        // below.
                        bitmap = Bitmap.createBitmap(drawingCache, 0, 0, width, height);
                        Canvas canvas = new Canvas(bitmap);
                        view.draw(canvas);
                        view.setDrawingCacheEnabled(false);
                        view.destroyDrawingCache();
                    }
                    Bitmap snapshot = bitmap;
                    Uri imageUri = null;
                    Context context = radarLayout.getContext();
                    if (context != null && snapshot != null) {
                        String fileName = "NIMBUS_RADAR_IMAGE.png";
                        if (!TextUtils.isEmpty(fileName)) {
                            FileOutputStream os = null;
                            try {
                                // Every capture writes the same file in the cache dir's Nimbus
                                // folder, so each one replaces the last; mkdir creates only that
                                // one folder level.
                                String path = context.getCacheDir() + "/Nimbus/" + fileName;
                                File file = new File(context.getCacheDir() + "/Nimbus/");
                                if (!file.exists()) {
                                    file.mkdir();
                                }
                                File imageFile = new File(path);
                                imageFile.exists();
                                // The old file is removed so a fresh file is opened for this
                                // capture.
                                imageFile.delete();
                                os = new FileOutputStream(imageFile);
                                snapshot.compress(Bitmap.CompressFormat.PNG, 100, os);
                                os.flush();
                                String format = String.format("saveDrawableToFile %s success, save path is %s", fileName, path);
                                Log.i("FileSave", (String) format);
                                // The FileProvider authority is the package name, so the
                                // manifest's provider must declare that authority or getUriForFile
                                // throws; the catch below only logs it and imageUri stays null.
                                imageUri = FileProvider.getUriForFile(context, context.getPackageName(), imageFile);
                            } catch (Exception e) {
                                String errorFormat = String.format("saveDrawableToFile: %s , error", fileName);
                                Log.e("FileSave", errorFormat, e);
                            } finally {
                                if (os != null) {
                                    try {
                                        os.close();
                                    } catch (Exception closeError) {
                                        String closeFormat = String.format("saveDrawableToFile, close error", new Object[0]);
                                        Log.e("FileSave", closeFormat, closeError);
                                    }
                                }
                            }
                        }
                    }
                    if (imageUri != null) {
                        String uri = imageUri.toString();
                        // The URI string goes under radar_path in the default preferences of
                        // SettingsPrefs.app; apply() writes in the background. Any earlier failure
                        // keeps the previous value.
                        PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putString("radar_path", uri).apply();
                        break;
                    }
                }
                break;
            default:
                GiftSwitchView giftSwitchView = (GiftSwitchView) this.target;
                // An empty list does nothing and leaves currentIndex as it is.
                if (!giftSwitchView.items.isEmpty()) {
                    int index = giftSwitchView.currentIndex;
                    // Wrap around to the first gift once the index runs past the end
                    if (index >= giftSwitchView.items.size()) {
                        giftSwitchView.currentIndex = 0;
                    }
                    AppInfo item = giftSwitchView.items.get(giftSwitchView.currentIndex);
                    AppInfo bannerItem = item;
                    // The icon is fetched from the item's iconUrl to a file named after the item
                    // under AppSession.iconDir, and GiftIconCallback receives the view and that
                    // item.
                    DialogHolder.load(bannerItem.iconUrl, AppSession.iconDir + giftSwitchView.items.get(giftSwitchView.currentIndex).fileName, new GiftIconCallback(giftSwitchView, bannerItem));
                    break;
                }
                break;
        }
    }
}
