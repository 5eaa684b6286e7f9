/*
 * One background layer for a single weather type: an inflated layout holding a background image
 * and a container of WeatherView animations. BackgroundAnimController keeps up to two of these,
 * loading a type with updateAnimation, starting or stopping animations with show and hide, and
 * fading with applyAlpha or setAnimAlpha.
 */
package app.weather.pager;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import app.weather.sky.WeatherView;

import com.fenvaro.weather.databinding.LayoutMainBgAnimBinding;

import java.util.List;

public final class WeatherBackgroundView extends FrameLayout {

    /**
     * -1 until updateAnimation loads a type; the controller compares it to decide which layer to
     * keep or rebuild.
     */
    public int animType;
    public List<WeatherView> animations;
    public LayoutMainBgAnimBinding binding;

    public WeatherBackgroundView(Context context) {
        super(context);
        this.animType = -1;
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        binding = LayoutMainBgAnimBinding.inflate(inflater, this, true);
    }

    public final void applyAlpha(float alpha) {
        binding.getRoot().setAlpha(alpha);
        if (this.animations != null) {
            for (WeatherView animation : animations) {
                animation.setProgress(alpha);
            }
        }

    }

    /**
     * Loads a type only when it differs from the current one. Old and incoming animations are
     * closed, then each incoming view is moved here; lists come from the controller's shared
     * cache, so a view may still sit in another layer, whose container is emptied entirely before
     * the add. Animations stay stopped until show.
     */
    public final void updateAnimation(int type, List<WeatherView> animations, int backgroundRes) {
        if (this.animType != type) {
            if (this.animations != null) {
                for (WeatherView animation : this.animations) {
                    animation.close();
                }
            }
            for (WeatherView animation : animations) {
                animation.close();
            }

            binding.prevAnimLayout.removeAllViews();
            for (WeatherView animation : animations) {
                View view = (View) animation;
                ViewParent parent = view.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeAllViews();
                }
                binding.prevAnimLayout.addView(view);
            }
            binding.backgroundImage.setImageResource(backgroundRes);
            this.animations = animations;
            this.animType = type;
        }
    }

    public final void show() {
        if (this.animations != null) {
            for (WeatherView animation : this.animations) {
                animation.start();
            }
        }
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    public final void hide() {
        if (this.animations != null) {
            for (WeatherView animation : this.animations) {
                animation.close();
            }
        }

        binding.getRoot().setVisibility(View.GONE);
    }

    public void setAnimAlpha(float alpha) {
        Log.i("coo-viewpaget-anim", this.animType + " , setAnimAplha " + alpha);
        // The container takes the inverse: 0 leaves it opaque, 0.4 gives 0.6, 1 hides it.
        binding.prevAnimLayout.setAlpha(1.0F - alpha);
    }

    public int getAnimType() {
        return this.animType;
    }

}
