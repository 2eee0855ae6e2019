/*
 * Binds one product card layout: an action button, an image, name, brand, two price texts and a
 * discount label, all under a CardView root. Only the three-argument inflate exists, so callers
 * must always state a parent, which may be null, and whether to attach. Both that method and
 * direct callers resolve views through bind. bind builds the holder only when all seven children
 * are present and otherwise throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.norsania.br.R;

public final class ItemProductSearchBinding implements ViewBinding {
  /**
   * The card at the top of the layout. getRoot returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView productBrand;

  @NonNull
  public final ShapeableImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPriceNoDiscount;

  @NonNull
  public final TextView productPriceWithDiscount;

  private ItemProductSearchBinding(@NonNull CardView rootView, @NonNull Button button,
      @NonNull TextView discountText, @NonNull TextView productBrand,
      @NonNull ShapeableImageView productImage, @NonNull TextView productName,
      @NonNull TextView productPriceNoDiscount, @NonNull TextView productPriceWithDiscount) {
    this.rootView = rootView;
    this.button = button;
    this.discountText = discountText;
    this.productBrand = productBrand;
    this.productImage = productImage;
    this.productName = productName;
    this.productPriceNoDiscount = productPriceNoDiscount;
    this.productPriceWithDiscount = productPriceWithDiscount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only informs the root card's layout params and the
    // card is left for the caller to add. With true, the card is added at once, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_product_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSearchBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Checked in this order: button, discount_text, productBrand, productImage, productName,
    // productPriceNoDiscount, productPriceWithDiscount. Only the first absent id appears in the
    // exception.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.productBrand;
      TextView productBrand = ViewBindings.findChildViewById(rootView, id);
      if (productBrand == null) {
        break missingId;
      }

      id = R.id.productImage;
      ShapeableImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productPriceNoDiscount;
      TextView productPriceNoDiscount = ViewBindings.findChildViewById(rootView, id);
      if (productPriceNoDiscount == null) {
        break missingId;
      }

      id = R.id.productPriceWithDiscount;
      TextView productPriceWithDiscount = ViewBindings.findChildViewById(rootView, id);
      if (productPriceWithDiscount == null) {
        break missingId;
      }

      // All seven lookups passed. The cast then requires the layout's top element to be a
      // CardView, or a ClassCastException is thrown.
      return new ItemProductSearchBinding((CardView) rootView, button, discountText, productBrand,
          productImage, productName, productPriceNoDiscount, productPriceWithDiscount);
    }
    // id still holds the failed lookup's resource, turned here into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
