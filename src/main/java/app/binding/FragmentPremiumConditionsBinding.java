/*
 * Binds the premium conditions fragment layout, a LinearLayout with two condition texts, to typed
 * fields. inflate builds the tree from R.layout.fragment_premium_conditions and passes its root to
 * bind, which finds both texts by id. A missing text ends bind with a NullPointerException naming
 * its id, so a holder never carries a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norsania.norsania.R;

/**
 * Binds R.layout.fragment_premium_conditions.
 */
public final class FragmentPremiumConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstConditionsText;

  @NonNull
  public final TextView secondConditionsText;

  /**
   * Private, so a holder exists only once both lookups in bind have returned views.
   */
  private FragmentPremiumConditionsBinding(@NonNull LinearLayout rootView, @NonNull TextView firstConditionsText, @NonNull TextView secondConditionsText) {
    this.rootView = rootView;
    this.firstConditionsText = firstConditionsText;
    this.secondConditionsText = secondConditionsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout's own LinearLayout and not parent. It is
    // added by hand only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_premium_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumConditionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstConditionsText;
      TextView firstConditionsText = ViewBindings.findChildViewById(rootView, id);
      if (firstConditionsText == null) {
        break missingId;
      }

      id = R.id.secondConditionsText;
      TextView secondConditionsText = ViewBindings.findChildViewById(rootView, id);
      if (secondConditionsText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new FragmentPremiumConditionsBinding((LinearLayout) rootView, firstConditionsText, secondConditionsText);
    }
    // Example: with firstConditionsText present and secondConditionsText absent, id still holds
    // R.id.secondConditionsText after the break, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
