package app.callbacks;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.bean.TodayAstronomical;
import com.fenvaro.weather.base.ui.activity.ActivityTodayAstronomicalBase;

import weather.forecast.storm.radar.R;

public final class AstronomyBindTask implements Runnable {
    public final ActivityTodayAstronomicalBase<?> activity;
    public final TodayAstronomical astronomy;

    public AstronomyBindTask(ActivityTodayAstronomicalBase activity, TodayAstronomical astronomy) {
        this.activity = activity;
        this.astronomy = astronomy;
    }

    @Override
    public void run() {
        activity.viewBinding.astTitle.setText(astronomy.getTitle());
        try {
            // Glide uses the application instance as its context and shows a placeholder drawable
            // while the hdurl loads and a broken-image drawable if it fails. An exception thrown
            // while starting the request is only printed, and the remaining fields are still
            // bound.
            Glide.with(ApplicationWeatherBase.getInstance())
                    .load(astronomy.getHdurl())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_sharp_image_search_24)
                            .error(R.drawable.ic_sharp_broken_image_24))
                    .into(activity.viewBinding.astImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The image view is made visible whether or not the load has started or succeeded.
        activity.viewBinding.astImage.setVisibility(View.VISIBLE);
        activity.viewBinding.astDate.setText(astronomy.getDate());
        activity.viewBinding.astCopyrightName.setText(activity.getString(R.string.fenvaro_copyright) + ": " + astronomy.getCopyright());
        activity.viewBinding.astExplanation.setText(astronomy.getExplanation());
        // Hiding both views last leaves the filled content visible.
        activity.viewBinding.loadingPb.setVisibility(View.GONE);
        activity.viewBinding.loadingErrorLayout.setVisibility(View.GONE);
    }

}
