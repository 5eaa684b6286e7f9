package app.weather.pager;

import interstitial.InterstitialCallback;

public final class RefreshCallback implements InterstitialCallback {

    public final PagerRefreshListener owner;

    public RefreshCallback(PagerRefreshListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdShown() {
    }

    /**
     * Finishes the pager's refresh once the interstitial closes. onAdShown does nothing.
     */
    @Override
    public void onAdClosed() {
        this.owner.pager.adapter.showAllItems();
    }
}
