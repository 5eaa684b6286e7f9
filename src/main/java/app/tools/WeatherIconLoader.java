package app.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

import app.util.SettingsPrefs;
import app.weather.support.PermissionGate;
import weather.forecast.storm.radar.R;

/**
 * Puts the icon or Lottie animation for a weather code into an image view. Icons are the
 * drawables named by PermissionGate.getWeatherIconName ("ic_weather_code_NN_..."); a name with no
 * bundled drawable shows the unknown-weather icon.
 */
public final class WeatherIconLoader {

    public static String getIconName(int weatherCode) {
        return PermissionGate.getWeatherIconName(weatherCode);
    }

    /** The drawable id of the code's icon. */
    public static int getIconRes(int weatherCode) {
        return resolve(SettingsPrefs.app, getIconName(weatherCode));
    }

    /** The Lottie asset of the code's animated icon. */
    public static String getAnimName(int weatherCode) {
        return getIconName(weatherCode) + ".json";
    }

    public static void loadIcon(ImageView view, String name) {
        view.setImageResource(resolve(view.getContext(), name));
    }

    /** The app bundles one icon set, so the dark theme shows the same icons. */
    public static void loadIcon(ImageView view, String name, boolean darkTheme) {
        loadIcon(view, name);
    }

    /** Shows the second icon drawn over the first. */
    public static void loadIconPair(ImageView view, String first, String second) {
        Context context = view.getContext();
        Drawable[] layers = {context.getDrawable(resolve(context, first)), context.getDrawable(resolve(context, second))};
        view.setImageDrawable(new LayerDrawable(layers));
    }

    /** Plays the animation; when the asset is not bundled the static icon is shown instead. */
    public static void loadAnim(LottieAnimationView view, String animName) {
        view.setFailureListener(error -> loadIcon(view, animName.replace(".json", "")));
        view.setAnimation(animName);
        view.playAnimation();
    }

    private static int resolve(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id != 0 ? id : R.drawable.ic_weather_code_00_unknown;
    }
}
