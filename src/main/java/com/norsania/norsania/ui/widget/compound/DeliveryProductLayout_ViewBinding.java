/*
 * Generated ButterKnife binding that fills DeliveryProductLayout's four view fields from a source
 * view and clears them again. The one-argument constructor uses the layout itself as the source.
 * Each lookup fails with an error naming the field if the id is absent or the view has another
 * type. unbind may run only once: it drops the stored target first, so a second call throws, and
 * then nulls every bound field.
 */
package com.norsania.norsania.ui.widget.compound;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public class DeliveryProductLayout_ViewBinding implements Unbinder {
  private DeliveryProductLayout target;

  @UiThread
  public DeliveryProductLayout_ViewBinding(DeliveryProductLayout target) {
    this(target, target);
  }

  @UiThread
  public DeliveryProductLayout_ViewBinding(DeliveryProductLayout target, View source) {
    this.target = target;

    // The description string appears in the error message when this view cannot be resolved.
    target.mViewFlipperIcons = Utils.findRequiredViewAsType(source, R.id.viewFlipper_icons, "field 'mViewFlipperIcons'", ViewFlipper.class);
    target.mTextViewDelivery = Utils.findRequiredViewAsType(source, R.id.textview_delivery, "field 'mTextViewDelivery'", TextView.class);
    target.mTextViewDeliveryExpress = Utils.findRequiredViewAsType(source, R.id.textview_delivery_express, "field 'mTextViewDeliveryExpress'", TextView.class);
    target.mImageViewExpressShip = Utils.findRequiredViewAsType(source, R.id.imageview_express_shipment, "field 'mImageViewExpressShip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryProductLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewFlipperIcons = null;
    target.mTextViewDelivery = null;
    target.mTextViewDeliveryExpress = null;
    target.mImageViewExpressShip = null;
  }
}
