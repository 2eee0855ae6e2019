/*
 * Holds the views of the return-flow confirmation layout: the products list, the request-return
 * button and the reimbursement summary. inflate() builds the layout and passes it to bind(), which
 * looks up all three views and stores them, with the root, in final fields through the private
 * constructor. Callers get a ready binding or an exception; there is no state that is half set.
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
import com.norsania.norsania.ui.myaccount.orders.returns.ReturnReimbursementView;

/**
 * Binds R.layout.fragment_order_return_flow_confirmation.
 */
public final class FragmentOrderReturnFlowConfirmationBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is kept as a plain View, so the binding does not depend on the
   * layout's root type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final Button requestReturnButton;

  @NonNull
  public final ReturnReimbursementView reimbursementView;

  private FragmentOrderReturnFlowConfirmationBinding(@NonNull View rootView, @NonNull RecyclerView productsList, @NonNull Button requestReturnButton, @NonNull ReturnReimbursementView reimbursementView) {
    this.rootView = rootView;
    this.productsList = productsList;
    this.requestReturnButton = requestReturnButton;
    this.reimbursementView = reimbursementView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderReturnFlowConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no LayoutParams from a
    // container; the caller must add getRoot() to its own hierarchy.
    return bind(inflater.inflate(R.layout.fragment_order_return_flow_confirmation, null, false));
  }

  @NonNull
  public static FragmentOrderReturnFlowConfirmationBinding bind(@NonNull View rootView) {
    // All three lookups search under rootView and run before any check. The views they return are
    // the same objects the fragment later sees on screen.
    RecyclerView productsList = ViewBindings.findChildViewById(rootView, R.id.productsList);
    Button requestReturnButton = ViewBindings.findChildViewById(rootView, R.id.requestReturnButton);
    ReturnReimbursementView reimbursementView = ViewBindings.findChildViewById(rootView, R.id.reimbursementView);
    // Any one view that is absent throws the same NullPointerException, and its message names only
    // the layout, not which id was missing.
    if (productsList == null || requestReturnButton == null || reimbursementView == null) {
      throw new NullPointerException("Missing required view in fragment_order_return_flow_confirmation");
    }
    return new FragmentOrderReturnFlowConfirmationBinding(rootView, productsList, requestReturnButton, reimbursementView);
  }
}
