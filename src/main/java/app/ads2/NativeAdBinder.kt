/*
 * Fills a native ad view from a loaded NativeAd as one style of NativeAdStyle. populateAdView puts
 * a fresh MediaView into the media frame and looks up the asset views, then registers them on the
 * NativeAdView. It then shows, hides or fills each view from the ad's matching field and moves the
 * tag and headline constraints depending on whether media exists. The ad is handed to the view
 * last, and the other overrides return fixed values.
 */
package app.ads2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import weather.forecast.storm.radar.R

class NativeAdBinder : NativeAdStyle() {

    private val tag = NativeAdBinder::class.java.simpleName

    override fun populateAdView(nativeAd: NativeAd, adView: NativeAdView) {
        // The frame is optional; when present its old children are cleared, so binding a reused
        // view again leaves only one MediaView inside it.
        val mediaContent = adView.findViewById<FrameLayout>(R.id.ads_media_view_layout)
        if (mediaContent != null) {
            val mediaView = MediaView(adView.context)
            mediaContent.removeAllViews()
            mediaContent.addView(
                mediaView,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            adView.mediaView = mediaView
        }
        val headlineView: TextView? = adView.findViewById(R.id.ads_headline_text_view)
        val bodyView: TextView? = adView.findViewById(R.id.ads_body_text_view)
        val callToActionButton: View? = adView.findViewById(R.id.ads_call_to_action_button)
        val advertiser: TextView? = adView.findViewById(R.id.ads_advertiser_text_view)
        val imageIcon: ImageView? = adView.findViewById(R.id.ads_app_icon_image_view)
        // Unlike the other lookups this tag view is required: the layout must contain it, since
        // both constraint branches below edit it.
        val textView: TextView = adView.findViewById<TextView>(R.id.ads_text_view)!!

        // Register the asset views with the native ad view.
        adView.headlineView = headlineView
        adView.bodyView = bodyView
        adView.callToActionView = callToActionButton
        adView.iconView = imageIcon
        adView.advertiserView = advertiser

        // Each asset block follows the same rule: skip it if the layout lacks the view, hide it
        // when the ad lacks the field, otherwise show and fill it.
        if (adView.headlineView != null) {
            if (nativeAd.headline == null) {
                adView.headlineView?.visibility = View.GONE
            } else {
                adView.headlineView?.visibility = View.VISIBLE
                (adView.headlineView as TextView).text = nativeAd.headline
            }
        }

        // Set above when the media frame was found; the two branches lay out the tag and headline
        // for ads with and without media.
        if (adView.mediaView != null) {
            if (nativeAd.mediaContent == null) {
                mediaContent?.visibility = View.GONE
                // Adjust the ad tag and headline constraints for the layout without media.
                textView.apply {
                    // Without media the tag aligns to the headline's top and starts after the
                    // hidden media frame; -1 clears the old end-to-end link and the margins are
                    // dropped.
                    val params = layoutParams
                    if (params is ConstraintLayout.LayoutParams) {
                        params.topToTop = R.id.ads_headline_text_view
                        params.startToEnd = R.id.ads_media_view_layout
                        params.endToEnd = -1
                        params.setMargins(0, 0, 0, 0)
                        layoutParams = params
                    }
                }
                headlineView?.apply {
                    val params = layoutParams
                    if (params is ConstraintLayout.LayoutParams) {
                        // The headline then starts after the tag, so it follows it.
                        params.startToEnd = R.id.ads_text_view
                        layoutParams = params
                    }
                }
            } else {
                mediaContent?.visibility = View.VISIBLE
                adView.mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                adView.mediaView?.setMediaContent(nativeAd.mediaContent!!)
                // Attach the ad tag and headline constraints to the media view.
                textView.apply {
                    val params = layoutParams
                    if (params is ConstraintLayout.LayoutParams) {
                        // With media the tag is pinned to the media frame's top-end corner, inset
                        // by the tag margin on every side, and its start link is cleared.
                        params.topToTop = R.id.ads_media_view_layout
                        params.endToEnd = R.id.ads_media_view_layout
                        params.startToEnd = -1
                        val margin = resources.getDimensionPixelOffset(R.dimen.promotion_native_ads_tag_margin)
                        params.setMargins(margin, margin, margin, margin)
                        layoutParams = params
                    }
                }
                headlineView?.apply {
                    val params = layoutParams
                    if (params is ConstraintLayout.LayoutParams) {
                        // The headline starts after the media frame instead of after the tag.
                        params.startToEnd = R.id.ads_media_view_layout
                        layoutParams = params
                    }
                }
            }
        }

        if (adView.bodyView != null) {
            if (nativeAd.body == null) {
                adView.bodyView?.visibility = View.GONE
            } else {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            }
        }

        if (adView.callToActionView != null) {
            if (nativeAd.callToAction == null) {
                // INVISIBLE rather than GONE keeps the button's space, so nearby views hold their
                // place when the ad has no call to action.
                adView.callToActionView?.visibility = View.INVISIBLE
            } else {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as TextView).text = nativeAd.callToAction
            }
        }

        if (adView.iconView != null) {
            // Both the image and its drawable must exist; if either is missing the icon is hidden.
            val icon = nativeAd.icon
            val iconDrawable = icon?.drawable
            if (icon == null || iconDrawable == null) {
                adView.iconView?.visibility = View.GONE
            } else {
                adView.iconView?.visibility = View.VISIBLE
                (adView.iconView as ImageView).setImageDrawable(iconDrawable)
            }
        }

        // starRatingView is not assigned in this method, so this block acts only if the view
        // already carries one.
        if (adView.starRatingView != null) {
            if (nativeAd.starRating == null) {
                adView.starRatingView?.visibility = View.GONE
            } else {
                adView.starRatingView?.visibility = View.VISIBLE
                (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            }
        }

        if (adView.advertiserView != null) {
            if (nativeAd.advertiser == null) {
                adView.advertiserView?.visibility = View.INVISIBLE
            } else {
                adView.advertiserView?.visibility = View.VISIBLE
                (adView.advertiserView as TextView).text = nativeAd.advertiser
            }
        }

        // Called after every asset view is registered and filled, so the ad is tied to the final
        // view state.
        adView.setNativeAd(nativeAd)
    }

    override fun getViewType(): Int {
        // The same constant for every ad of this style.
        return 300
    }

    override fun getLayoutRes(tagSize: Float): Int {
        // The same small layout is returned whatever tagSize is.
        return R.layout.promotion_ads_layout_native_content_small_type
    }

    override fun getPrimaryLabel(context: Context, from: Int): String {
        // Each label getter passes its own fixed code, with the caller's from value, to
        // lookupLabel.
        return lookupLabel(context, from, 6319)
    }

    override fun getSecondaryLabel(context: Context, from: Int): String {
        return lookupLabel(context, from, 6320)
    }

    override fun getFallbackLabel(context: Context, from: Int): String {
        return lookupLabel(context, from, 6318)
    }

    override fun getTag(): String {
        return tag
    }
}
