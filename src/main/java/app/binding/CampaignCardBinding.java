/*
 * Binds the campaign text and the image of a layout that has a CardView root, and exposes them as
 * final fields. bind is the only way to get an instance, and it works on a view the caller has
 * already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.norsania.br.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CampaignCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView campaignTextView;

  @NonNull
  public final ImageView imageView;

  private CampaignCardBinding(@NonNull CardView rootView, @NonNull TextView campaignTextView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.campaignTextView = campaignTextView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Searches for campaign_text before image_view. When both are missing, only campaign_text is
   * reported, because the first null stops the block.
   */
  @NonNull
  public static CampaignCardBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.campaign_text;
      TextView campaignTextView = ViewBindings.findChildViewById(rootView, id);
      if (campaignTextView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast requires the given root to be a CardView. Any other root type throws
      // ClassCastException here, after both children have been found.
      return new CampaignCardBinding((CardView) rootView, campaignTextView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
