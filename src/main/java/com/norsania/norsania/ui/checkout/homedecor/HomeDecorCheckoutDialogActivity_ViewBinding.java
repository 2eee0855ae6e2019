/*
 * Sets the activity's acceptButton field to the accept_button view and clears it again on unbind.
 * The one-argument constructor searches the window's decor view, while the two-argument one takes
 * any root view. findRequiredViewAsType throws if the view is missing or is not a Button.
 */
package com.norsania.norsania.ui.checkout.homedecor;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public class HomeDecorCheckoutDialogActivity_ViewBinding implements Unbinder {
  private HomeDecorCheckoutDialogActivity target;

  public HomeDecorCheckoutDialogActivity_ViewBinding(HomeDecorCheckoutDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeDecorCheckoutDialogActivity_ViewBinding(HomeDecorCheckoutDialogActivity target,
      View source) {
    this.target = target;

    target.acceptButton = Utils.findRequiredViewAsType(source, R.id.accept_button, "field 'acceptButton'", Button.class);
  }

  @Override
  public void unbind() {
    HomeDecorCheckoutDialogActivity target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acceptButton = null;
  }
}
