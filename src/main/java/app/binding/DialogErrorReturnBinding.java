/*
 * Gives typed access to the three buttons of an error dialog layout whose top element is a
 * LinearLayout. Both inflate methods build the view tree and pass it to bind. bind resolves close,
 * help and retry in that order and constructs the holder only when all three exist; otherwise it
 * throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsania.br.R;

public final class DialogErrorReturnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeView;

  @NonNull
  public final Button helpView;

  @NonNull
  public final Button retryView;

  /**
   * Private, so instances come only from bind, after all three buttons have been found.
   */
  private DialogErrorReturnBinding(@NonNull LinearLayout rootView, @NonNull Button closeView,
      @NonNull Button helpView, @NonNull Button retryView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.helpView = helpView;
    this.retryView = retryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand when requested, so the root passed on is always the
    // dialog layout itself. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_error_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorReturnBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // If both helpView and retryView are absent, the exception names helpView, because it is
    // checked first.
    missingId: {
      id = R.id.closeView;
      Button closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.helpView;
      Button helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.retryView;
      Button retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise it throws a
      // ClassCastException.
      return new DialogErrorReturnBinding((LinearLayout) rootView, closeView, helpView, retryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
