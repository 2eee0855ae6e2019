/*
 * Inflates the dialog_favorite_brands layout and binds two buttons, four text views and two
 * ConstraintLayout Group widgets onto a ConstraintLayout root. Both inflate overloads end in bind.
 * A layout lacking any of the eight looked-up ids therefore fails at inflation time, not when a
 * field is first read. The root is exposed twice, through getRoot and through the container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.norsania.br.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GarlaLorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button deleteCancelButton;

  @NonNull
  public final Button deleteConfirmButton;

  @NonNull
  public final TextView deleteMessageView;

  @NonNull
  public final TextView deleteTitleView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Group deleteGroup;

  @NonNull
  public final Group successGroup;

  @NonNull
  public final TextView successMessageView;

  @NonNull
  public final TextView successTitleView;

  private GarlaLorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button deleteCancelButton, @NonNull Button deleteConfirmButton,
      @NonNull TextView deleteMessageView, @NonNull TextView deleteTitleView,
      @NonNull ConstraintLayout container, @NonNull Group deleteGroup,
      @NonNull Group successGroup, @NonNull TextView successMessageView,
      @NonNull TextView successTitleView) {
    this.rootView = rootView;
    this.deleteCancelButton = deleteCancelButton;
    this.deleteConfirmButton = deleteConfirmButton;
    this.deleteMessageView = deleteMessageView;
    this.deleteTitleView = deleteTitleView;
    this.container = container;
    this.deleteGroup = deleteGroup;
    this.successGroup = successGroup;
    this.successMessageView = successMessageView;
    this.successTitleView = successTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root has no parent from which to build LayoutParams, and
   * it is never attached.
   */
  @NonNull
  public static GarlaLorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarlaLorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent still lets the inflater build LayoutParams
    // from the root's layout attributes, and attachment happens below only when it is asked for.
    View root = inflater.inflate(R.layout.dialog_favorite_brands, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarlaLorDialogBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.delete_button_cancel;
      Button deleteCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteCancelButton == null) {
        break missingId;
      }

      id = R.id.delete_button_confirm;
      Button deleteConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteConfirmButton == null) {
        break missingId;
      }

      id = R.id.delete_message;
      TextView deleteMessageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteMessageView == null) {
        break missingId;
      }

      id = R.id.delete_title;
      TextView deleteTitleView = ViewBindings.findChildViewById(rootView, id);
      if (deleteTitleView == null) {
        break missingId;
      }

      // container is the root itself, cast rather than looked up. The cast runs only after the
      // four delete lookups succeed, so a layout missing one of those reports that id before any
      // error about the root's type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.group_delete;
      Group deleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (deleteGroup == null) {
        break missingId;
      }

      id = R.id.group_success;
      Group successGroup = ViewBindings.findChildViewById(rootView, id);
      if (successGroup == null) {
        break missingId;
      }

      id = R.id.success_message;
      TextView successMessageView = ViewBindings.findChildViewById(rootView, id);
      if (successMessageView == null) {
        break missingId;
      }

      id = R.id.success_title;
      TextView successTitleView = ViewBindings.findChildViewById(rootView, id);
      if (successTitleView == null) {
        break missingId;
      }

      // The root is cast a second time here, so container and getRoot return the same object.
      return new GarlaLorDialogBinding((ConstraintLayout) rootView, deleteCancelButton,
          deleteConfirmButton, deleteMessageView, deleteTitleView, container, deleteGroup,
          successGroup, successMessageView, successTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
