/*
 * Loads a banner ad into a caller's ViewGroup and keeps that ad tied to the group until it is
 * released. loadAd checks whether the app shows ads, builds an AdView, marks the group in
 * pendingGroups and resolves an ad unit. If the unit is empty, or the listener reports a load
 * failure, it hands over to loadFallbackAd. When the ad loads, the listener moves the group from
 * pendingGroups into tasks with a BannerTask wrapping the AdView, and deliverAd and placeAdInGroup
 * put the view on screen. releaseAd clears the group from both, so a load that finishes afterwards
 * destroys its view instead of showing it.
 */
package ads.banner

import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import adcallbacks.BannerCallback
import callback.BaseTask
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import config.AppConfigProvider
import loader.AdLoader
import task.BannerTask
import java.lang.ref.WeakReference

/**
 * Subclasses supply the AdSize through createAdView and may replace the request built by
 * createAdRequest.
 */
abstract class BannerAdLoader : AdLoader() {

    override fun loadAd(
        context: Context,
        adFlag: Int,
        viewGroup: ViewGroup,
        scenario: String,
        bgColor: Int,
        layoutRes: Int,
        styleRes: Int,
        callback: BannerCallback?
    ) {
        // 如果应用不展示广告，则直接回调，不进行广告加载
        val application = context.applicationContext
        // When the application implements AppConfigProvider and hasAds() is false, the callback
        // receives null instead of a task and nothing is loaded; any other application goes on to
        // load.
        if (application is Application) {
            if (application is AppConfigProvider) {
                if (!application.hasAds()) {
                    callback?.onAdLoaded(null)
                    return
                }
            }
        }
        val adView = AdView(context)
        adView.setAdSize(createAdView(context, Int.MIN_VALUE))
        // The group is marked pending before any load starts; onAdLoaded shows an ad only in a
        // group that is still pending or already has a task.
        pendingGroups.add(viewGroup)
        val adUnitId = resolveAdUnit(context, adView, adFlag)
        // An empty ad unit skips this listener entirely and goes straight to the fallback;
        // otherwise a failure reported by the listener reaches the same fallback, with the error
        // text ignored.
        if (TextUtils.isEmpty(adUnitId.first)) {
            if (isDebug(context)) {
                Log.i(logTag(), "High quality AdUnitId is empty")
            }
            loadFallbackAd(context, adFlag, viewGroup, adUnitId.second, bgColor, layoutRes, styleRes, callback)
        } else {
            setupAdListener(viewGroup, adUnitId.second, bgColor, layoutRes, styleRes, callback) {
                loadFallbackAd(context, adFlag, viewGroup, adUnitId.second, bgColor, layoutRes, styleRes, callback)
            }
        }
    }

    /**
     * Gives an empty string when the application doesn't implement AppConfigProvider, which
     * callers treat the same as an unconfigured key.
     */
    fun resolveAdsKey(application: Application, source: Int, type: Int): String {
        return if (application is AppConfigProvider) application.getAdsKey(source, type) else ""
    }

    fun selectAdUnit(context: Context, adView: View, source: Int, type: Int): Pair<String, View> {
        var adUnitId = ""
        if (context.applicationContext is Application) {
            adUnitId = resolveAdsKey(
                context.applicationContext as Application,
                source,
                type
            )
            // 未配置时按类型换用备用的广告位
            if (TextUtils.isEmpty(adUnitId)) {
                // The second lookup uses a fixed replacement type: 4328 maps to 4319, 4329 to 4320
                // and every other type to 4318; if that key is empty too, the id stays empty.
                val fallbackType: Int = when (type) {
                    4328 -> 4319
                    4329 -> 4320
                    else -> 4318
                }
                adUnitId = resolveAdsKey(
                    context.applicationContext as Application,
                    source,
                    fallbackType
                )
            }
        }
        // The cast throws ClassCastException for a non-AdView. An AdView whose ad unit id is
        // already set is destroyed and replaced by a fresh one sized as in loadAd, since the
        // Google Mobile Ads SDK allows the id to be set only once per AdView.
        val bannerView = adView as AdView
        return if (!TextUtils.isEmpty(bannerView.adUnitId)) {
            bannerView.destroy()
            val newAdView = AdView(context).apply {
                setAdSize(createAdView(context, Int.MIN_VALUE))
                if (!TextUtils.isEmpty(adUnitId)) {
                    setAdUnitId(adUnitId)
                }
            }
            // The pair holds the resolved id, possibly empty, plus the view to load; with an empty
            // id the new view gets no unit id.
            Pair(adUnitId, newAdView)
        } else {
            if (!TextUtils.isEmpty(adUnitId)) bannerView.setAdUnitId(adUnitId)
            Pair(adUnitId, adView)
        }
    }

    override fun setupAdListener(
        viewGroup: ViewGroup,
        adView: View,
        bgColor: Int,
        layoutRes: Int,
        styleRes: Int,
        callback: BannerCallback?,
        onError: (String) -> Unit) {
        // A view that isn't an AdView is ignored silently, so neither the callback nor onError
        // fires.
        if (adView !is AdView) return
        adView.loadAd(createAdRequest())
        viewGroup.run {
            // The listener holds the group only weakly; once the group has been collected, a
            // finished load just destroys its AdView.
            val viewGroupRef = WeakReference(viewGroup)
            adView.setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    val group = viewGroupRef.get()
                    if (group == null) {
                        adView.destroy()
                        return
                    }
                    // A group with a task already shows an ad, as when the same AdView reloads
                    // after a click. The new task replaces the old one, and the old task is
                    // executed only if its result isn't this AdView.
                    if (tasks.containsKey(group)) {
                        val oldTask = tasks[group]
                        pendingGroups.remove(group)
                        val task = BannerTask(adView)
                        tasks[group] = task
                        if (oldTask != null && oldTask.result != task.adView) oldTask.execute()
                        deliverAd(group, adView, bgColor, layoutRes, styleRes, task, callback)
                    } else if (!pendingGroups.contains(group)) {
                        adView.destroy()
                    } else {
                        pendingGroups.remove(group)
                        val task = BannerTask(adView)
                        tasks[group] = task
                        deliverAd(group, adView, bgColor, layoutRes, styleRes, task, callback)
                    }
                }

                override fun onAdClicked() {
                    // In state 205 or 206 a click clears the group and reloads the same AdView;
                    // that reload returns through onAdLoaded's existing-task branch.
                    if (state() == 205
                        || state() == 206) {
                        val group = viewGroupRef.get()
                        group?.removeAllViews()
                        adView.loadAd(createAdRequest())
                    }
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    // In loadAd this handler starts loadFallbackAd.
                    onError(error.toString())
                }
            })
        }
    }

    /**
     * Removing the group from pendingGroups first means a load that completes later is destroyed
     * in onAdLoaded. The stored task is executed before the group is emptied and forgotten; a
     * group with neither entry is left untouched.
     */
    override fun releaseAd(viewGroup: ViewGroup) {
        if (pendingGroups.contains(viewGroup)) pendingGroups.remove(viewGroup)
        tasks[viewGroup]?.apply {
            execute()
            viewGroup.removeAllViews()
            tasks.remove(viewGroup)
        }
    }

    private fun deliverAd(
        group: ViewGroup,
        adView: View,
        bgColor: Int,
        layoutRes: Int,
        styleRes: Int,
        task: BaseTask,
        callback: BannerCallback?) {
        if (callback != null) {
            callback.onAdLoaded(task)
            // The callback gets the task first; the ad is placed only when isEnabled allows
            // it. With no callback it is always placed.
            if (callback.isEnabled) {
                placeAdInGroup(group, adView, bgColor, layoutRes, styleRes, callback)
            }
        } else {
            placeAdInGroup(group, adView, bgColor, layoutRes, styleRes, null)
        }
    }

    fun placeAdInGroup(
        group: ViewGroup,
        adView: View,
        bgColor: Int,
        layoutRes: Int,
        styleRes: Int,
        callback: BannerCallback?) {
        group.setBackgroundColor(bgColor)
        if (layoutRes != 0) {
            // A layout resource of 0 means no wrapper. The inflated root must be a LinearLayout or
            // the cast throws; a null result falls back to adding the AdView directly.
            val layout = inflateWrapper(adView.context, layoutRes, styleRes, callback).get() as ViewGroup?
            if (layout != null) {
                (layout as LinearLayout).run {
                    (adView.parent as? ViewGroup)?.removeAllViews()
                    // The AdView is detached first by clearing whatever parent holds it, because
                    // Android refuses to add a view that already has a parent; it is then centered
                    // at its own size inside the wrapper.
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER }
                    addView(adView, params)
                }
                // The group's old content is removed so only this wrapper remains.
                group.removeAllViews()
                val params = createLayoutParams(group)
                if (params != null) group.addView(layout, params) else group.addView(layout)
            } else {
                group.removeAllViews()
                val params = createLayoutParams(group)
                if (params != null) group.addView(adView, params) else group.addView(adView)
            }
        } else {
            group.removeAllViews()
            val params = createLayoutParams(group)
            if (params != null) group.addView(adView, params) else group.addView(adView)
        }
    }

    /**
     * FrameLayout and LinearLayout center the ad both ways, RelativeLayout only horizontally; any
     * other group type gets null, and the caller then uses addView's default parameters.
     */
    fun createLayoutParams(group: ViewGroup): ViewGroup.LayoutParams? {
        return when(group) {
            is FrameLayout -> FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER }
            is LinearLayout -> LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER }
            is RelativeLayout -> RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply { addRule(RelativeLayout.CENTER_HORIZONTAL) }
            else -> null
        }
    }

    /**
     * Every load and click reload builds its request here, a plain request unless a subclass
     * overrides it.
     */
    open fun createAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    /**
     * Despite its name it returns only the AdSize; both callers here pass Int.MIN_VALUE as
     * orientationFlag.
     */
    abstract fun createAdView(context: Context, orientationFlag: Int) : AdSize

}
