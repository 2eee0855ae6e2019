/*
 * Sets RelatedProductsFragment's RecyclerView field from the related_products_list view, which
 * must be present and must be a RecyclerView. unbind clears the field, and throws
 * IllegalStateException if called again.
 */
package com.norsania.norsania.ui.products;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public class RelatedProductsFragment_ViewBinding implements Unbinder {
  private RelatedProductsFragment target;

  public RelatedProductsFragment_ViewBinding(RelatedProductsFragment target, View source) {
    this.target = target;

    target.mRelatedProductsRecyclerView = Utils.findRequiredViewAsType(source, R.id.related_products_list, "field 'mRelatedProductsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RelatedProductsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so a repeat unbind fails the check above.
    this.target = null;

    target.mRelatedProductsRecyclerView = null;
  }
}
