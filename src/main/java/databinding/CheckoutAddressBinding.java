/*
 * View binding for the checkout address row. bind looks up four required child views by id and
 * fails at once if any is missing; inflate creates the layout and then binds it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsania.norsania.R;

/** Holds the views of the checkout_address layout: the address radio, headline, shimmer and subheading. */
public final class CheckoutAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final RadioButton addressRadioButton;
  @NonNull public final TextView tvCheckoutAddress;
  @NonNull public final IncludeShimmerLoadingBinding includeShimmerLoading;
  @NonNull public final TextView subheadingCheckoutAddress;

  /**
   * The array's positions follow the order of ids in bind; changing one without the other would
   * cast the wrong view.
   */
  private CheckoutAddressBinding(@NonNull LinearLayout rootView, View[] v) {
    this.rootView = rootView;
    this.addressRadioButton = (RadioButton) v[0];
    this.tvCheckoutAddress = (TextView) v[1];
    // The included layout is wrapped in its own binding rather than kept as a bare view.
    this.includeShimmerLoading = IncludeShimmerLoadingBinding.bind(v[2]);
    this.subheadingCheckoutAddress = (TextView) v[3];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards, so root is the layout's own LinearLayout;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.checkout_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutAddressBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.addressRadioButton, R.id.tvCheckoutAddress, R.id.includeShimmerLoading,
        R.id.subheadingCheckoutAddress};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // The exception carries the resource name of the first id not found.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root is cast to LinearLayout, so bind needs the layout's root view.
    return new CheckoutAddressBinding((LinearLayout) rootView, views);
  }
}
