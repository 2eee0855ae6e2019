/*
 * Wraps a layout that consists of a single TextView, so there are no child views to look up;
 * inflate builds it, and bind only checks for null and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norsania.br.R;

public final class ItemWalletJournalReturnButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemWalletJournalReturnButtonBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletJournalReturnButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by an optional addView. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.item_wallet_journal_return_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletJournalReturnButtonBinding bind(@NonNull View rootView) {
    // The only failure checked is a null root, reported with the message rootView. A non-null root
    // that is not a TextView throws a ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemWalletJournalReturnButtonBinding((TextView) rootView);
  }
}
