/*
 * Hosts a volcano and earthquake page whose detail layout can be dismissed with the back key. The
 * constructor inflates the binding and takes the context as a FragmentActivity. Attaching to a
 * window registers the back callback with that activity's dispatcher, tied to the activity's
 * lifecycle, and detaching removes it. A back press hides a visible detail layout with a slide to
 * the right; otherwise it is forwarded to the activity.
 */
package com.fenvaro.jpweatherinfo.japan.volcano;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.fenvaro.jpweatherinfo.databinding.BaseCpWeatherVolcanoPageBinding;

import java.util.concurrent.Executors;

public class CpJpVolcanoEarthQuakeInfoPage extends ConstraintLayout {
    public BaseCpWeatherVolcanoPageBinding binding;
    public FragmentActivity activity;
    // On back press, slides the visible detail layout out to the right and stops intercepting back presses
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public final void handleOnBackPressed() {
            if (binding.divDetailRoot.getVisibility() == View.VISIBLE) {
                binding.divDetailRoot.setVisibility(View.GONE);
                // The animation runs from x offset 0 to the root's width, one full page width to
                // the right, over 300 ms.
                Animation animation = new TranslateAnimation(0, binding.getRoot().getWidth(),0,0);
                animation.setDuration(300);
                animation.setInterpolator(new AccelerateInterpolator());
                binding.divDetailRoot.startAnimation(animation);
                // After this, the callback receives no further presses while the page stays
                // attached, so the re-enable in the other branch is not reached from here.
                backPressedCallback.setEnabled(false);
            } else {
                // The callback is switched off around the forward so that the dispatcher passes
                // the press to the activity's other handlers instead of back to this one. It is
                // then switched on again so that later presses reach this page.
                setEnabled(false);
                activity.getOnBackPressedDispatcher().onBackPressed();
                setEnabled(true);
            }
        }
    };

    public CpJpVolcanoEarthQuakeInfoPage(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Executors.newSingleThreadExecutor();
        new Handler(Looper.getMainLooper());
        binding = BaseCpWeatherVolcanoPageBinding.inflate(LayoutInflater.from(getContext()),this,true);
        // The cast throws ClassCastException when the view is inflated with a context that is not
        // itself a FragmentActivity.
        activity = (FragmentActivity) getContext();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (activity != null) {
            activity.getOnBackPressedDispatcher().addCallback(activity, backPressedCallback);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        backPressedCallback.remove();
    }
}
