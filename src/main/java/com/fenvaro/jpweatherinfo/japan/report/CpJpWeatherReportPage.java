/*
 * Hosts a report page whose web layout can be dismissed with the back key. The constructor
 * inflates the binding and takes the context as a FragmentActivity. Attaching to a window
 * registers the back callback with that activity's dispatcher, tied to the activity's lifecycle,
 * and detaching removes it. While the web layout is visible, a back press hides it with a slide;
 * otherwise the press is passed on to the activity.
 */
package com.fenvaro.jpweatherinfo.japan.report;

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

import com.fenvaro.jpweatherinfo.databinding.BaseCpWeatherReleasePageBinding;

import java.util.concurrent.Executors;

public class CpJpWeatherReportPage extends ConstraintLayout {
    public BaseCpWeatherReleasePageBinding binding;
    public FragmentActivity activity;
    // On back press, slides the visible web layout out to the right and stops intercepting back presses
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public final void handleOnBackPressed() {
            if (binding.divWeblayoutRoot.getVisibility() == View.VISIBLE) {
                binding.divWeblayoutRoot.setVisibility(View.GONE);
                // The slide runs from x offset 0 to the root's width, so the layout moves one full
                // page width to the right in 300 ms.
                Animation animation = new TranslateAnimation(0, binding.getRoot().getWidth(),0,0);
                animation.setDuration(300);
                animation.setInterpolator(new AccelerateInterpolator());
                binding.divWeblayoutRoot.startAnimation(animation);
                // Once disabled, the dispatcher skips this callback, and nothing in this class
                // enables it again, even when it is re-registered on a later attach.
                backPressedCallback.setEnabled(false);
            } else {
                // The callback is disabled before forwarding so that the dispatcher's
                // onBackPressed does not route the press straight back here; the activity's next
                // handler or default back behavior runs instead.
                backPressedCallback.setEnabled(false);
                activity.getOnBackPressedDispatcher().onBackPressed();
            }
        }
    };

    public CpJpWeatherReportPage(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Executors.newSingleThreadExecutor();
        new Handler(Looper.getMainLooper());
        binding = BaseCpWeatherReleasePageBinding.inflate(LayoutInflater.from(getContext()),this,true);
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
