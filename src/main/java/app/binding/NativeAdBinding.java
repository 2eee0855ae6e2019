/*
 * Resolves nine asset views of a native ad layout into final fields in one bind call: several text
 * views, an icon ImageView, a call-to-action Button, a MediaView and a RatingBar. The class only
 * holds these references and does not register them with the ad view. Any asset id absent from the
 * layout aborts binding, so all nine asset views must be present in the layout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.norsania.br.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a native ad layout whose root must be a UnifiedNativeAdView from the Google Mobile Ads SDK, so
 * getRoot returns that type directly.
 */
public final class NativeAdBinding implements ViewBinding {
  @NonNull
  private final UnifiedNativeAdView rootView;

  @NonNull
  public final TextView advertiserView;

  @NonNull
  public final ImageView appIconView;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final Button callToActionButton;

  @NonNull
  public final TextView headlineView;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final RatingBar starsRatingBar;

  @NonNull
  public final TextView storeView;

  private NativeAdBinding(@NonNull UnifiedNativeAdView rootView, @NonNull TextView advertiserView,
      @NonNull ImageView appIconView, @NonNull TextView bodyView,
      @NonNull Button callToActionButton, @NonNull TextView headlineView,
      @NonNull MediaView mediaView, @NonNull TextView priceView, @NonNull RatingBar starsRatingBar,
      @NonNull TextView storeView) {
    this.rootView = rootView;
    this.advertiserView = advertiserView;
    this.appIconView = appIconView;
    this.bodyView = bodyView;
    this.callToActionButton = callToActionButton;
    this.headlineView = headlineView;
    this.mediaView = mediaView;
    this.priceView = priceView;
    this.starsRatingBar = starsRatingBar;
    this.storeView = storeView;
  }

  @Override
  @NonNull
  public UnifiedNativeAdView getRoot() {
    return rootView;
  }

  /**
   * Lookups run in alphabetical id order, from ad_advertiser to ad_store, and the first null stops
   * the block. For example, a layout lacking both ad_price and ad_store reports ad_price only,
   * because its check comes first.
   */
  @NonNull
  public static NativeAdBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.ad_advertiser;
      TextView advertiserView = ViewBindings.findChildViewById(rootView, id);
      if (advertiserView == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView appIconView = ViewBindings.findChildViewById(rootView, id);
      if (appIconView == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button callToActionButton = ViewBindings.findChildViewById(rootView, id);
      if (callToActionButton == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView headlineView = ViewBindings.findChildViewById(rootView, id);
      if (headlineView == null) {
        break missingId;
      }

      id = R.id.ad_media;
      // The view under ad_media must be the MediaView class imported above, from the formats
      // package. A MediaView from another package would throw ClassCastException at this
      // assignment.
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      // The view under ad_stars must be a RatingBar or a subclass, or the assignment throws
      // ClassCastException.
      RatingBar starsRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (starsRatingBar == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView storeView = ViewBindings.findChildViewById(rootView, id);
      if (storeView == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a UnifiedNativeAdView. A layout whose root
      // is any other container fails here, after all nine children have been found.
      return new NativeAdBinding((UnifiedNativeAdView) rootView, advertiserView, appIconView, bodyView,
          callToActionButton, headlineView, mediaView, priceView, starsRatingBar, storeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
