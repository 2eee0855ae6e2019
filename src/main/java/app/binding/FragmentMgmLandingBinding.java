/*
 * Binds the fragment_mgm_landing layout: a ConstraintLayout root with a background image, a
 * button, a separator view and three text views. Both inflate overloads end in bind, which looks
 * up six ids in declaration order and throws a NullPointerException naming the first one missing.
 * Callers read the public final fields directly; bind is the only way to build an instance.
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

public final class FragmentMgmLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundMgmView;

  @NonNull
  public final Button buttonMgmIWantToEarn;

  /**
   * Stored as a plain View because bind takes it without a cast, so the layout may use any view
   * class for this id.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView textViewMgmExplanationText;

  @NonNull
  public final TextView textViewMgmExplanationTitle;

  /**
   * bind casts the view with id viewSetConditions to TextView, so the layout must use a TextView
   * or a subclass there.
   */
  @NonNull
  public final TextView viewSetConditions;

  private FragmentMgmLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundMgmView, @NonNull Button buttonMgmIWantToEarn,
      @NonNull View separatorView, @NonNull TextView textViewMgmExplanationText,
      @NonNull TextView textViewMgmExplanationTitle, @NonNull TextView viewSetConditions) {
    this.rootView = rootView;
    this.backgroundMgmView = backgroundMgmView;
    this.buttonMgmIWantToEarn = buttonMgmIWantToEarn;
    this.separatorView = separatorView;
    this.textViewMgmExplanationText = textViewMgmExplanationText;
    this.textViewMgmExplanationTitle = textViewMgmExplanationTitle;
    this.viewSetConditions = viewSetConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMgmLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMgmLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does. A true attachToParent with a null parent fails
    // there with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mgm_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMgmLandingBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check lands after the block with id still set to the lookup that failed.
    // For example, a missing separatorView reports R.id.separatorView.
    missingId: {
      id = R.id.backgroundMgmView;
      ImageView backgroundMgmView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundMgmView == null) {
        break missingId;
      }

      id = R.id.buttonMgmIWantToEarn;
      Button buttonMgmIWantToEarn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonMgmIWantToEarn == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.textViewMgmExplanationText;
      TextView textViewMgmExplanationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewMgmExplanationText == null) {
        break missingId;
      }

      id = R.id.textViewMgmExplanationTitle;
      TextView textViewMgmExplanationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewMgmExplanationTitle == null) {
        break missingId;
      }

      id = R.id.viewSetConditions;
      TextView viewSetConditions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewSetConditions == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root cast to ConstraintLayout happens
      // here.
      return new FragmentMgmLandingBinding((ConstraintLayout) rootView, backgroundMgmView,
          buttonMgmIWantToEarn, separatorView, textViewMgmExplanationText,
          textViewMgmExplanationTitle, viewSetConditions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
