/*
 * Connects the checkout screen's layout to a CheckoutActivity and undoes that connection later.
 * The constructor looks up each required view under a root view, casts it, and stores it in a
 * field of the activity. For the views that need it, it also attaches a click or checked-change
 * listener that forwards to a handler method on the activity. Views that carry a listener are also
 * kept in this object's own fields, so unbind can detach the listeners after it has nulled the
 * activity's view fields. unbind may run only once per instance.
 */
package com.norsania.norsania.ui.checkout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsania.norsania.R;
import com.norsania.norsania.ui.widget.CheckoutAddressLayout;
import com.norsania.norsania.ui.widget.compound.CheckoutTotalView;
import com.norsania.norsania.ui.widget.compound.CreditCardEditor;
import com.norsania.norsania.ui.widget.compound.InstallmentsView;

/**
 * Holds the activity and every listener-bearing view between construction and unbind, which is the
 * only time this object does any work.
 */
public class CheckoutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bindings are live; unbind uses a null value here to detect a second call.
   */
  private CheckoutActivity target;

  /**
   * This and the following View fields hold only the views that got a listener, so unbind can
   * remove each listener without searching the layout again.
   */
  private View view7f0b0011;

  private View view7f0b0164;

  private View view7f0b0160;

  private View view7f0b0162;

  private View view7f0b0161;

  private View view7f0b0163;

  private View view7f0b014c;

  private View view7f0b04f6;

  private View view7f0b014d;

  private View view7f0b015e;

  private View view7f0b015f;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's window can be
   * found; the window must already hold the inflated content.
   */
  public CheckoutActivity_ViewBinding(CheckoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding runs top to bottom, and any required view that is missing or of the wrong type stops
   * it with an exception. Fields assigned before that point stay set and no unbinder is returned.
   */
  public CheckoutActivity_ViewBinding(final CheckoutActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler, so a failed lookup reports
    // which binding broke.
    view = Utils.findRequiredView(source, R.id.accept_button, "field 'mAcceptButton' and method 'onClickAcceptButton'");
    target.mAcceptButton = Utils.castView(view, R.id.accept_button, "field 'mAcceptButton'", Button.class);
    view7f0b0011 = view;
    // The anonymous listener captures target, so the view keeps a reference to the activity until
    // unbind clears the listener. The debouncing base class filters rapid repeated clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAcceptButton(v);
      }
    });
    // Lookup and cast in one step; no view field is kept here because no listener has to be
    // removed later.
    target.mAcceptButtonLayout = Utils.findRequiredViewAsType(source, R.id.checkout_confirm, "field 'mAcceptButtonLayout'", LinearLayout.class);
    target.mBillingLayout = Utils.findRequiredViewAsType(source, R.id.checkout_billing_layout, "field 'mBillingLayout'", ViewGroup.class);
    target.mConditionsPrivacyCheckBox = Utils.findRequiredViewAsType(source, R.id.checkout_accept_conditions_and_privacy, "field 'mConditionsPrivacyCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.checkout_payment_creditCard_save, "field 'mSaveCreditCardCheckBox' and method 'onCreditCardSaveChanged'");
    target.mSaveCreditCardCheckBox = Utils.castView(view, R.id.checkout_payment_creditCard_save, "field 'mSaveCreditCardCheckBox'", CheckBox.class);
    // The listener receives the new checked state, so onCreditCardSaveChanged does not have to
    // read the checkbox itself.
    view7f0b0164 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCreditCardSaveChanged(buttonView, isChecked);
      }
    });
    target.mPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.privacy_policy, "field 'mPrivacyPolicy'", TextView.class);
    target.mBillingNameEditText = Utils.findRequiredViewAsType(source, R.id.checkout_billing_name, "field 'mBillingNameEditText'", EditText.class);
    target.mCifEditText = Utils.findRequiredViewAsType(source, R.id.checkout_billing_cif_nif, "field 'mCifEditText'", EditText.class);
    target.mAddressEditText = Utils.findRequiredViewAsType(source, R.id.checkout_billing_address, "field 'mAddressEditText'", EditText.class);
    target.mZipEditText = Utils.findRequiredViewAsType(source, R.id.checkout_billing_zip, "field 'mZipEditText'", EditText.class);
    target.mCityEditText = Utils.findRequiredViewAsType(source, R.id.checkout_billing_city, "field 'mCityEditText'", EditText.class);
    target.mStateEditText = Utils.findRequiredViewAsType(source, R.id.checkout_billing_state, "field 'mStateEditText'", EditText.class);
    target.mColonyEditText = Utils.findRequiredViewAsType(source, R.id.checkout_billing_colony, "field 'mColonyEditText'", EditText.class);
    // This radio button and the card layout bound at the end of the constructor both call
    // onCardPaymentLayoutClicked, so tapping either one reaches the same handler.
    view = Utils.findRequiredView(source, R.id.checkout_other_payment_card_option_check, "field 'mCreditCardImageView' and method 'onCardPaymentLayoutClicked'");
    target.mCreditCardImageView = Utils.castView(view, R.id.checkout_other_payment_card_option_check, "field 'mCreditCardImageView'", AppCompatRadioButton.class);
    view7f0b0160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCardPaymentLayoutClicked(v);
      }
    });
    // PayPal, PayPal debit and Pix each have their own radio button and their own handler. Keeping
    // only one option selected is left to those handlers, since nothing here groups the buttons.
    view = Utils.findRequiredView(source, R.id.checkout_other_payment_paypal_option_check, "field 'payWithPayPalView' and method 'onPayPalPaymentLayoutClicked'");
    target.payWithPayPalView = Utils.castView(view, R.id.checkout_other_payment_paypal_option_check, "field 'payWithPayPalView'", AppCompatRadioButton.class);
    view7f0b0162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayPalPaymentLayoutClicked(v);
      }
    });
    // Same pattern as the PayPal option, with a separate handler and view field.
    view = Utils.findRequiredView(source, R.id.checkout_other_payment_paypal_debit_option_check, "field 'payWithPayPalDebitView' and method 'onPayPalDebitPaymentLayoutClicked'");
    target.payWithPayPalDebitView = Utils.castView(view, R.id.checkout_other_payment_paypal_debit_option_check, "field 'payWithPayPalDebitView'", AppCompatRadioButton.class);
    view7f0b0161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayPalDebitPaymentLayoutClicked(v);
      }
    });
    // Same pattern for the Pix option.
    view = Utils.findRequiredView(source, R.id.checkout_other_payment_pix_option_check, "field 'payWithPixView' and method 'onPixPaymentLayoutClicked'");
    target.payWithPixView = Utils.castView(view, R.id.checkout_other_payment_pix_option_check, "field 'payWithPixView'", AppCompatRadioButton.class);
    view7f0b0163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPixPaymentLayoutClicked(v);
      }
    });
    // These containers get no listener; the activity is expected to switch their contents or
    // visibility itself.
    target.mCreditCardLayout = Utils.findRequiredViewAsType(source, R.id.checkout_creditcard_form, "field 'mCreditCardLayout'", LinearLayout.class);
    target.mPayPalLayout = Utils.findRequiredViewAsType(source, R.id.checkout_paypal_form, "field 'mPayPalLayout'", LinearLayout.class);
    target.mBillingFieldsLayout = Utils.findRequiredViewAsType(source, R.id.checkout_billing_fields, "field 'mBillingFieldsLayout'", LinearLayout.class);
    target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.checkoutContainer, "field 'mContainerLayout'", RelativeLayout.class);
    // Checked changes on the billing switch go to onBillingSwitchCheckChanged with the new state.
    view = Utils.findRequiredView(source, R.id.checkout_billing_switch, "field 'mBillingSwitch' and method 'onBillingSwitchCheckChanged'");
    target.mBillingSwitch = Utils.castView(view, R.id.checkout_billing_switch, "field 'mBillingSwitch'", SwitchCompat.class);
    view7f0b014c = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onBillingSwitchCheckChanged(buttonView, isChecked);
      }
    });
    // The premium switch forwards both the switch and its new state to onPremiumChangeListener.
    view = Utils.findRequiredView(source, R.id.switch_premium, "field 'mPremiumSwitch' and method 'onPremiumChangeListener'");
    target.mPremiumSwitch = Utils.castView(view, R.id.switch_premium, "field 'mPremiumSwitch'", SwitchCompat.class);
    view7f0b04f6 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onPremiumChangeListener(buttonView, isChecked);
      }
    });
    // Toggling this switch calls onUserShipmentAddressCheckedChange with the new state.
    view = Utils.findRequiredView(source, R.id.checkout_billing_use_shipment_address_switch, "field 'mBillingShipmentAddressSwitch' and method 'onUserShipmentAddressCheckedChange'");
    target.mBillingShipmentAddressSwitch = Utils.castView(view, R.id.checkout_billing_use_shipment_address_switch, "field 'mBillingShipmentAddressSwitch'", SwitchCompat.class);
    view7f0b014d = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onUserShipmentAddressCheckedChange(buttonView, isChecked);
      }
    });
    // The one-click switch is bound without a listener, so any reaction to it has to be set up by
    // the activity.
    target.mPayPalOneClickSwitch = Utils.findRequiredViewAsType(source, R.id.switch_paypal_oneclick, "field 'mPayPalOneClickSwitch'", SwitchCompat.class);
    target.mOtherMethodsTextView = Utils.findRequiredViewAsType(source, R.id.checkout_payment_other_methods_title, "field 'mOtherMethodsTextView'", TextView.class);
    target.mShippingCostsTextView = Utils.findRequiredViewAsType(source, R.id.basket_shipping_costs_text, "field 'mShippingCostsTextView'", TextView.class);
    target.mConditionsPrivacyTextView = Utils.findRequiredViewAsType(source, R.id.checkout_accept_conditions_and_privacy_label, "field 'mConditionsPrivacyTextView'", TextView.class);
    target.mCreditCardEditor = Utils.findRequiredViewAsType(source, R.id.credit_card_editor, "field 'mCreditCardEditor'", CreditCardEditor.class);
    target.mInstallmentsView = Utils.findRequiredViewAsType(source, R.id.checkout_installments_view, "field 'mInstallmentsView'", InstallmentsView.class);
    target.mInstallmentsViewExpress = Utils.findRequiredViewAsType(source, R.id.checkout_installments_view_express, "field 'mInstallmentsViewExpress'", InstallmentsView.class);
    target.mCheckoutTotalView = Utils.findRequiredViewAsType(source, R.id.checkout_total_view, "field 'mCheckoutTotalView'", CheckoutTotalView.class);
    // The spinner gets no listener here; only the text view below reacts to clicks.
    target.mCheckoutInvoiceType = Utils.findRequiredViewAsType(source, R.id.checkout_invoice_type, "field 'mCheckoutInvoiceType'", Spinner.class);
    // The invoice-type text view's click handler takes no argument, so doClick drops the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.checkout_invoice_type_text, "field 'mCheckoutInvoiceTypeText' and method 'onInvoiceTypeSelected'");
    target.mCheckoutInvoiceTypeText = Utils.castView(view, R.id.checkout_invoice_type_text, "field 'mCheckoutInvoiceTypeText'", TextView.class);
    view7f0b015e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInvoiceTypeSelected();
      }
    });
    target.mCheckoutInvoiceSurname = Utils.findRequiredViewAsType(source, R.id.checkout_billing_surname, "field 'mCheckoutInvoiceSurname'", EditText.class);
    target.mAddressLayout = Utils.findRequiredViewAsType(source, R.id.address_selected_checkout, "field 'mAddressLayout'", CheckoutAddressLayout.class);
    target.mDropPointLayout = Utils.findRequiredViewAsType(source, R.id.droppoint_selected_checkout, "field 'mDropPointLayout'", CheckoutAddressLayout.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.mDividerAddress = Utils.findRequiredView(source, R.id.divider_address_selector, "field 'mDividerAddress'");
    target.mCheckoutInvoiceRequirements = Utils.findRequiredViewAsType(source, R.id.checkout_invoice_requirements, "field 'mCheckoutInvoiceRequirements'", TextView.class);
    target.mAgreementsRecyclerView = Utils.findRequiredViewAsType(source, R.id.agreements_recycler_view, "field 'mAgreementsRecyclerView'", RecyclerView.class);
    target.mPayPalRecyclerView = Utils.findRequiredViewAsType(source, R.id.paypal_recycler_view, "field 'mPayPalRecyclerView'", RecyclerView.class);
    // basketLayout is likewise stored as an untyped View.
    target.basketLayout = Utils.findRequiredView(source, R.id.basketLayout, "field 'basketLayout'");
    target.basketRecyclerView = Utils.findRequiredViewAsType(source, R.id.basket_recycler_view, "field 'basketRecyclerView'", RecyclerView.class);
    target.mExpressCheckoutTitle = Utils.findRequiredViewAsType(source, R.id.express_checkout_title, "field 'mExpressCheckoutTitle'", TextView.class);
    target.mShipmentTitle = Utils.findRequiredViewAsType(source, R.id.checkout_shipment_title, "field 'mShipmentTitle'", TextView.class);
    // This layout has no activity field; it is looked up only to attach a listener, and it is
    // stored in view7f0b015f so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.checkout_other_payment_card_layout, "method 'onCardPaymentLayoutClicked'");
    view7f0b015f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCardPaymentLayoutClicked(v);
      }
    });
  }

  /**
   * Clears the activity's view fields and removes every listener this object attached. A second
   * call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    CheckoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before any other work means a repeated call hits the guard above instead of
    // clearing fields twice.
    this.target = null;

    // Nulling each field stops the activity from referencing views once they are released; code
    // that touches these fields after unbind will see null.
    target.mAcceptButton = null;
    target.mAcceptButtonLayout = null;
    target.mBillingLayout = null;
    target.mConditionsPrivacyCheckBox = null;
    target.mSaveCreditCardCheckBox = null;
    target.mPrivacyPolicy = null;
    target.mBillingNameEditText = null;
    target.mCifEditText = null;
    target.mAddressEditText = null;
    target.mZipEditText = null;
    target.mCityEditText = null;
    target.mStateEditText = null;
    target.mColonyEditText = null;
    target.mCreditCardImageView = null;
    target.payWithPayPalView = null;
    target.payWithPayPalDebitView = null;
    target.payWithPixView = null;
    target.mCreditCardLayout = null;
    target.mPayPalLayout = null;
    target.mBillingFieldsLayout = null;
    target.mContainerLayout = null;
    target.mBillingSwitch = null;
    target.mPremiumSwitch = null;
    target.mBillingShipmentAddressSwitch = null;
    target.mPayPalOneClickSwitch = null;
    target.mOtherMethodsTextView = null;
    target.mShippingCostsTextView = null;
    target.mConditionsPrivacyTextView = null;
    target.mCreditCardEditor = null;
    target.mInstallmentsView = null;
    target.mInstallmentsViewExpress = null;
    target.mCheckoutTotalView = null;
    target.mCheckoutInvoiceType = null;
    target.mCheckoutInvoiceTypeText = null;
    target.mCheckoutInvoiceSurname = null;
    target.mAddressLayout = null;
    target.mDropPointLayout = null;
    target.mDividerAddress = null;
    target.mCheckoutInvoiceRequirements = null;
    target.mAgreementsRecyclerView = null;
    target.mPayPalRecyclerView = null;
    target.basketLayout = null;
    target.basketRecyclerView = null;
    target.mExpressCheckoutTitle = null;
    target.mShipmentTitle = null;

    // Removing the listener breaks the path from the view back to the activity that the captured
    // target created; the local field is then cleared too.
    view7f0b0011.setOnClickListener(null);
    view7f0b0011 = null;
    ((CompoundButton) view7f0b0164).setOnCheckedChangeListener(null);
    view7f0b0164 = null;
    view7f0b0160.setOnClickListener(null);
    view7f0b0160 = null;
    view7f0b0162.setOnClickListener(null);
    view7f0b0162 = null;
    view7f0b0161.setOnClickListener(null);
    view7f0b0161 = null;
    view7f0b0163.setOnClickListener(null);
    view7f0b0163 = null;
    ((CompoundButton) view7f0b014c).setOnCheckedChangeListener(null);
    view7f0b014c = null;
    ((CompoundButton) view7f0b04f6).setOnCheckedChangeListener(null);
    view7f0b04f6 = null;
    ((CompoundButton) view7f0b014d).setOnCheckedChangeListener(null);
    view7f0b014d = null;
    // The invoice-type text view and the card layout below have click listeners, which are cleared
    // with setOnClickListener(null).
    view7f0b015e.setOnClickListener(null);
    view7f0b015e = null;
    // Last listener-bearing view; after this, this object holds no views and no activity.
    view7f0b015f.setOnClickListener(null);
    view7f0b015f = null;
  }
}
