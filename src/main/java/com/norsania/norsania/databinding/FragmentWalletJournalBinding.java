/*
 * Holds the views of the wallet journal layout: a swipe-to-refresh container, the journal list,
 * the wallet amount text and an error text. The inflate() overloads create the layout and call
 * bind(). bind() looks the four ids up in order and leaves a labelled block at the first one
 * missing, so that its resource name can be thrown. A successful bind casts the root to
 * FrameLayout.
 */
package com.norsania.norsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norsania.norsania.R;

/**
 * Binds R.layout.fragment_wallet_journal.
 */
public final class FragmentWalletJournalBinding implements ViewBinding {
  /**
   * getRoot() returns this typed as FrameLayout, so callers can use frame-specific API without
   * casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView journalList;

  /**
   * A SwipeRefreshLayout. The pull gesture and the refreshing indicator are driven through this
   * reference, while the list is bound separately as journalList.
   */
  @NonNull
  public final SwipeRefreshLayout ledgerRefresh;

  @NonNull
  public final TextView walletAmount;

  /**
   * Bound like the other views; it is a required view, even though its content depends on the
   * screen's state.
   */
  @NonNull
  public final TextView errorView;

  private FragmentWalletJournalBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView journalList, @NonNull SwipeRefreshLayout ledgerRefresh, @NonNull TextView walletAmount, @NonNull TextView errorView) {
    this.rootView = rootView;
    this.journalList = journalList;
    this.ledgerRefresh = ledgerRefresh;
    this.walletAmount = walletAmount;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletJournalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller must add the returned root to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its LayoutParams here. Attaching happens in the explicit addView when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wallet_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletJournalBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the labelled block knows which
    // view failed.
    int id;
    missingId: {
      // The lookups run in this order, and the first miss wins. If both journalList and errorView
      // are absent, only journalList is named.
      id = R.id.journalList;
      RecyclerView journalList = ViewBindings.findChildViewById(rootView, id);
      if (journalList == null) {
        break missingId;
      }

      id = R.id.ledgerRefresh;
      SwipeRefreshLayout ledgerRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ledgerRefresh == null) {
        break missingId;
      }

      id = R.id.walletAmount;
      TextView walletAmount = ViewBindings.findChildViewById(rootView, id);
      if (walletAmount == null) {
        break missingId;
      }

      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // Reached only after all four views are found. The cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new FragmentWalletJournalBinding((FrameLayout) rootView, journalList, ledgerRefresh, walletAmount, errorView);
    }
    // The message carries the full resource name, for example
    // "com.norsania.norsania:id/walletAmount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
