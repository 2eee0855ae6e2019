/*
 * Connects AssociateAfterQuestionFragment's fields and click handlers to the views of its inflated
 * layout. The constructor looks up each required view by id and assigns it to the matching field.
 * It also attaches click listeners for the forgot-password and associate actions. unbind reverses
 * this by clearing every field and listener, and it can only be called once.
 */
package com.norsania.norsania.ui.facebook;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public class AssociateAfterQuestionFragment_ViewBinding implements Unbinder {
  private AssociateAfterQuestionFragment target;

  /**
   * Kept only so unbind can remove the click listeners it set.
   */
  private View rememberPasswordView;

  private View associateButtonView;

  public AssociateAfterQuestionFragment_ViewBinding(final AssociateAfterQuestionFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception that names the field when the id is missing from
    // the layout or has the wrong type.
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.editEmail, "field 'editEmail'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'editPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rememberPassword, "field 'rememberPassword' and method 'onRememberPasswordClicked'");
    target.rememberPassword = Utils.castView(view, R.id.rememberPassword, "field 'rememberPassword'", TextView.class);
    rememberPasswordView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // does not start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRememberPasswordClicked(v);
      }
    });
    target.facebookText = Utils.findRequiredViewAsType(source, R.id.facebookText, "field 'facebookText'", TextView.class);
    target.facebookYeah = Utils.findRequiredViewAsType(source, R.id.facebookYeah, "field 'facebookYeah'", TextView.class);
    // The associate button has no field in the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.associateButton, "method 'onAssociateButtonClick'");
    associateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAssociateButtonClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AssociateAfterQuestionFragment target = this.target;
    // A second unbind call fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editEmail = null;
    target.editPassword = null;
    target.rememberPassword = null;
    target.facebookText = null;
    target.facebookYeah = null;

    rememberPasswordView.setOnClickListener(null);
    rememberPasswordView = null;
    associateButtonView.setOnClickListener(null);
    associateButtonView = null;
  }
}
