/*
 * Assigns InputCell's three bound view fields by id, using lookups that fail if a view is missing
 * or of the wrong type. unbind clears those fields and drops the target reference, so a second
 * unbind throws.
 */
package com.norsania.norsania.ui.widget.cell;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public class InputCell_ViewBinding implements Unbinder {
  private InputCell target;

  public InputCell_ViewBinding(InputCell target) {
    this(target, target);
  }

  public InputCell_ViewBinding(InputCell target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.textTip = Utils.findRequiredViewAsType(source, R.id.textTip, "field 'textTip'", TextView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'input'", EditText.class);
  }

  @Override
  public void unbind() {
    InputCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.textTip = null;
    target.input = null;
  }
}
