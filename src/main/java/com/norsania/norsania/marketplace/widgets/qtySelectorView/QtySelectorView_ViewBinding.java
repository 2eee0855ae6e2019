/*
 * Binds the quantity selector's text field and its add and remove buttons to the view's fields by
 * id, and clears those fields again on unbind. The binding must be created after the selector's
 * layout is inflated, because each required lookup throws if the id is absent or the view has a
 * different type.
 */
package com.norsania.norsania.marketplace.widgets.qtySelectorView;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public class QtySelectorView_ViewBinding implements Unbinder {
  private QtySelectorView target;

  public QtySelectorView_ViewBinding(QtySelectorView target) {
    // The target serves as its own source, so the children are looked up inside the selector's own
    // inflated layout.
    this(target, target);
  }

  public QtySelectorView_ViewBinding(QtySelectorView target, View source) {
    this.target = target;

    target.mTextInputQty = Utils.findRequiredViewAsType(source, R.id.text_input_value, "field 'mTextInputQty'", TextView.class);
    target.mButtonAddQty = Utils.findRequiredViewAsType(source, R.id.button_add_qty, "field 'mButtonAddQty'", ImageButton.class);
    target.mButtonRemoveQty = Utils.findRequiredViewAsType(source, R.id.button_remove_qty, "field 'mButtonRemoveQty'", ImageButton.class);
  }

  @Override
  public void unbind() {
    QtySelectorView target = this.target;
    // Unbinding twice throws, because the first call nulls the target reference before clearing
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextInputQty = null;
    target.mButtonAddQty = null;
    target.mButtonRemoveQty = null;
  }
}
