/*
 * Inflates the dialog_insert_wallet_member_cpf layout and binds a continue button, a
 * MaskedEditText, its TextInputLayout and a TextView onto a ConstraintLayout root. There is only
 * the three-argument inflate, so callers must always supply the parent and the attach flag. Every
 * instance is built through bind, whether from inflate or from a view inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.norsania.br.R;
import com.norsania.norsania.utils.view.maskededittext.MaskedEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InsertWalletMemberCpfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final MaskedEditText cpfEditText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputLayout cpfInputLayout;

  @NonNull
  public final TextView cpfTextView;

  private InsertWalletMemberCpfBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueButton, @NonNull MaskedEditText cpfEditText,
      @NonNull ConstraintLayout container, @NonNull TextInputLayout cpfInputLayout,
      @NonNull TextView cpfTextView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.cpfEditText = cpfEditText;
    this.container = container;
    this.cpfInputLayout = cpfInputLayout;
    this.cpfTextView = cpfTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsertWalletMemberCpfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent only supplies LayoutParams, and the root is added
    // to it below only on request.
    View root = inflater.inflate(R.layout.dialog_insert_wallet_member_cpf, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsertWalletMemberCpfBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btn_continue;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.et_cpf;
      // The view under et_cpf must be a MaskedEditText or a subclass. A plain EditText with that
      // id throws ClassCastException at this assignment.
      MaskedEditText cpfEditText = ViewBindings.findChildViewById(rootView, id);
      if (cpfEditText == null) {
        break missingId;
      }

      // container is the root itself. The cast runs after the button and edit text are found, so a
      // layout missing either of them reports that id before any error about the root's type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.til_cpf;
      TextInputLayout cpfInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpfInputLayout == null) {
        break missingId;
      }

      id = R.id.tv_cpf;
      TextView cpfTextView = ViewBindings.findChildViewById(rootView, id);
      if (cpfTextView == null) {
        break missingId;
      }

      // rootView and container receive the same object.
      return new InsertWalletMemberCpfBinding((ConstraintLayout) rootView, continueButton,
          cpfEditText, container, cpfInputLayout, cpfTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
