/*
 * Binds the installments layout with an array instead of one labelled-block check per view. bind()
 * walks a fixed list of six ids, finds each view under the root and throws on the first one
 * missing. It then passes the array to the private constructor, which casts each slot to its
 * field's type by position. The id list in bind() and the indexes in the constructor must stay in
 * the same order. Adding a view means changing both places.
 */
package com.norsania.norsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsania.norsania.R;

/**
 * Holds the views of the installments_view layout: the installment spinner and its notes.
 */
public final class InstallmentsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The spinner from which an installment option is picked. Slot 0 of the views array is cast to
   * Spinner.
   */
  @NonNull public final Spinner checkoutInstallments;
  @NonNull public final TextView checkoutInstallmentsTextEnterCard;
  @NonNull public final TextView checkoutInstallmentsTextAdvert;
  @NonNull public final TextView checkoutInstallmentsNoteText;
  /**
   * Kept as a plain View, so the layout may use any view type for this container without a cast
   * failing.
   */
  @NonNull public final View totalWithImpostContainer;
  @NonNull public final TextView totalWithImpost;

  /**
   * v must hold at least six views in bind()'s id order. Each cast throws ClassCastException if
   * the layout's view at that position has a different type, for example if slot 3 were not a
   * TextView.
   */
  private InstallmentsViewBinding(@NonNull LinearLayout rootView, View[] v) {
    this.rootView = rootView;
    this.checkoutInstallments = (Spinner) v[0];
    this.checkoutInstallmentsTextEnterCard = (TextView) v[1];
    this.checkoutInstallmentsTextAdvert = (TextView) v[2];
    this.checkoutInstallmentsNoteText = (TextView) v[3];
    this.totalWithImpostContainer = v[4];
    this.totalWithImpost = (TextView) v[5];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallmentsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallmentsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides LayoutParams only. The addView below attaches, and that needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.installments_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallmentsViewBinding bind(@NonNull View rootView) {
    // The order here defines the array slots the constructor reads: index 0 is the spinner, index
    // 4 the container and index 5 the total.
    int[] ids = {R.id.checkoutInstallments, R.id.checkoutInstallmentsTextEnterCard,
        R.id.checkoutInstallmentsTextAdvert, R.id.checkoutInstallmentsNoteText, R.id.totalWithImpostContainer,
        R.id.totalWithImpost};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // The loop stops at the first miss. For example, if checkoutInstallmentsNoteText is absent,
      // slots 0 to 2 are filled, i is 3 when the check fails, and the later ids are never
      // searched.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // The message carries the full resource name of the missing id, for example
        // "com.norsania.norsania:id/totalWithImpost".
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Reached only with all six slots non-null. The cast throws if the layout root is not a
    // LinearLayout.
    return new InstallmentsViewBinding((LinearLayout) rootView, views);
  }
}
