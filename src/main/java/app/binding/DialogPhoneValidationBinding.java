/*
 * Holds typed references to the views of the dialog_phone_validation layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree from the layout
 * resource and hands the root to bind. bind looks up each required child by id in a fixed order
 * and passes them all to the private constructor. It stops at the first id it cannot find and
 * throws a NullPointerException naming that id, so a binding object only exists with every field
 * filled. The root must be a ConstraintLayout, because bind casts it and also exposes it a second
 * time as contentLayout.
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
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norsania.br.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPhoneValidationBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as contentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final Button buttonUpdate;

  @NonNull
  public final ImageView close;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot() refer
   * to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * ConstraintLayout Group helpers: setting visibility on a Group applies it to each view the
   * Group references in the layout, which lets a caller switch whole sets of views together.
   */
  @NonNull
  public final Group groupSmsStep;

  @NonNull
  public final Group groupStepPhone;

  @NonNull
  public final Group groupStepSuccess;

  @NonNull
  public final ImageView iconPhoneStep1;

  @NonNull
  public final ImageView iconPhoneStep2;

  @NonNull
  public final LottieAnimationView iconSuccess;

  @NonNull
  public final TextInputLayout inputPhone;

  @NonNull
  public final TextInputLayout inputSms;

  /**
   * Typed only as View because bind takes it without a cast, so any view class with this id is
   * accepted.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final TextInputEditText otpEditText;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final Button textAlterPhone;

  @NonNull
  public final Button textResendTimer;

  @NonNull
  public final TextView textSentCode;

  @NonNull
  public final TextView textSuccess;

  @NonNull
  public final TextView titleStep1;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogPhoneValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonConfirm, @NonNull Button buttonUpdate, @NonNull ImageView close,
      @NonNull ConstraintLayout contentLayout, @NonNull Group groupSmsStep,
      @NonNull Group groupStepPhone, @NonNull Group groupStepSuccess,
      @NonNull ImageView iconPhoneStep1, @NonNull ImageView iconPhoneStep2,
      @NonNull LottieAnimationView iconSuccess, @NonNull TextInputLayout inputPhone,
      @NonNull TextInputLayout inputSms, @NonNull View loading,
      @NonNull TextInputEditText otpEditText, @NonNull TextInputEditText phoneEditText,
      @NonNull Button textAlterPhone, @NonNull Button textResendTimer,
      @NonNull TextView textSentCode, @NonNull TextView textSuccess, @NonNull TextView titleStep1) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.buttonUpdate = buttonUpdate;
    this.close = close;
    this.contentLayout = contentLayout;
    this.groupSmsStep = groupSmsStep;
    this.groupStepPhone = groupStepPhone;
    this.groupStepSuccess = groupStepSuccess;
    this.iconPhoneStep1 = iconPhoneStep1;
    this.iconPhoneStep2 = iconPhoneStep2;
    this.iconSuccess = iconSuccess;
    this.inputPhone = inputPhone;
    this.inputSms = inputSms;
    this.loading = loading;
    this.otpEditText = otpEditText;
    this.phoneEditText = phoneEditText;
    this.textAlterPhone = textAlterPhone;
    this.textResendTimer = textResendTimer;
    this.textSentCode = textSentCode;
    this.textSuccess = textSuccess;
    this.titleStep1 = titleStep1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; use the
    // three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches separately below, so the parent is used only to build
    // layout params. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_phone_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneValidationBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that was just
    // tried, so the code after the block names the first missing view. For example, if close is
    // absent, id equals R.id.close when control reaches getResourceName.
    missingId: {
      id = R.id.button_confirm;
      // findChildViewById searches the root's descendants and skips the root itself. The cast
      // throws ClassCastException if the view with this id is of another type.
      Button buttonConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.button_update;
      Button buttonUpdate = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is reused, so this cast fails with
      // ClassCastException when the layout's root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.group_sms_step;
      Group groupSmsStep = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupSmsStep == null) {
        break missingId;
      }

      id = R.id.group_step_phone;
      Group groupStepPhone = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupStepPhone == null) {
        break missingId;
      }

      id = R.id.group_step_success;
      Group groupStepSuccess = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupStepSuccess == null) {
        break missingId;
      }

      id = R.id.icon_phone_step1;
      ImageView iconPhoneStep1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconPhoneStep1 == null) {
        break missingId;
      }

      id = R.id.icon_phone_step2;
      ImageView iconPhoneStep2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconPhoneStep2 == null) {
        break missingId;
      }

      id = R.id.icon_success;
      LottieAnimationView iconSuccess = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (iconSuccess == null) {
        break missingId;
      }

      id = R.id.input_phone;
      TextInputLayout inputPhone = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.input_sms;
      TextInputLayout inputSms = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputSms == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.otpEditText;
      TextInputEditText otpEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (otpEditText == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      TextInputEditText phoneEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.text_alter_phone;
      Button textAlterPhone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (textAlterPhone == null) {
        break missingId;
      }

      id = R.id.text_resend_timer;
      Button textResendTimer = (Button) ViewBindings.findChildViewById(rootView, id);
      if (textResendTimer == null) {
        break missingId;
      }

      id = R.id.text_sent_code;
      TextView textSentCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSentCode == null) {
        break missingId;
      }

      id = R.id.text_success;
      TextView textSuccess = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSuccess == null) {
        break missingId;
      }

      id = R.id.title_step1;
      TextView titleStep1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleStep1 == null) {
        break missingId;
      }

      // Reached only if every lookup above returned non-null.
      return new DialogPhoneValidationBinding((ConstraintLayout) rootView, buttonConfirm,
          buttonUpdate, close, contentLayout, groupSmsStep, groupStepPhone, groupStepSuccess,
          iconPhoneStep1, iconPhoneStep2, iconSuccess, inputPhone, inputSms, loading, otpEditText,
          phoneEditText, textAlterPhone, textResendTimer, textSentCode, textSuccess, titleStep1);
    }
    // Converts the numeric id into its resource name so the message names a layout id rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
