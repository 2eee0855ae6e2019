/*
 * View binding for the associate-accounts layout: inflate builds the view tree and passes its root
 * to bind, bind looks up each required child by id in a fixed order, and the private constructor
 * stores the root and the nine views it found. Callers get either a binding whose every field is
 * non-null or a NullPointerException naming the first id that is absent.
 */
package com.norsania.norsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norsania.br.R;

/**
 * Holds the views of the activity_associate_accounts layout (link a third-party sign-in to an account).
 */
public final class ActivityAssociateAccountsBinding implements ViewBinding {
  /**
   * The layout's root, cast to FrameLayout in bind; getRoot returns it as it is.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAssociateEmail;

  @NonNull
  public final Button btnAssociateSignIn;

  @NonNull
  public final CheckBox cbTerms;

  @NonNull
  public final TextInputEditText etAssociateEmail;

  @NonNull
  public final TextInputEditText etAssociatePass;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextInputLayout tilAssociateEmail;

  @NonNull
  public final TextInputLayout tilAssociatePass;

  @NonNull
  public final TextView tvTermsAndConditions;

  /**
   * Private so that bind is the only way in; it runs only after all nine lookups succeed.
   */
  private ActivityAssociateAccountsBinding(@NonNull FrameLayout rootView, @NonNull Button btnAssociateEmail, @NonNull Button btnAssociateSignIn, @NonNull CheckBox cbTerms, @NonNull TextInputEditText etAssociateEmail, @NonNull TextInputEditText etAssociatePass, @NonNull ProgressBar progressView, @NonNull TextInputLayout tilAssociateEmail, @NonNull TextInputLayout tilAssociatePass, @NonNull TextView tvTermsAndConditions) {
    this.rootView = rootView;
    this.btnAssociateEmail = btnAssociateEmail;
    this.btnAssociateSignIn = btnAssociateSignIn;
    this.cbTerms = cbTerms;
    this.etAssociateEmail = etAssociateEmail;
    this.etAssociatePass = etAssociatePass;
    this.progressView = progressView;
    this.tilAssociateEmail = tilAssociateEmail;
    this.tilAssociatePass = tilAssociatePass;
    this.tvTermsAndConditions = tvTermsAndConditions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout parameters from XML are not
   * applied against any container.
   */
  @NonNull
  public static ActivityAssociateAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssociateAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when attaching, so the returned view is the layout
    // root, not the parent; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_associate_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssociateAccountsBinding bind(@NonNull View rootView) {
    // Holds the id tried last, so after a break it names the view that was not found.
    int id;
    // Labeled block: each missing view breaks out to the error below instead of nesting checks;
    // e.g. if cbTerms is absent, id is R.id.cbTerms and the later lookups are skipped.
    missingId: {
      id = R.id.btnAssociateEmail;
      Button btnAssociateEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnAssociateEmail == null) {
        break missingId;
      }

      id = R.id.btnAssociateSignIn;
      Button btnAssociateSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnAssociateSignIn == null) {
        break missingId;
      }

      id = R.id.cbTerms;
      CheckBox cbTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbTerms == null) {
        break missingId;
      }

      id = R.id.etAssociateEmail;
      TextInputEditText etAssociateEmail = ViewBindings.findChildViewById(rootView, id);
      if (etAssociateEmail == null) {
        break missingId;
      }

      id = R.id.etAssociatePass;
      TextInputEditText etAssociatePass = ViewBindings.findChildViewById(rootView, id);
      if (etAssociatePass == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tilAssociateEmail;
      TextInputLayout tilAssociateEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilAssociateEmail == null) {
        break missingId;
      }

      id = R.id.tilAssociatePass;
      TextInputLayout tilAssociatePass = ViewBindings.findChildViewById(rootView, id);
      if (tilAssociatePass == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditions;
      TextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      // Reached only when all nine views exist; the cast throws ClassCastException if the layout
      // root is not a FrameLayout.
      return new ActivityAssociateAccountsBinding((FrameLayout) rootView, btnAssociateEmail, btnAssociateSignIn, cbTerms, etAssociateEmail, etAssociatePass, progressView, tilAssociateEmail, tilAssociatePass, tvTermsAndConditions);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
