/*
 * Resolves five descendants of a CardView root into final fields in one bind call: two ImageViews,
 * a plain View, a TextView and a RatioImageView. Each lookup is typed only by the declared type of
 * its assignment, so the layout must give each id a view of that class or a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.norsania.br.R;
import com.norsania.norsania.utils.view.images.RatioImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CampaignFavoriteCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView favoriteImageView;

  @NonNull
  public final View maskNextView;

  @NonNull
  public final TextView campaignTextView;

  @NonNull
  public final RatioImageView imageView;

  @NonNull
  public final ImageView startIconView;

  private CampaignFavoriteCardBinding(@NonNull CardView rootView,
      @NonNull ImageView favoriteImageView, @NonNull View maskNextView,
      @NonNull TextView campaignTextView, @NonNull RatioImageView imageView,
      @NonNull ImageView startIconView) {
    this.rootView = rootView;
    this.favoriteImageView = favoriteImageView;
    this.maskNextView = maskNextView;
    this.campaignTextView = campaignTextView;
    this.imageView = imageView;
    this.startIconView = startIconView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignFavoriteCardBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.campaign_favorite;
      ImageView favoriteImageView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImageView == null) {
        break missingId;
      }

      id = R.id.campaign_maskNextView;
      // Declared as a plain View, so a view of any type under campaign_maskNextView passes.
      View maskNextView = ViewBindings.findChildViewById(rootView, id);
      if (maskNextView == null) {
        break missingId;
      }

      id = R.id.campaign_text;
      TextView campaignTextView = ViewBindings.findChildViewById(rootView, id);
      if (campaignTextView == null) {
        break missingId;
      }

      // findChildViewById is generic and its result is cast to the declared type on assignment. A
      // plain ImageView under image_view would throw ClassCastException here rather than reach the
      // missing-view message.
      id = R.id.image_view;
      RatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.start_icon;
      ImageView startIconView = ViewBindings.findChildViewById(rootView, id);
      if (startIconView == null) {
        break missingId;
      }

      // The arguments must follow the constructor's order. favoriteImageView and startIconView are
      // both ImageView, so swapping them would still compile and would silently bind the wrong
      // views.
      return new CampaignFavoriteCardBinding((CardView) rootView, favoriteImageView, maskNextView,
          campaignTextView, imageView, startIconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
