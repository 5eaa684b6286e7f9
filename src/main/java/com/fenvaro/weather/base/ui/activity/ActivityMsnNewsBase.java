/*
 * Sets up a news list screen: a vertical RecyclerView backed by NewsAdapter, with pull-to-refresh
 * turned off and only load-more left on. News and error updates come from the MsnNewsDataHelper
 * held by the application, observed against this activity's lifecycle. initData wires the back
 * button and the load-more listener. On destroy, the adapter's ad views are released and its lists
 * are emptied.
 */
package com.fenvaro.weather.base.ui.activity;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.databinding.ActivityMsnNewsBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import app.adapters.NewsAdapter;
import app.callbacks.ActivityCallbackObserver;
import app.callbacks.ActivityCallbacks;
import app.callbacks.MultiCallbackHandler;
import app.click.RouterClickListener;
import ce.MsnNewsDataHelper;
import weather.forecast.storm.radar.R;

public abstract class ActivityMsnNewsBase<T extends ActivityMsnNewsBaseBinding> extends BaseActivity<T> {

    public static final int DEFAULT_MODE = 0;
    public NewsAdapter newsAdapter;
    public boolean isLoading = false;

    public MsnNewsDataHelper newsDataHelper;

    @Override
    public final void initViews() {
        // Subclass hook that runs before the title and list are set, so any title text it sets is
        // replaced by the next line.
        changeUi();
        viewBinding.titleView.tvTitle.setText(getString(R.string.co_news_title));
        viewBinding.recyclerNews.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        newsAdapter = new NewsAdapter(this);
        viewBinding.recyclerNews.setAdapter(newsAdapter);
        // Pull-to-refresh stays off; the load-more listener added in initData is the only way to
        // fetch more items.
        viewBinding.refreshLayout.setEnableRefresh(false);

        newsDataHelper = ApplicationWeatherBase.getInstance().getMsnNewsDataHelper();
        // Both observers are bound to this activity as lifecycle owner, so LiveData stops
        // delivering to them once it is destroyed.
        newsDataHelper.newsData.observe(this, new MultiCallbackHandler(this, 0));
        newsDataHelper.errorData.observe(this, new ActivityCallbackObserver(this, 0));
    }

    public abstract void changeUi();


    @Override
    public final void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(new RouterClickListener(this, 3));
        viewBinding.refreshLayout.setOnLoadMoreListener(new ActivityCallbacks(this, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The adapter is null if initViews never ran, so there is nothing to release.
        if (newsAdapter != null) {
            // Release every ad view the adapter still holds
            for (ViewGroup adView : newsAdapter.adViews) {
                if (adView != null) {
                    AdsHelper ads = AdsHelper.getInstance(ApplicationWeatherBase.getInstance());
                    ads.releaseAdView(202, adView);
                }
            }
            // Emptied after releasing, so the adapter keeps no references to views that were
            // handed back to AdsHelper.
            newsAdapter.adViews.clear();
            if (newsAdapter.items != null) {
                newsAdapter.items.clear();
            }
        }
    }
}
