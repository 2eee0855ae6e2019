/*
 * View binding for the email login layout: inflate builds the tree and hands its root to bind,
 * which looks up the six direct views and the included container by id, wraps the container in its
 * own binding and passes all of them to the private constructor. A missing view stops the lookup
 * and throws a NullPointerException naming that view's id.
 */
package com.norsania.norsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.ThirdPartiesLoginContainerBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norsania.br.R;

/**
 * Holds the views of the activity_login_email layout, with the included third-party buttons.
 */
public final class ActivityLoginEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final TextView forgotPasswordView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  /**
   * Binding of the included third-party buttons container, made in bind from the included view.
   */
  @NonNull
  public final ThirdPartiesLoginContainerBinding thirdPartiesLogin;

  private ActivityLoginEmailBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailTextInputLayout, @NonNull TextView forgotPasswordView, @NonNull Button loginButton, @NonNull TextInputEditText passwordEditText, @NonNull TextInputLayout passwordTextInputLayout, @NonNull ThirdPartiesLoginContainerBinding thirdPartiesLogin) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.forgotPasswordView = forgotPasswordView;
    this.loginButton = loginButton;
    this.passwordEditText = passwordEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.thirdPartiesLogin = thirdPartiesLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and no attaching.
   */
  @NonNull
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so bind always receives the layout root; addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginEmailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id set to that view, e.g. a missing loginButton leaves
    // id as R.id.loginButton for the message.
    missingId: {
      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailTextInputLayout;
      TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.forgotPasswordView;
      TextView forgotPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordView == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordTextInputLayout;
      TextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.thirdPartiesLogin;
      // The include is found as a plain View because the field holds its binding type, not a
      // widget type.
      View thirdPartiesLoginView = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartiesLoginView == null) {
        break missingId;
      }
      // Only the presence of the include's root is checked here; its inner views are left to
      // ThirdPartiesLoginContainerBinding.bind.
      ThirdPartiesLoginContainerBinding thirdPartiesLogin = ThirdPartiesLoginContainerBinding.bind(thirdPartiesLoginView);

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityLoginEmailBinding((LinearLayout) rootView, emailEditText, emailTextInputLayout, forgotPasswordView, loginButton, passwordEditText, passwordTextInputLayout, thirdPartiesLogin);
    }
    // Resource name of the last id tried, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
