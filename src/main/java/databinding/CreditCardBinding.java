/*
 * Gives typed access to the nine views of the credit_card layout, so callers need no findViewById.
 * inflate builds the view tree and hands its root to bind. bind looks up each id among the root's
 * children and fails on the first one that is absent. The found views go to the private
 * constructor by position, and getRoot returns the LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsania.norsania.R;

/**
 * Holds the views of the credit_card layout: the card fields and the spinners behind the card
 * type, month and year fields.
 */
public final class CreditCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final TextView cardTypeText;
  @NonNull public final Spinner cardTypeSpinner;
  @NonNull public final EditText numberEditor;
  @NonNull public final EditText holderEditor;
  @NonNull public final TextView monthText;
  @NonNull public final Spinner monthSpinner;
  @NonNull public final TextView yearText;
  @NonNull public final Spinner yearSpinner;
  @NonNull public final EditText cvvEditor;

  /**
   * Takes the views in the order of the id array in bind: v[2] is the view found for
   * R.id.numberEditor. Reordering one list without the other puts views into the wrong fields or
   * fails the cast.
   */
  private CreditCardBinding(@NonNull LinearLayout rootView, View[] v) {
    this.rootView = rootView;
    this.cardTypeText = (TextView) v[0];
    this.cardTypeSpinner = (Spinner) v[1];
    this.numberEditor = (EditText) v[2];
    this.holderEditor = (EditText) v[3];
    this.monthText = (TextView) v[4];
    this.monthSpinner = (Spinner) v[5];
    this.yearText = (TextView) v[6];
    this.yearSpinner = (Spinner) v[7];
    this.cvvEditor = (EditText) v[8];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, while the
    // parent still supplies its layout params; the root is added by hand only when asked.
    View root = inflater.inflate(R.layout.credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.cardTypeText, R.id.cardTypeSpinner, R.id.numberEditor, R.id.holderEditor, R.id.monthText,
        R.id.monthSpinner, R.id.yearText, R.id.yearSpinner, R.id.cvvEditor};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new CreditCardBinding((LinearLayout) rootView, views);
  }
}
