/*
 * Fills InputStateCityCell's title and spinner fields from a source view, failing if either id is
 * missing, and nulls them on unbind.
 */
package com.norsania.norsania.ui.myaccount.CEP;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public class InputStateCityCell_ViewBinding implements Unbinder {
  private InputStateCityCell target;

  /**
   * @param target Target class for view binding.
   */
  public InputStateCityCell_ViewBinding(InputStateCityCell target) {
    // The cell itself is the source, since it holds the children after inflation.
    this(target, target);
  }

  public InputStateCityCell_ViewBinding(InputStateCityCell target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitle'", TextView.class);
    target.mInput = Utils.findRequiredViewAsType(source, R.id.input_spinner, "field 'mInput'", Spinner.class);
  }

  @Override
  public void unbind() {
    InputStateCityCell target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mInput = null;
  }
}
