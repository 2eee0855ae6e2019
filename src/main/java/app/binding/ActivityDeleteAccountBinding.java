/*
 * Binds the delete-account screen's layout to typed fields. inflate builds the view tree from
 * R.layout.activity_delete_account and hands its root to bind, which looks up each required child
 * by id and builds the holder only when all ten are found. A missing child stops bind with a
 * NullPointerException naming that id, so a layout edit that drops or renames a view fails at the
 * first bind. The fields are final and set once, so a holder always refers to the views of the one
 * tree it was bound from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.norsania.br.R;

/**
 * Holds the views of the activity_delete_account layout: the eight reason checks, the comment and
 * the delete button.
 */
public final class ActivityDeleteAccountBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. Its type is the cast target in bind, so the layout's
   * root has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind looks up the eight reason boxes from first to eighth, and that order decides which id a
   * failure reports when several are missing.
   */
  @NonNull
  public final CheckBox firstReasonCheck;

  @NonNull
  public final CheckBox secondReasonCheck;

  @NonNull
  public final CheckBox thirdReasonCheck;

  @NonNull
  public final CheckBox fourthReasonCheck;

  @NonNull
  public final CheckBox fifthReasonCheck;

  @NonNull
  public final CheckBox sixthReasonCheck;

  @NonNull
  public final CheckBox seventhReasonCheck;

  @NonNull
  public final CheckBox eighthReasonCheck;

  @NonNull
  public final TextInputLayout commentInputLayout;

  @NonNull
  public final Button deleteButton;

  /**
   * Private, so that only bind creates a holder, after every lookup has returned non-null; this is
   * what makes the NonNull marks on the fields hold.
   */
  private ActivityDeleteAccountBinding(@NonNull LinearLayout rootView, @NonNull CheckBox firstReasonCheck, @NonNull CheckBox secondReasonCheck, @NonNull CheckBox thirdReasonCheck, @NonNull CheckBox fourthReasonCheck, @NonNull CheckBox fifthReasonCheck, @NonNull CheckBox sixthReasonCheck, @NonNull CheckBox seventhReasonCheck, @NonNull CheckBox eighthReasonCheck, @NonNull TextInputLayout commentInputLayout, @NonNull Button deleteButton) {
    this.rootView = rootView;
    this.firstReasonCheck = firstReasonCheck;
    this.secondReasonCheck = secondReasonCheck;
    this.thirdReasonCheck = thirdReasonCheck;
    this.fourthReasonCheck = fourthReasonCheck;
    this.fifthReasonCheck = fifthReasonCheck;
    this.sixthReasonCheck = sixthReasonCheck;
    this.seventhReasonCheck = seventhReasonCheck;
    this.eighthReasonCheck = eighthReasonCheck;
    this.commentInputLayout = commentInputLayout;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for its layout params, with attachToRoot false, so the returned view
    // is the layout's own root, not parent; it is then added by hand. With attachToParent true the
    // parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to one error path. id is set before each
    // lookup, so after a break it holds the id of the view that was not found.
    missingId: {
      id = R.id.firstReasonCheck;
      CheckBox firstReasonCheck = ViewBindings.findChildViewById(rootView, id);
      if (firstReasonCheck == null) {
        break missingId;
      }
      id = R.id.secondReasonCheck;
      CheckBox secondReasonCheck = ViewBindings.findChildViewById(rootView, id);
      if (secondReasonCheck == null) {
        break missingId;
      }
      // Example: if the layout had no thirdReasonCheck, the first two lookups return views, id is
      // R.id.thirdReasonCheck when the break runs, and the exception message ends with that id's
      // resource name.
      id = R.id.thirdReasonCheck;
      CheckBox thirdReasonCheck = ViewBindings.findChildViewById(rootView, id);
      if (thirdReasonCheck == null) {
        break missingId;
      }
      id = R.id.fourthReasonCheck;
      CheckBox fourthReasonCheck = ViewBindings.findChildViewById(rootView, id);
      if (fourthReasonCheck == null) {
        break missingId;
      }
      id = R.id.fifthReasonCheck;
      CheckBox fifthReasonCheck = ViewBindings.findChildViewById(rootView, id);
      if (fifthReasonCheck == null) {
        break missingId;
      }
      id = R.id.sixthReasonCheck;
      CheckBox sixthReasonCheck = ViewBindings.findChildViewById(rootView, id);
      if (sixthReasonCheck == null) {
        break missingId;
      }
      id = R.id.seventhReasonCheck;
      CheckBox seventhReasonCheck = ViewBindings.findChildViewById(rootView, id);
      if (seventhReasonCheck == null) {
        break missingId;
      }
      id = R.id.eighthReasonCheck;
      CheckBox eighthReasonCheck = ViewBindings.findChildViewById(rootView, id);
      if (eighthReasonCheck == null) {
        break missingId;
      }
      id = R.id.commentInputLayout;
      TextInputLayout commentInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentInputLayout == null) {
        break missingId;
      }
      id = R.id.deleteButton;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }
      return new ActivityDeleteAccountBinding((LinearLayout) rootView, firstReasonCheck, secondReasonCheck, thirdReasonCheck, fourthReasonCheck, fifthReasonCheck, sixthReasonCheck, seventhReasonCheck, eighthReasonCheck, commentInputLayout, deleteButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
