/*
 * Finds the login screen's splash frame, inputs, country views and remember switch in a root view
 * and stores them in the activity's fields. It also routes clicks on the login button, the country
 * row and the forgot-password text to the activity's handlers. Every lookup throws if its id is
 * missing, so the layout must be set before binding. unbind nulls the fields and detaches the
 * listeners, and may run only once.
 */
package com.norsania.norsania.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The clicked views are kept here, because the activity has no field for them, so unbind can
   * detach their listeners.
   */
  private View loginButtonView;
  private View countryLayoutView;
  private View forgotPasswordView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.mFrameSplash = Utils.findRequiredViewAsType(source, R.id.login_splash, "field 'mFrameSplash'", FrameLayout.class);
    target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.email_editText, "field 'mEmailEditText'", EditText.class);
    target.mPasswordPditText = Utils.findRequiredViewAsType(source, R.id.password_editText, "field 'mPasswordPditText'", EditText.class);
    target.mCountryImageView = Utils.findRequiredViewAsType(source, R.id.country_imageView, "field 'mCountryImageView'", ImageView.class);
    target.mCountryTextView = Utils.findRequiredViewAsType(source, R.id.country_textView, "field 'mCountryTextView'", TextView.class);
    target.mRememberDataToggleButton = Utils.findRequiredViewAsType(source, R.id.rememberData_toggleButton, "field 'mRememberDataToggleButton'", SwitchCompat.class);
    View view;
    view = Utils.findRequiredView(source, R.id.login_button, "method 'onLoginButtonClicked'");
    loginButtonView = view;
    // Debouncing means a fast double tap starts only one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.country_layout, "method 'onCountryLayoutClicked'");
    countryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCountryLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotPassword_textView, "method 'onForgotPasswordTextViewClicked'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgotPasswordTextViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameSplash = null;
    target.mEmailEditText = null;
    target.mPasswordPditText = null;
    target.mCountryImageView = null;
    target.mCountryTextView = null;
    target.mRememberDataToggleButton = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    countryLayoutView.setOnClickListener(null);
    countryLayoutView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
  }
}
