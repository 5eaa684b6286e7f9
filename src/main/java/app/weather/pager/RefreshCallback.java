package app.weather.pager;

import interstitial.InterstitialCallback;

public final class RefreshCallback implements InterstitialCallback {

    public final PagerRefreshListener owner;

    public RefreshCallback(PagerRefreshListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onPrepare() {
    }

    /**
     * Finishes the pager's refresh once the interstitial completes. onPrepare does nothing.
     */
    @Override
    public void onComplete() {
        this.owner.pager.adapter.finishRefresh();
    }
}
