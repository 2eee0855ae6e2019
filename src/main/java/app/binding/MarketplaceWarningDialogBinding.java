/*
 * Inflates the dialog_marketplace_warning layout and binds several views onto a ConstraintLayout
 * root: two buttons, an icon image, a second ConstraintLayout under ll_icon, title and message
 * texts, and a plain View. Both inflate overloads end in bind. bind checks the seven looked-up ids
 * in the order they are declared and throws on the first one that is absent. rootLayout is not
 * looked up, because it is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsania.br.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MarketplaceWarningDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button finishCartButton;

  @NonNull
  public final Button newCartButton;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ConstraintLayout iconLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View bottomSheetMarkView;

  private MarketplaceWarningDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button finishCartButton, @NonNull Button newCartButton,
      @NonNull ImageView iconImageView, @NonNull ConstraintLayout iconLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView messageView,
      @NonNull TextView titleView, @NonNull View bottomSheetMarkView) {
    this.rootView = rootView;
    this.finishCartButton = finishCartButton;
    this.newCartButton = newCartButton;
    this.iconImageView = iconImageView;
    this.iconLayout = iconLayout;
    this.rootLayout = rootLayout;
    this.messageView = messageView;
    this.titleView = titleView;
    this.bottomSheetMarkView = bottomSheetMarkView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root gets no LayoutParams from a parent and is never attached.
   */
  @NonNull
  public static MarketplaceWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketplaceWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent only supplies LayoutParams, and attaching happens
    // below only on request.
    View root = inflater.inflate(R.layout.dialog_marketplace_warning, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketplaceWarningDialogBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btn_finish_cart;
      Button finishCartButton = ViewBindings.findChildViewById(rootView, id);
      if (finishCartButton == null) {
        break missingId;
      }

      id = R.id.btn_new_cart;
      Button newCartButton = ViewBindings.findChildViewById(rootView, id);
      if (newCartButton == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // The view under ll_icon must itself be a ConstraintLayout. Any other ViewGroup type there
      // throws ClassCastException at this assignment.
      id = R.id.ll_icon;
      ConstraintLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      // rootLayout is the cast root, not a lookup, so it can never trigger the missing-view path.
      // The cast runs only after the first four lookups succeed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_message;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.v_bottomsheet_mark;
      // Declared as a plain View, so any widget under v_bottomsheet_mark passes the type check.
      View bottomSheetMarkView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetMarkView == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same object.
      return new MarketplaceWarningDialogBinding((ConstraintLayout) rootView, finishCartButton,
          newCartButton, iconImageView, iconLayout, rootLayout, messageView, titleView,
          bottomSheetMarkView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
