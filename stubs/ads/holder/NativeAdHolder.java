// Stand-in for the native-ad handle of the maker's ad/promotion library (not in the repo).
package ads.holder;

import com.google.android.gms.ads.nativead.NativeAd;

import callback.BaseTask;

/** Handle of a loaded native ad; execute destroys it. */
public final class NativeAdHolder extends BaseTask {
    public final NativeAd nativeAd;

    public NativeAdHolder(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public Object getResult() {
        return nativeAd;
    }

    @Override
    public void execute() {
        nativeAd.destroy();
    }
}
