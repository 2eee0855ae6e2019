/*
 * Fills an AdMob native ad layout for one list row. bindAd connects each asset view of the binding
 * to the ad view, writes the headline, then shows or hides each optional asset. A missing asset
 * leaves its view hidden or invisible, and a present one makes it visible again. Once the ad is
 * set on the view, a logging callback is attached when the ad has video.
 */
package app.showcase.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.NativeAdBinding
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.formats.UnifiedNativeAd
import logging.Logger2
import app.ui5.hide
import app.ui5.makeInvisible
import app.ui5.show

/**
 * RecyclerView ViewHolder that binds a [UnifiedNativeAd] to the NativeAdView of its layout.
 * The asset views are registered on the ad view and filled before the ad is set on it.
 */
class NativeAdViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val binding = NativeAdBinding.bind(view)

    /**
     * Holders are recycled, so every optional asset sets its visibility in both branches;
     * otherwise a view hidden for one ad would stay hidden for the next.
     */
    fun bindAd(ad: UnifiedNativeAd) {
        val adView = binding.root
        adView.mediaView = binding.mediaView
        adView.headlineView = binding.headlineView
        adView.bodyView = binding.bodyView
        adView.callToActionView = binding.callToActionButton
        adView.iconView = binding.appIconView
        adView.priceView = binding.priceView
        adView.starRatingView = binding.starsRatingBar
        adView.storeView = binding.storeView
        adView.advertiserView = binding.advertiserView
        binding.headlineView.text = ad.headline

        val mediaContent: MediaContent? = ad.mediaContent
        // The media view gets content only when the ad has some; without it the view keeps
        // whatever it held.
        mediaContent?.let { binding.mediaView.setMediaContent(it) }
        // Body and call to action become INVISIBLE when null, so they keep their space in the
        // layout.
        if (ad.body == null) {
            binding.bodyView.visibility = View.INVISIBLE
        } else {
            binding.bodyView.visibility = View.VISIBLE
            binding.bodyView.text = ad.body
        }
        if (ad.callToAction == null) {
            binding.callToActionButton.visibility = View.INVISIBLE
        } else {
            binding.callToActionButton.visibility = View.VISIBLE
            binding.callToActionButton.text = ad.callToAction
        }
        val icon = ad.icon
        // The null check uses the local copy, but the drawable is read again from ad.icon.
        if (icon == null) {
            binding.appIconView.hide()
        } else {
            binding.appIconView.setImageDrawable(ad.icon?.drawable)
            binding.appIconView.show()
        }
        if (ad.price == null) {
            binding.priceView.makeInvisible()
        } else {
            binding.priceView.text = ad.price
            binding.priceView.show()
        }
        if (ad.store == null) {
            binding.storeView.makeInvisible()
        } else {
            binding.storeView.text = ad.store
            binding.storeView.show()
        }
        if (ad.starRating == null) {
            binding.starsRatingBar.makeInvisible()
        } else {
            // The RatingBar takes a Float, so the rating is converted after the null check.
            binding.starsRatingBar.rating = ad.starRating!!.toFloat()
            binding.starsRatingBar.show()
        }
        if (ad.advertiser == null) {
            binding.advertiserView.makeInvisible()
        } else {
            binding.advertiserView.text = ad.advertiser
            binding.advertiserView.show()
        }

        adView.setNativeAd(ad)

        // Log the video lifecycle of ads that have video content.
        val mediaContent2 = ad.mediaContent
        val videoController = mediaContent2?.videoController
        // A new logger is attached only when there is a controller and the media content reports
        // video; ads without video get no callbacks.
        if (videoController != null && mediaContent2 != null && mediaContent2.hasVideoContent()) {
            videoController.videoLifecycleCallbacks = VideoEventLogger()
        }
    }

    /** A [VideoController.VideoLifecycleCallbacks] implementation that logs video events. */
    class VideoEventLogger : VideoController.VideoLifecycleCallbacks() {
        /**
         * Each callback writes one fixed log line and then calls the base implementation.
         */
        override fun onVideoEnd() {
            Logger2.log("[AdMob]: Ad with video ended")
            super.onVideoEnd()
        }

        override fun onVideoMute(isMuted: Boolean) {
            Logger2.log("[AdMob]: Ad with video muted")
            super.onVideoMute(isMuted)
        }

        override fun onVideoPause() {
            Logger2.log("[AdMob]: Ad with video paused")
            super.onVideoPause()
        }

        override fun onVideoPlay() {
            Logger2.log("[AdMob]: Ad with video played")
            super.onVideoPlay()
        }

        override fun onVideoStart() {
            Logger2.log("[AdMob]: Ad with video started")
            super.onVideoStart()
        }
    }
}
