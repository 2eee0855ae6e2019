/*
 * Binds the third-party sign-in block: two divider views, two sign-in buttons and a text under a
 * ConstraintLayout. It offers bind but no inflate, so it is built from a view that already sits in
 * a larger tree. ActivityRegisterBinding does exactly that with the included view it finds by id.
 * bind resolves each child in order and throws a NullPointerException naming the first missing
 * one.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsania.br.R;

public final class ThirdPartiesLoginContainerBinding implements ViewBinding {
  /**
   * The included block's own top view, not the screen's root. getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final Button facebookSignin;

  @NonNull
  public final Button googleSignin;

  @NonNull
  public final TextView text;

  private ThirdPartiesLoginContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerLeft, @NonNull View dividerRight, @NonNull Button facebookSignin,
      @NonNull Button googleSignin, @NonNull TextView text) {
    this.rootView = rootView;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.facebookSignin = facebookSignin;
    this.googleSignin = googleSignin;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Receives the included view itself as rootView, so the ids below are searched beneath it and
   * not in the enclosing screen.
   */
  @NonNull
  public static ThirdPartiesLoginContainerBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Order is dividerLeft, dividerRight, facebookSignin, googleSignin, text. Only the first
    // absent id is reported.
    missingId: {
      id = R.id.dividerLeft;
      View dividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft == null) {
        break missingId;
      }

      id = R.id.dividerRight;
      View dividerRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerRight == null) {
        break missingId;
      }

      id = R.id.facebookSignin;
      Button facebookSignin = ViewBindings.findChildViewById(rootView, id);
      if (facebookSignin == null) {
        break missingId;
      }

      id = R.id.googleSignin;
      Button googleSignin = ViewBindings.findChildViewById(rootView, id);
      if (googleSignin == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The included block's top element must be a ConstraintLayout, or this cast throws a
      // ClassCastException.
      return new ThirdPartiesLoginContainerBinding((ConstraintLayout) rootView, dividerLeft,
          dividerRight, facebookSignin, googleSignin, text);
    }
    // The exception also propagates out of the enclosing binding's bind. A missing googleSignin
    // therefore surfaces while the register screen itself is being bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
