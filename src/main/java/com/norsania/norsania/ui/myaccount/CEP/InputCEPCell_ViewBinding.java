/*
 * Connects InputCEPCell's ButterKnife fields to views found under a source view and routes clicks
 * on the search link to onConsulteTextClicked; unbind nulls those fields and removes the listener.
 */
package com.norsania.norsania.ui.myaccount.CEP;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsania.norsania.R;
import com.norsania.norsania.utils.view.maskededittext.MaskedEditText;

public class InputCEPCell_ViewBinding implements Unbinder {
  private InputCEPCell target;

  private View consulteTextView;

  /**
   * @param target Target class for view binding.
   */
  public InputCEPCell_ViewBinding(InputCEPCell target) {
    // The cell is its own source, since its layout was inflated into it.
    this(target, target);
  }

  public InputCEPCell_ViewBinding(final InputCEPCell target, View source) {
    this.target = target;

    View view;
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleTextView'", TextView.class);
    // One lookup serves both the field and the click method, and the view is kept so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.consulteCEP_text, "field 'mConsulteTextView' and method 'onConsulteTextClicked'");
    target.mConsulteTextView = Utils.castView(view, R.id.consulteCEP_text, "field 'mConsulteTextView'", TextView.class);
    consulteTextView = view;
    // ButterKnife's debouncing listener ignores clicks that follow a handled one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConsulteTextClicked();
      }
    });
    target.mInputEditText = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'mInputEditText'", MaskedEditText.class);
  }

  @Override
  public void unbind() {
    InputCEPCell target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mConsulteTextView = null;
    target.mInputEditText = null;

    consulteTextView.setOnClickListener(null);
    consulteTextView = null;
  }
}
