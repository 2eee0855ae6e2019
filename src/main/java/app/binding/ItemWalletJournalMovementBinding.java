/*
 * Binds a wallet movement row layout: an inner info container and three texts under a
 * ConstraintLayout root. The three-argument inflate builds the row and passes it to bind. bind
 * resolves the children in a fixed order and constructs the holder only when all four are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsania.br.R;

public final class ItemWalletJournalMovementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found by the id cl_info_container, not the root itself, so it is a different object
   * from getRoot(). The lookup's generic return lets it be typed as ConstraintLayout directly.
   */
  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final TextView walletJournalAmount;

  @NonNull
  public final TextView walletJournalDate;

  @NonNull
  public final TextView walletJournalTitle;

  private ItemWalletJournalMovementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout infoContainer, @NonNull TextView walletJournalAmount,
      @NonNull TextView walletJournalDate, @NonNull TextView walletJournalTitle) {
    this.rootView = rootView;
    this.infoContainer = infoContainer;
    this.walletJournalAmount = walletJournalAmount;
    this.walletJournalDate = walletJournalDate;
    this.walletJournalTitle = walletJournalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletJournalMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards only on request. Passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_wallet_journal_movement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletJournalMovementBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked first, then amount, date and title in that order. The first absent view is the one
      // named in the exception.
      id = R.id.cl_info_container;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.tv_wallet_journal_amount;
      TextView walletJournalAmount = ViewBindings.findChildViewById(rootView, id);
      if (walletJournalAmount == null) {
        break missingId;
      }

      id = R.id.tv_wallet_journal_date;
      TextView walletJournalDate = ViewBindings.findChildViewById(rootView, id);
      if (walletJournalDate == null) {
        break missingId;
      }

      id = R.id.tv_wallet_journal_title;
      TextView walletJournalTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletJournalTitle == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a ConstraintLayout; any other type
      // fails with a ClassCastException.
      return new ItemWalletJournalMovementBinding((ConstraintLayout) rootView, infoContainer,
          walletJournalAmount, walletJournalDate, walletJournalTitle);
    }
    // id holds the lookup that failed, as the break leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
