/*
 * Binds the registration screen layout to typed final fields, so callers reach each input, toggle,
 * button and the nested third-party sign-in block without doing their own lookups. A caller either
 * inflates the layout through one of the two inflate methods or passes an already inflated root to
 * bind. Both paths end in bind, which resolves every view in a fixed order and constructs the
 * holder only when all of them are present. A missing view stops the lookup and raises a
 * NullPointerException naming its resource, so a holder never exists half-filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norsania.br.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Top element of the inflated layout. It is private and reached only through getRoot, unlike the
   * child views, which are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button becomeAMemberButton;

  @NonNull
  public final CheckBox conditionCheck;

  @NonNull
  public final TextView conditionText;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final TextView genderHelperText;

  @NonNull
  public final MaterialButton manButton;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneTextInputLayout;

  @NonNull
  public final TextInputEditText recommendedCodeEditText;

  @NonNull
  public final TextInputLayout recommendedCodeTextInputLayout;

  @NonNull
  public final TextView recommendedText;

  @NonNull
  public final SwitchCompat recommendedToggleButton;

  @NonNull
  public final ScrollView registerScrollView;

  /**
   * A nested binding rather than a raw view. Its own children are resolved while this holder is
   * built, so they are reachable as thirdPartiesLoginContainer.googleSignin and the like.
   */
  @NonNull
  public final ThirdPartiesLoginContainerBinding thirdPartiesLoginContainer;

  @NonNull
  public final MaterialButton womanButton;

  /**
   * Private, so the only way to get an instance is through bind, which passes each argument only
   * after checking that it is non-null.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button becomeAMemberButton, @NonNull CheckBox conditionCheck,
      @NonNull TextView conditionText, @NonNull TextInputEditText emailEditText,
      @NonNull TextInputLayout emailTextInputLayout, @NonNull TextView genderHelperText,
      @NonNull MaterialButton manButton, @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputLayout passwordTextInputLayout,
      @NonNull TextInputEditText phoneEditText, @NonNull TextInputLayout phoneTextInputLayout,
      @NonNull TextInputEditText recommendedCodeEditText,
      @NonNull TextInputLayout recommendedCodeTextInputLayout,
      @NonNull TextView recommendedText, @NonNull SwitchCompat recommendedToggleButton,
      @NonNull ScrollView registerScrollView,
      @NonNull ThirdPartiesLoginContainerBinding thirdPartiesLoginContainer,
      @NonNull MaterialButton womanButton) {
    this.rootView = rootView;
    this.becomeAMemberButton = becomeAMemberButton;
    this.conditionCheck = conditionCheck;
    this.conditionText = conditionText;
    this.emailEditText = emailEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.genderHelperText = genderHelperText;
    this.manButton = manButton;
    this.passwordEditText = passwordEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.phoneEditText = phoneEditText;
    this.phoneTextInputLayout = phoneTextInputLayout;
    this.recommendedCodeEditText = recommendedCodeEditText;
    this.recommendedCodeTextInputLayout = recommendedCodeTextInputLayout;
    this.recommendedText = recommendedText;
    this.recommendedToggleButton = recommendedToggleButton;
    this.registerScrollView = registerScrollView;
    this.thirdPartiesLoginContainer = thirdPartiesLoginContainer;
    this.womanButton = womanButton;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached layout: it passes no parent and no attach. Without a parent, the
   * root's own layout params are not resolved against any container.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards. The parent can still shape the
    // root's layout params, and the value handed to bind stays the inflated root rather than the
    // parent. A true attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths funnel into bind, so all view checks live in one place.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Labeled block. Any null lookup breaks out past the constructor call to the throw below, so
    // the return is reached only when every lookup has succeeded.
    missingId: {
      // Lookups run in this fixed order, and the first absent view ends the search. If
      // becomeAMemberButton and womanButton were both missing, only becomeAMemberButton would be
      // named.
      id = R.id.becomeAMemberButton;
      Button becomeAMemberButton = ViewBindings.findChildViewById(rootView, id);
      if (becomeAMemberButton == null) {
        break missingId;
      }

      id = R.id.conditionCheck;
      CheckBox conditionCheck = ViewBindings.findChildViewById(rootView, id);
      if (conditionCheck == null) {
        break missingId;
      }

      id = R.id.conditionText;
      TextView conditionText = ViewBindings.findChildViewById(rootView, id);
      if (conditionText == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailTextInputLayout;
      TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.genderHelperText;
      TextView genderHelperText = ViewBindings.findChildViewById(rootView, id);
      if (genderHelperText == null) {
        break missingId;
      }

      id = R.id.manButton;
      MaterialButton manButton = ViewBindings.findChildViewById(rootView, id);
      if (manButton == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordTextInputLayout;
      TextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      TextInputEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phoneTextInputLayout;
      TextInputLayout phoneTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextInputLayout == null) {
        break missingId;
      }

      id = R.id.recommendedCodeEditText;
      TextInputEditText recommendedCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (recommendedCodeEditText == null) {
        break missingId;
      }

      id = R.id.recommendedCodeTextInputLayout;
      TextInputLayout recommendedCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendedCodeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.recommendedText;
      TextView recommendedText = ViewBindings.findChildViewById(rootView, id);
      if (recommendedText == null) {
        break missingId;
      }

      id = R.id.recommendedToggleButton;
      SwitchCompat recommendedToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (recommendedToggleButton == null) {
        break missingId;
      }

      id = R.id.registerScrollView;
      ScrollView registerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (registerScrollView == null) {
        break missingId;
      }

      id = R.id.third_parties_login_container;
      // The included block is first found as a plain View, then handed to its own binding to
      // resolve its children.
      View thirdPartiesLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartiesLoginContainer == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException naming a missing inner view, such as
      // googleSignin. Because it runs before the womanButton lookup, an inner gap is reported even
      // when womanButton is also absent.
      ThirdPartiesLoginContainerBinding binding_thirdPartiesLoginContainer = ThirdPartiesLoginContainerBinding.bind(thirdPartiesLoginContainer);

      id = R.id.womanButton;
      MaterialButton womanButton = ViewBindings.findChildViewById(rootView, id);
      if (womanButton == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other root type fails
      // here with a ClassCastException, and only after every lookup has passed.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, becomeAMemberButton,
          conditionCheck, conditionText, emailEditText, emailTextInputLayout, genderHelperText,
          manButton, passwordEditText, passwordTextInputLayout, phoneEditText,
          phoneTextInputLayout, recommendedCodeEditText, recommendedCodeTextInputLayout,
          recommendedText, recommendedToggleButton, registerScrollView,
          binding_thirdPartiesLoginContainer, womanButton);
    }
    // Reached only through a break. At that point id still holds the resource of the failed
    // lookup, which getResourceName turns into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
