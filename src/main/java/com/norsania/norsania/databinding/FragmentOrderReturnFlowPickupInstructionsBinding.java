/*
 * Holds the single button of the pickup-instructions layout. inflate() builds the layout
 * unattached and bind() finds btnPickup under the root. A binding is returned only when that
 * button exists.
 */
package com.norsania.norsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norsania.norsania.R;

/**
 * Binds R.layout.fragment_order_return_flow_pickup_instructions.
 */
public final class FragmentOrderReturnFlowPickupInstructionsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnPickup;

  private FragmentOrderReturnFlowPickupInstructionsBinding(@NonNull View rootView, @NonNull Button btnPickup) {
    this.rootView = rootView;
    this.btnPickup = btnPickup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderReturnFlowPickupInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is created without container LayoutParams and is left for the
    // caller to attach.
    return bind(inflater.inflate(R.layout.fragment_order_return_flow_pickup_instructions, null, false));
  }

  @NonNull
  public static FragmentOrderReturnFlowPickupInstructionsBinding bind(@NonNull View rootView) {
    Button btnPickup = ViewBindings.findChildViewById(rootView, R.id.btnPickup);
    // Without btnPickup there is nothing to bind, so the call fails at once rather than returning
    // a binding with a null field.
    if (btnPickup == null) {
      throw new NullPointerException("Missing required view in fragment_order_return_flow_pickup_instructions");
    }
    return new FragmentOrderReturnFlowPickupInstructionsBinding(rootView, btnPickup);
  }
}
