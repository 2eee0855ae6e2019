/*
 * View binding for the checkout totals. The layout's rows are inflated straight into a caller's
 * parent, and bind finds all seventeen required views inside that parent by id, throwing on the
 * first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsania.norsania.R;

/**
 * Holds the views of the checkout_total layout (a merge layout: its rows go into the parent).
 */
public final class CheckoutTotalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final TextView totalLabel;
  @NonNull public final TextView subtotalLabel;
  @NonNull public final View shippingRow;
  @NonNull public final TextView shippingValue;
  @NonNull public final View feesRow;
  @NonNull public final TextView feesValue;
  @NonNull public final TextView taxValue;
  @NonNull public final View discountRow;
  @NonNull public final TextView discountValue;
  @NonNull public final View serviceRow;
  @NonNull public final TextView serviceValue;
  @NonNull public final View deliveryRow;
  @NonNull public final TextView deliveryValue;
  @NonNull public final View insuranceRow;
  @NonNull public final TextView insuranceValue;
  @NonNull public final TextView footnote;
  @NonNull public final LinearLayout promotions;

  /**
   * Positions must follow the ids array in bind: the row containers stay plain Views, value and
   * label views are cast to TextView, and promotions is cast to LinearLayout.
   */
  private CheckoutTotalBinding(@NonNull View rootView, View[] v) {
    this.rootView = rootView;
    this.totalLabel = (TextView) v[0];
    this.subtotalLabel = (TextView) v[1];
    this.shippingRow = v[2];
    this.shippingValue = (TextView) v[3];
    this.feesRow = v[4];
    this.feesValue = (TextView) v[5];
    this.taxValue = (TextView) v[6];
    this.discountRow = v[7];
    this.discountValue = (TextView) v[8];
    this.serviceRow = v[9];
    this.serviceValue = (TextView) v[10];
    this.deliveryRow = v[11];
    this.deliveryValue = (TextView) v[12];
    this.insuranceRow = v[13];
    this.insuranceValue = (TextView) v[14];
    this.footnote = (TextView) v[15];
    this.promotions = (LinearLayout) v[16];
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutTotalBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit check despite @NonNull, so a null parent fails here with the name "parent" rather
    // than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A merge layout has no root of its own, so it must be inflated into parent and attached; the
    // parent then serves as root.
    inflater.inflate(R.layout.checkout_total, parent);
    // bind searches the whole parent, so getRoot returns the caller's parent, not a view created
    // here.
    return bind(parent);
  }

  @NonNull
  public static CheckoutTotalBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.totalLabel, R.id.subtotalLabel, R.id.shippingRow, R.id.shippingValue, R.id.feesRow,
        R.id.feesValue, R.id.taxValue, R.id.discountRow, R.id.discountValue, R.id.serviceRow, R.id.serviceValue,
        R.id.deliveryRow, R.id.deliveryValue, R.id.insuranceRow, R.id.insuranceValue, R.id.footnote, R.id.promotions};
    // Each id is resolved in order; the loop stops at the first missing one and reports its
    // resource name.
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Unlike the address binding, the root is kept as a plain View, since any parent can hold the
    // rows.
    return new CheckoutTotalBinding(rootView, views);
  }
}
