/*
 * Builds the dialog_return_order_detail layout through inflate, with or without a parent. bind
 * looks up the list, the message and the two buttons among the root's children, and the
 * constructor assigns them by position, so the ids array and the constructor's indexes must stay
 * in the same order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsania.norsania.R;

/** Holds the views of the dialog_return_order_detail layout: the returns list, message, request-return and confirm buttons. */
public final class DialogReturnOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final RecyclerView rvReturnsType;
  @NonNull public final TextView returnMessageView;
  @NonNull public final Button returnsButton;
  @NonNull public final Button btReturn;

  /**
   * The casts run only after every id has matched; a view of another type at an index fails here
   * with ClassCastException rather than with the missing-view exception.
   */
  private DialogReturnOrderDetailBinding(@NonNull LinearLayout rootView, View[] v) {
    this.rootView = rootView;
    this.rvReturnsType = (RecyclerView) v[0];
    this.returnMessageView = (TextView) v[1];
    this.returnsButton = (Button) v[2];
    this.btReturn = (Button) v[3];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReturnOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root without layout params from one, and attachToParent
    // false keeps addView from running on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReturnOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_return_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReturnOrderDetailBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.rvReturnsType, R.id.returnMessageView, R.id.returnsButton, R.id.btReturn};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new DialogReturnOrderDetailBinding((LinearLayout) rootView, views);
  }
}
