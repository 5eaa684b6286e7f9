// Stand-in for the banner handle of the maker's ad/promotion library (not in the repo).
package task;

import com.google.android.gms.ads.AdView;

import callback.BaseTask;

/** Handle of a loaded banner; execute destroys its view. */
public final class BannerTask extends BaseTask {
    public final AdView adView;

    public BannerTask(AdView adView) {
        this.adView = adView;
    }

    @Override
    public Object getResult() {
        return adView;
    }

    @Override
    public void execute() {
        adView.destroy();
    }
}
