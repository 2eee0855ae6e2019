/*
 * Holds the views of the wallet return-money form: four text views for the amounts and messages,
 * six input fields each paired with its TextInputLayout, and a send button, all inside a
 * ScrollView root. The inflate() overloads create the layout and call bind(). bind() looks up
 * seventeen ids in a fixed order inside a labelled block. The first id that is absent leaves the
 * block, and its resource name goes into a NullPointerException. When all are found, the private
 * constructor stores them in final public fields that callers read directly.
 */
package com.norsania.norsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norsania.norsania.R;

/**
 * Binds R.layout.fragment_wallet_return_money.
 */
public final class FragmentWalletReturnMoneyBinding implements ViewBinding {
  /**
   * The whole form sits in this ScrollView, so long content and the keyboard can push the send
   * button off screen without clipping it. getRoot() returns it with its real type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The four text views up to totalAmountView show information only. They take no input and are
   * bound so the screen can fill in their text.
   */
  @NonNull
  public final TextView returnTransactionView;

  @NonNull
  public final TextView returnVirtualView;

  @NonNull
  public final TextView tvVoucherMessage;

  @NonNull
  public final TextView totalAmountView;

  /**
   * Each til field is the container of the et field declared after it. Errors and hints are
   * usually set on the container, and the typed text is read from the edit text.
   */
  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputLayout tilSurnames;

  @NonNull
  public final TextInputEditText etSurnames;

  @NonNull
  public final TextInputLayout tilBank;

  @NonNull
  public final TextInputEditText etBank;

  @NonNull
  public final TextInputLayout tilAgency;

  @NonNull
  public final TextInputEditText etAgency;

  @NonNull
  public final TextInputLayout tilAccount;

  @NonNull
  public final TextInputEditText etAccount;

  /**
   * tilCpf and etCpf follow the same container-and-field pattern as the other pairs and are
   * required like them.
   */
  @NonNull
  public final TextInputLayout tilCpf;

  @NonNull
  public final TextInputEditText etCpf;

  /**
   * The only button in the binding. Reading the six et fields when it is pressed is left to the
   * screen that owns this binding.
   */
  @NonNull
  public final Button sendButton;

  /**
   * The argument order must match the call at the end of bind(). Every parameter is a TextView,
   * TextInputLayout or TextInputEditText, so the compiler catches a type mix-up but not two
   * swapped views of the same type.
   */
  private FragmentWalletReturnMoneyBinding(@NonNull ScrollView rootView, @NonNull TextView returnTransactionView, @NonNull TextView returnVirtualView, @NonNull TextView tvVoucherMessage, @NonNull TextView totalAmountView, @NonNull TextInputLayout tilName, @NonNull TextInputEditText etName, @NonNull TextInputLayout tilSurnames, @NonNull TextInputEditText etSurnames, @NonNull TextInputLayout tilBank, @NonNull TextInputEditText etBank, @NonNull TextInputLayout tilAgency, @NonNull TextInputEditText etAgency, @NonNull TextInputLayout tilAccount, @NonNull TextInputEditText etAccount, @NonNull TextInputLayout tilCpf, @NonNull TextInputEditText etCpf, @NonNull Button sendButton) {
    this.rootView = rootView;
    this.returnTransactionView = returnTransactionView;
    this.returnVirtualView = returnVirtualView;
    this.tvVoucherMessage = tvVoucherMessage;
    this.totalAmountView = totalAmountView;
    this.tilName = tilName;
    this.etName = etName;
    this.tilSurnames = tilSurnames;
    this.etSurnames = etSurnames;
    this.tilBank = tilBank;
    this.etBank = etBank;
    this.tilAgency = tilAgency;
    this.etAgency = etAgency;
    this.tilAccount = tilAccount;
    this.etAccount = etAccount;
    this.tilCpf = tilCpf;
    this.etCpf = etCpf;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletReturnMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller must add getRoot() to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletReturnMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only supplies LayoutParams. The addView below does the
    // attaching when the flag is set, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wallet_return_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletReturnMoneyBinding bind(@NonNull View rootView) {
    // Set before every lookup. After a break it holds the id that failed, which the code after the
    // block needs in order to name it.
    int id;
    missingId: {
      // The checks go in the layout's reading order: the text views first, then each input pair,
      // then the button. If several ids are missing, the earliest in this order is the one
      // reported.
      id = R.id.returnTransactionView;
      TextView returnTransactionView = ViewBindings.findChildViewById(rootView, id);
      if (returnTransactionView == null) {
        break missingId;
      }

      id = R.id.returnVirtualView;
      TextView returnVirtualView = ViewBindings.findChildViewById(rootView, id);
      if (returnVirtualView == null) {
        break missingId;
      }

      id = R.id.tvVoucherMessage;
      TextView tvVoucherMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherMessage == null) {
        break missingId;
      }

      id = R.id.totalAmountView;
      TextView totalAmountView = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountView == null) {
        break missingId;
      }

      // The container is checked before its field in every pair. If tilName and etName are both
      // absent, the message names tilName.
      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tilSurnames;
      TextInputLayout tilSurnames = ViewBindings.findChildViewById(rootView, id);
      if (tilSurnames == null) {
        break missingId;
      }

      id = R.id.etSurnames;
      TextInputEditText etSurnames = ViewBindings.findChildViewById(rootView, id);
      if (etSurnames == null) {
        break missingId;
      }

      id = R.id.tilBank;
      TextInputLayout tilBank = ViewBindings.findChildViewById(rootView, id);
      if (tilBank == null) {
        break missingId;
      }

      id = R.id.etBank;
      TextInputEditText etBank = ViewBindings.findChildViewById(rootView, id);
      if (etBank == null) {
        break missingId;
      }

      id = R.id.tilAgency;
      TextInputLayout tilAgency = ViewBindings.findChildViewById(rootView, id);
      if (tilAgency == null) {
        break missingId;
      }

      id = R.id.etAgency;
      TextInputEditText etAgency = ViewBindings.findChildViewById(rootView, id);
      if (etAgency == null) {
        break missingId;
      }

      id = R.id.tilAccount;
      TextInputLayout tilAccount = ViewBindings.findChildViewById(rootView, id);
      if (tilAccount == null) {
        break missingId;
      }

      id = R.id.etAccount;
      TextInputEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.tilCpf;
      TextInputLayout tilCpf = ViewBindings.findChildViewById(rootView, id);
      if (tilCpf == null) {
        break missingId;
      }

      id = R.id.etCpf;
      TextInputEditText etCpf = ViewBindings.findChildViewById(rootView, id);
      if (etCpf == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all seventeen views exist under the root.
      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The cast to ScrollView throws ClassCastException if the layout root has another type.
      return new FragmentWalletReturnMoneyBinding((ScrollView) rootView, returnTransactionView, returnVirtualView, tvVoucherMessage, totalAmountView, tilName, etName, tilSurnames, etSurnames, tilBank, etBank, tilAgency, etAgency, tilAccount, etAccount, tilCpf, etCpf, sendButton);
    }
    // getResourceName gives "package:type/name", for example "com.norsania.norsania:id/etAgency"
    // when that field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
