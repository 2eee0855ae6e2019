/*
 * inflate requires a parent because this layout's views are merged into it. bind then runs on that
 * parent, so getRoot returns it and the hint and option labels are found among its children.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norsania.norsania.R;

/**
 * Binds R.layout.options_selector, a merge layout inflated into its parent, which is the root.
 */
public final class OptionsSelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView hintLabelView;

  @NonNull
  public final TextView optionLabelView;

  private OptionsSelectorBinding(@NonNull View rootView, @NonNull TextView hintLabelView, @NonNull TextView optionLabelView) {
    this.rootView = rootView;
    this.hintLabelView = hintLabelView;
    this.optionLabelView = optionLabelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsSelectorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the merged views to the parent itself, so there is no
    // separate addView step here.
    inflater.inflate(R.layout.options_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static OptionsSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hintLabelView;
      TextView hintLabelView = ViewBindings.findChildViewById(rootView, id);
      if (hintLabelView == null) {
        break missingId;
      }

      id = R.id.optionLabelView;
      TextView optionLabelView = ViewBindings.findChildViewById(rootView, id);
      if (optionLabelView == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, because it is whatever parent the views
      // were merged into.
      return new OptionsSelectorBinding(rootView, hintLabelView, optionLabelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
