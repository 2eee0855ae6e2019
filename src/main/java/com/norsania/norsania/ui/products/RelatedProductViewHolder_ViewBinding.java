/*
 * Sets each of RelatedProductViewHolder's six view fields by looking up its id in the item view.
 * All six are required, so a missing id or wrong view type makes the lookup fail with the field
 * name in the message. unbind clears the fields and the target reference, and throws
 * IllegalStateException if called a second time.
 */
package com.norsania.norsania.ui.products;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.br.R;
import com.norsania.norsania.utils.view.images.SquareImageView;

public class RelatedProductViewHolder_ViewBinding implements Unbinder {
  private RelatedProductViewHolder target;

  public RelatedProductViewHolder_ViewBinding(RelatedProductViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", SquareImageView.class);
    target.brand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount_text, "field 'discount'", TextView.class);
  }

  @Override
  public void unbind() {
    RelatedProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails the null check instead of clearing
    // fields again.
    this.target = null;

    target.imageView = null;
    target.brand = null;
    target.name = null;
    target.oldPrice = null;
    target.price = null;
    target.discount = null;
  }
}
