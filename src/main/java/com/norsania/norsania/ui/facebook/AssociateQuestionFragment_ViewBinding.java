/*
 * Wires an AssociateQuestionFragment to its layout: the constructor looks up the text, checkbox
 * and optional policy views by id and attaches click handlers for the associate and new-account
 * buttons. unbind reverses this by nulling the fields and detaching the handlers.
 */
package com.norsania.norsania.ui.facebook;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsania.norsania.R;
import com.norsania.norsania.ui.widget.GdprPolicyView;

public final class AssociateQuestionFragment_ViewBinding implements Unbinder {
  private AssociateQuestionFragment target;

  private View associateButtonView;

  private View newAccountButtonView;

  public AssociateQuestionFragment_ViewBinding(final AssociateQuestionFragment target,
      View source) {
    this.target = target;

    target.conditionsPrivacyText = Utils.findRequiredViewAsType(source, R.id.conditionsPrivacyText, "field 'conditionsPrivacyText'", TextView.class);
    target.checkBoxConditions = Utils.findRequiredViewAsType(source, R.id.checkBoxConditions, "field 'checkBoxConditions'", CheckBox.class);
    // Optional lookup: if the layout has no gdpr_policy_view the field stays null, unlike the
    // required lookups, which throw when the id is missing.
    target.gdprPolicyView = Utils.findOptionalViewAsType(source, R.id.gdpr_policy_view, "field 'gdprPolicyView'", GdprPolicyView.class);
    associateButtonView = Utils.findRequiredView(source, R.id.associateButton, "method 'onAssociateButtonClick$app_brazilLiveRelease'");
    // The debouncing listener suppresses taps in quick succession, so a double tap runs the
    // handler once.
    associateButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAssociateButtonClick$norsania();
      }
    });
    newAccountButtonView = Utils.findRequiredView(source, R.id.newAccountButton, "method 'onNewAccountButtonClick$app_brazilLiveRelease'");
    newAccountButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNewAccountButtonClick$norsania(v);
      }
    });
  }

  @Override
  public void unbind() {
    AssociateQuestionFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conditionsPrivacyText = null;
    target.checkBoxConditions = null;
    target.gdprPolicyView = null;

    associateButtonView.setOnClickListener(null);
    associateButtonView = null;
    newAccountButtonView.setOnClickListener(null);
    newAccountButtonView = null;
  }
}
