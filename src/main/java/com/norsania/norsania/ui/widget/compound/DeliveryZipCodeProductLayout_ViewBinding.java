/*
 * Generated ButterKnife binding that looks up the dates and text views of
 * DeliveryZipCodeProductLayout by id and stores them in its fields. A lookup fails with an error
 * naming the field when a view is absent or mistyped. unbind clears the target reference before
 * nulling both fields, so a second call throws IllegalStateException.
 */
package com.norsania.norsania.ui.widget.compound;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public class DeliveryZipCodeProductLayout_ViewBinding implements Unbinder {
  private DeliveryZipCodeProductLayout target;

  @UiThread
  public DeliveryZipCodeProductLayout_ViewBinding(DeliveryZipCodeProductLayout target) {
    // Uses the layout itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public DeliveryZipCodeProductLayout_ViewBinding(DeliveryZipCodeProductLayout target,
      View source) {
    this.target = target;

    target.mTextViewEstimatedDeliveryDates = Utils.findRequiredViewAsType(source, R.id.textview_estimated_delivery_dates, "field 'mTextViewEstimatedDeliveryDates'", TextView.class);
    target.mTextViewEstimatedDeliveryText = Utils.findRequiredViewAsType(source, R.id.textview_estimated_delivery_text, "field 'mTextViewEstimatedDeliveryText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryZipCodeProductLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewEstimatedDeliveryDates = null;
    target.mTextViewEstimatedDeliveryText = null;
  }
}
