/*
 * Holds the two views of the return-flow items layout: a list of items and a continue button.
 * inflate() builds the layout with no parent and hands the root to bind(), which finds both
 * children and builds the binding through the private constructor. A binding exists only when both
 * views were found.
 */
package com.norsania.norsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norsania.norsania.R;

/**
 * Binds R.layout.fragment_order_return_flow_items.
 */
public final class FragmentOrderReturnFlowItemsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final Button continueButton;

  private FragmentOrderReturnFlowItemsBinding(@NonNull View rootView, @NonNull RecyclerView itemsRecyclerView, @NonNull Button continueButton) {
    this.rootView = rootView;
    this.itemsRecyclerView = itemsRecyclerView;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderReturnFlowItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached to anything here; the caller places getRoot() in the screen, and no
    // container LayoutParams are applied during inflation.
    return bind(inflater.inflate(R.layout.fragment_order_return_flow_items, null, false));
  }

  @NonNull
  public static FragmentOrderReturnFlowItemsBinding bind(@NonNull View rootView) {
    // Both lookups search under rootView and run before the shared null check.
    RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, R.id.itemsRecyclerView);
    Button continueButton = ViewBindings.findChildViewById(rootView, R.id.continueButton);
    // A missing list or button gives one message that names the layout, without saying which of
    // the two ids failed.
    if (itemsRecyclerView == null || continueButton == null) {
      throw new NullPointerException("Missing required view in fragment_order_return_flow_items");
    }
    return new FragmentOrderReturnFlowItemsBinding(rootView, itemsRecyclerView, continueButton);
  }
}
