/*
 * Binds the return reimbursement summary, which has no root view of its own. inflate() inflates
 * the layout directly into the given parent and then binds that parent. The binding's root is
 * therefore the caller's container, and getRoot() returns it. bind() finds the two totals and the
 * shipping-costs view under that root and throws if any of them is absent.
 */
package com.norsania.norsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norsania.norsania.R;

/**
 * Binds R.layout.return_reimbursement, a merge layout: its views join the given parent.
 */
public final class ReturnReimbursementBinding implements ViewBinding {
  /**
   * For this layout, the container passed to inflate() or bind(), not a view the layout created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalText;

  /**
   * Kept as a plain View, so the binding does not depend on the type of the shipping-costs
   * container.
   */
  @NonNull
  public final View shippingCostsLayout;

  private ReturnReimbursementBinding(@NonNull View rootView, @NonNull TextView totalAmount,
      @NonNull TextView totalText, @NonNull View shippingCostsLayout) {
    this.rootView = rootView;
    this.totalAmount = totalAmount;
    this.totalText = totalText;
    this.shippingCostsLayout = shippingCostsLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnReimbursementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the layout to parent because the parent is non-null. Its
    // views become the parent's children, and nothing separate is returned to keep.
    inflater.inflate(R.layout.return_reimbursement, parent);
    // Binding parent rather than the inflated result lets the lookups find the views that were
    // just added to it.
    return bind(parent);
  }

  @NonNull
  public static ReturnReimbursementBinding bind(@NonNull View rootView) {
    TextView totalAmount = ViewBindings.findChildViewById(rootView, R.id.totalAmount);
    TextView totalText = ViewBindings.findChildViewById(rootView, R.id.totalText);
    View shippingCostsLayout = ViewBindings.findChildViewById(rootView, R.id.shippingCostsLayout);
    // Any of the three absent throws the same message, which names the layout but not which id was
    // missing.
    if (totalAmount == null || totalText == null || shippingCostsLayout == null) {
      throw new NullPointerException("Missing required view in return_reimbursement");
    }
    return new ReturnReimbursementBinding(rootView, totalAmount, totalText, shippingCostsLayout);
  }
}
