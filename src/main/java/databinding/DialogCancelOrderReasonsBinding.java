/*
 * Typed fields for the dialog_cancel_order_reasons layout: inflate builds the tree, bind finds the
 * two views by id among the root's children, and the constructor takes them by position.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsania.norsania.R;

/** Holds the views of the dialog_cancel_order_reasons layout: the reasons' radio group and the confirm button. */
public final class DialogCancelOrderReasonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final RadioGroup radioGroup;
  @NonNull public final Button btConfirm;

  /**
   * v[0] must be the view found for R.id.radioGroup and v[1] the one for R.id.btConfirm, following
   * the order of the ids array in bind.
   */
  private DialogCancelOrderReasonsBinding(@NonNull LinearLayout rootView, View[] v) {
    this.rootView = rootView;
    this.radioGroup = (RadioGroup) v[0];
    this.btConfirm = (Button) v[1];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelOrderReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cancel_order_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelOrderReasonsBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.radioGroup, R.id.btConfirm};
    View[] views = new View[ids.length];
    // Stops at the first id with no matching child and throws, naming it: if btConfirm were
    // absent, the radio group would still be found and the error would name btConfirm.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new DialogCancelOrderReasonsBinding((LinearLayout) rootView, views);
  }
}
