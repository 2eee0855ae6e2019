/*
 * ButterKnife binding that connects RegisterActivity's annotated fields to views in its layout.
 * The constructor looks up each id under a root view, checks its type and assigns the field; a
 * missing or wrongly typed view fails there and names the field. unbind nulls every field and
 * drops the target, so a binding can be cleared only once.
 */
package com.norsania.norsania.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norsania.norsania.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is the search root, so setContentView must already have run, as loadView does
    // before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class fails at once, and the
    // quoted field name appears in the error.
    target.mEditTextEmail = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'mEditTextEmail'", TextInputEditText.class);
    target.mEditTextPassword = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'mEditTextPassword'", TextInputEditText.class);
    target.mRecommendedToggleButton = Utils.findRequiredViewAsType(source, R.id.recommendedToggleButton, "field 'mRecommendedToggleButton'", SwitchCompat.class);
    target.mRecommendedTextInputLayout = Utils.findRequiredViewAsType(source, R.id.recommendedCodeTextInputLayout, "field 'mRecommendedTextInputLayout'", TextInputLayout.class);
    target.mEditTextRecommendedCode = Utils.findRequiredViewAsType(source, R.id.recommendedCodeEditText, "field 'mEditTextRecommendedCode'", TextInputEditText.class);
    target.womanButton = Utils.findRequiredViewAsType(source, R.id.womanButton, "field 'womanButton'", MaterialButton.class);
    target.manButton = Utils.findRequiredViewAsType(source, R.id.manButton, "field 'manButton'", MaterialButton.class);
    target.conditionsCheck = Utils.findRequiredViewAsType(source, R.id.conditionCheck, "field 'conditionsCheck'", CheckBox.class);
    target.conditionText = Utils.findRequiredViewAsType(source, R.id.conditionText, "field 'conditionText'", TextView.class);
    target.createAccountButton = Utils.findRequiredViewAsType(source, R.id.becomeAMemberButton, "field 'createAccountButton'", Button.class);
    target.facebookView = Utils.findRequiredViewAsType(source, R.id.buttonFacebook, "field 'facebookView'", Button.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws here, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views, so the activity must not use them after unbind.
    target.mEditTextEmail = null;
    target.mEditTextPassword = null;
    target.mRecommendedToggleButton = null;
    target.mRecommendedTextInputLayout = null;
    target.mEditTextRecommendedCode = null;
    target.womanButton = null;
    target.manButton = null;
    target.conditionsCheck = null;
    target.conditionText = null;
    target.createAccountButton = null;
    target.facebookView = null;
  }
}
