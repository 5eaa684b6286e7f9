/*
 * Routes a click to one of several actions picked by the integer key fixed at construction,
 * casting the shared target to the type that key expects. Keys 0 to 5 each have their own branch.
 * Any other key ends a launch activity. The key and the runtime type of the target must be paired
 * by whoever builds the listener, because a wrong pairing only fails, with ClassCastException,
 * when the view is clicked.
 */
package app.click;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenvaro.air.ui.AqiFullMapHolder;
import com.fenvaro.weather.base.ui.activity.ActivityConstellationBase;
import com.fenvaro.weather.ui.activity.ActivityIndexTheme;
import com.fenvaro.weather.ui.activity.ActivityWeatherSettings;
import com.fenvaro.weather.view.widget.view.WindDirectionView;

import net.fenvaro.android.xmlparser.activity.AbstractLaunchActivity;

import app.holder.PrecipitationHolder;
import ui.datasource.simple.DatasourceSimpleDetailFragment;
import navigation.ActivityNavigator;

public final class ActionClickListener implements View.OnClickListener {

  public final int key;
  public final Object target;

  public ActionClickListener(Object target, int key) {
    this.key = key;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (key) {
      case 0:
        ((Activity) ((AqiFullMapHolder) target).getContext()).finishAfterTransition();
        break;
      case 1:
        ((ActivityConstellationBase) target).onBackPressed();
        break;
      case 2: {
        DatasourceSimpleDetailFragment fragment = (DatasourceSimpleDetailFragment) target;
        // When the activity has no failure flag set, the click goes to the layout's own handler.
        // Otherwise the load is retried with the card view.
        if (!fragment.activity.isFailedOW) {
          fragment.binding.owLayout.callOnClick();
        } else {
          fragment.retryLoad(fragment.binding.owCard);
        }
        break;
      }
      case 3:
        ActivityNavigator.startWithTab(((PrecipitationHolder) target).itemView.getContext(), 2);
        break;
      case 4: {
        ActivityWeatherSettings activity = (ActivityWeatherSettings) target;
        // The theme screen is started for a result under request code 136, so its answer arrives
        // in this activity's result callback.
        activity.startActivityForResult(new Intent(activity, ActivityIndexTheme.class), 136);
        break;
      }
      case 5: {
        ValueAnimator animator = ((WindDirectionView) target).animator;
        // A null animator turns the click into a no-op.
        if (animator != null) {
          animator.start();
        }
        break;
      }
      default:
        ((AbstractLaunchActivity) target).onLaunchFinished();
    }
  }
}
