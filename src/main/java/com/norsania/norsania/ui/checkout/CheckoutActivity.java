/*
 * Runs the checkout screen as the passive view of a CheckoutContract presenter: onCreate binds the
 * layout, hides the main container and then calls the presenter, which calls back into the many
 * show and set methods to lay out addresses, payment options, installments, billing fields and the
 * conditions text. When the user taps accept, the presenter asks this view to validate fields and
 * to fill one shared CheckoutForm.Builder through fillCheckoutForm and the card, express-card or
 * PayPal fill methods, then reads the finished map with getCheckoutData. Card payments may go
 * through an Adyen 3DS2 fingerprint or challenge, or through a browser redirect that returns in
 * onNewIntent. Each of these results goes back to the presenter. A successful order ends in
 * gotoOrderSummary, which releases the authenticator, records tracking and the last payment type,
 * and finishes this screen.
 */
package com.norsania.norsania.ui.checkout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.adyen.checkout.base.ActionComponentData;
import com.adyen.checkout.base.model.payments.response.RedirectAction;
import com.adyen.checkout.redirect.RedirectComponent;
import com.adyen.checkout.threeds.Card3DS2Authenticator;
import com.adyen.checkout.threeds.ChallengeResult;
import com.adyen.checkout.threeds.ThreeDS2Exception;
import com.google.gson.Gson;
import com.norsania.norsania.R;
import com.norsania.norsania.app.Country;
import com.norsania.norsania.app.NorsaniaPreferences;
import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.di.component.DaggerCheckoutActivityComponent;
import com.norsania.norsania.extensions.HtmlExtensionsKt;
import com.norsania.norsania.extensions.TextViewExtensionsKt;
import com.norsania.norsania.helpers.card.CardHelper;
import com.norsania.norsania.helpers.card.CardValidation;
import com.norsania.norsania.helpers.card.CardValidator;
import com.norsania.norsania.model.basket.BasketData;
import com.norsania.norsania.model.basket.PaymentMethod;
import com.norsania.norsania.model.basket.PaymentType;
import com.norsania.norsania.model.basket.mycart.MyCartSummaryData;
import com.norsania.norsania.model.basket.mycart.OrderCampaignDataBean;
import com.norsania.norsania.model.basket.mycart.PayPalAccountBean;
import com.norsania.norsania.model.checkout.InstallmentsData;
import com.norsania.norsania.model.checkout.PixResponse;
import com.norsania.norsania.model.checkout.PixResponseWrapper;
import com.norsania.norsania.model.checkout.payments.CvvVisibility;
import com.norsania.norsania.model.checkout.payments.PaymentAgreement;
import com.norsania.norsania.model.domain.DomainData;
import com.norsania.norsania.model.domain.PersonalDataOption;
import com.norsania.norsania.model.droppoint.Address;
import com.norsania.norsania.model.homedecor.PackageData;
import com.norsania.norsania.model.myaccount.MyaccountData;
import com.norsania.norsania.model.myaccount.express.CreditCard;
import com.norsania.norsania.presentation.checkout.CheckoutContract;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.track.NorsaniaTrack;
import com.norsania.norsania.ui.NaviBaseActivity;
import com.norsania.norsania.ui.adapters.checkout.AgreementsAdapter;
import com.norsania.norsania.ui.adapters.checkout.PaypalAdapter;
import com.norsania.norsania.ui.cards.CardsMigrationDialog;
import com.norsania.norsania.ui.cards.ConsentPage;
import com.norsania.norsania.ui.checkout.basket.OrderLine;
import com.norsania.norsania.ui.checkout.basket.adapter.CheckoutBasketProductsAdapter;
import com.norsania.norsania.ui.checkout.basket.mapper.OfferListMapper;
import com.norsania.norsania.ui.checkout.pix.PixQrActivity;
import com.norsania.norsania.ui.common.AppFontAlertDialogBuilder;
import com.norsania.norsania.ui.common.date.DateFormatter;
import com.norsania.norsania.ui.droppoint.DropPointActivity;
import com.norsania.norsania.ui.myaccount.EditAddressActivity;
import com.norsania.norsania.ui.myaccount.MyAddressesActivity;
import com.norsania.norsania.ui.myaccount.premium.PremiumService;
import com.norsania.norsania.ui.widget.CheckoutAddressLayout;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;
import com.norsania.norsania.ui.widget.cell.homedecor.HomeDecorCheckoutCell;
import com.norsania.norsania.ui.widget.compound.CheckoutTotalView;
import com.norsania.norsania.ui.widget.compound.CreditCardEditor;
import com.norsania.norsania.ui.widget.compound.InstallmentsView;
import com.norsania.norsania.ui.widget.recycler.DividerDecoration;
import com.norsania.norsania.utils.CustomClickableSpan;
import com.norsania.norsania.utils.Utils;
import com.norsania.norsania.utils.UtilsView;
import com.norsania.norsania.ws.checkout.AgreementForm;
import com.norsania.norsania.ws.checkout.BillingForm;
import com.norsania.norsania.ws.checkout.CheckoutForm;
import com.norsania.norsania.ws.checkout.PayPalForm;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Manages the checkout screen
 */
public class CheckoutActivity extends NaviBaseActivity implements CheckoutContract.View {

    /**
     * Intent extra key that createFTBIntent writes and isFromFtbStep2 reads. In the "is" flow it
     * picks the step-3 action bar title when true and the step-2 title when false.
     */
    private static final String FROM_FTB_2 = "from_ftb_2";

    public static final String SCREEN_NAME = "checkout_payment";

    private static final String TAG = "CheckoutActivity";

    /**
     * Spinner position for a private person's invoice. isCheckoutInvoiceTypeValid requires the
     * surname field only when the invoice type spinner sits at this position.
     */
    private static final int PARTICULAR_INVOICE = 0;

    private static final int BUSINESS_INVOICE = 1;

    /**
     * Result code shared by the address list, the address editor and the drop point picker.
     * onActivityResult sends every OK result with this code to onModifyAddressResult, so any
     * change of address reloads the checkout in the same way.
     */
    private static final int REQUEST_CODE_MODIFY_ADDRESS = 30;

    /**
     * Result code for the PayPal web view. An OK result is passed to the presenter's
     * onPayPalResult.
     */
    private static final int REQUEST_CODE_PAYPAL_WEBVIEW = 31;

    private static final int REQUEST_CODE_KIALA = 33;

    /**
     * Result code for the Pix QR screen. onActivityResult has no case for it, so a result from
     * that screen reaches no presenter callback from this method.
     */
    private static final int REQUEST_CODE_PIX_QR = 34;

    /**
     * PSP identifiers that fillCardForm compares with its subPayment argument to decide how a new
     * card is put into the agreement form.
     */
    private static final String PSP_ADYEN = "adyenpsp";

    private static final String PSP_NORSANIA = "norsania";

    /**
     * Injected by the Dagger component built in setInjection. setPresenter then gives it this view
     * and lifecycle provider before it is used.
     */
    @Inject
    CheckoutContract.Presenter mPresenter;

    @BindView(R.id.checkoutContainer)
    RelativeLayout mContainerLayout;

    @BindView(R.id.droppoint_selected_checkout)
    CheckoutAddressLayout mDropPointLayout;

    @BindView(R.id.divider_address_selector)
    View mDividerAddress;

    @BindView(R.id.express_checkout_title)
    TextView mExpressCheckoutTitle;

    @BindView(R.id.agreements_recycler_view)
    RecyclerView mAgreementsRecyclerView;

    @BindView(R.id.checkout_other_payment_paypal_option_check)
    AppCompatRadioButton payWithPayPalView;

    @BindView(R.id.checkout_other_payment_paypal_debit_option_check)
    AppCompatRadioButton payWithPayPalDebitView;

    @BindView(R.id.checkout_other_payment_pix_option_check)
    AppCompatRadioButton payWithPixView;

    @BindView(R.id.checkout_payment_other_methods_title)
    TextView mOtherMethodsTextView;

    @BindView(R.id.checkout_other_payment_card_option_check)
    AppCompatRadioButton mCreditCardImageView;

    @BindView(R.id.checkout_paypal_form)
    LinearLayout mPayPalLayout;

    @BindView(R.id.switch_paypal_oneclick)
    SwitchCompat mPayPalOneClickSwitch;

    @BindView(R.id.paypal_recycler_view)
    RecyclerView mPayPalRecyclerView;

    @BindView(R.id.switch_premium)
    SwitchCompat mPremiumSwitch;

    @BindView(R.id.checkout_confirm)
    LinearLayout mAcceptButtonLayout;

    @BindView(R.id.accept_button)
    Button mAcceptButton;

    @BindView(R.id.checkout_accept_conditions_and_privacy)
    CheckBox mConditionsPrivacyCheckBox;

    @BindView(R.id.checkout_accept_conditions_and_privacy_label)
    TextView mConditionsPrivacyTextView;

    @Inject
    DateFormatter dateFormatter;

    @BindView(R.id.checkout_shipment_title)
    TextView mShipmentTitle;

    @BindView(R.id.address_selected_checkout)
    CheckoutAddressLayout mAddressLayout;

    @BindView(R.id.checkout_total_view)
    CheckoutTotalView mCheckoutTotalView;

    @BindView(R.id.checkout_installments_view)
    InstallmentsView mInstallmentsView;

    @BindView(R.id.privacy_policy)
    TextView mPrivacyPolicy;

    @BindView(R.id.credit_card_editor)
    CreditCardEditor mCreditCardEditor;

    @BindView(R.id.checkout_invoice_requirements)
    TextView mCheckoutInvoiceRequirements;

    @BindView(R.id.checkout_billing_switch)
    SwitchCompat mBillingSwitch;

    @BindView(R.id.checkout_invoice_type_text)
    TextView mCheckoutInvoiceTypeText;

    @BindView(R.id.checkout_payment_creditCard_save)
    CheckBox mSaveCreditCardCheckBox;

    @BindView(R.id.checkout_creditcard_form)
    LinearLayout mCreditCardLayout;

    @BindView(R.id.checkout_installments_view_express)
    InstallmentsView mInstallmentsViewExpress;

    @BindView(R.id.checkout_billing_name)
    EditText mBillingNameEditText;

    @BindView(R.id.checkout_billing_surname)
    EditText mCheckoutInvoiceSurname;

    @BindView(R.id.checkout_billing_cif_nif)
    EditText mCifEditText;

    @BindView(R.id.checkout_billing_address)
    EditText mAddressEditText;

    @BindView(R.id.checkout_billing_colony)
    EditText mColonyEditText;

    @BindView(R.id.checkout_billing_zip)
    EditText mZipEditText;

    @BindView(R.id.checkout_billing_city)
    EditText mCityEditText;

    @BindView(R.id.checkout_billing_state)
    EditText mStateEditText;

    @BindView(R.id.checkout_invoice_type)
    Spinner mCheckoutInvoiceType;

    @BindView(R.id.checkout_billing_fields)
    LinearLayout mBillingFieldsLayout;

    @BindView(R.id.checkout_billing_layout)
    ViewGroup mBillingLayout;

    @BindView(R.id.checkout_billing_use_shipment_address_switch)
    SwitchCompat mBillingShipmentAddressSwitch;

    @BindView(R.id.basket_shipping_costs_text)
    TextView mShippingCostsTextView;
    @BindView(R.id.basketLayout)
    View basketLayout;

    @BindView(R.id.basket_recycler_view)
    RecyclerView basketRecyclerView;

    /**
     * Turns the order campaign beans into OrderLine rows for the basket list in setBasketData.
     */
    @Inject
    OfferListMapper offerListMapper;

    /**
     * Created the first time setBasketData runs and reused afterwards, so later calls only submit
     * a new list.
     */
    private CheckoutBasketProductsAdapter basketAdapter;

    /**
     * Built on the first checkout redirect intent and kept, so repeated deep links do not register
     * more observers on the redirect component.
     */
    private Observer<ActionComponentData> redirectObserver;

    /**
     * The only form builder for the life of the activity. The fill methods write into it and
     * getCheckoutData builds the request map from it. It is never replaced, so values set on an
     * earlier accept attempt stay unless a later fill call sets them again.
     */
    private CheckoutForm.Builder mCheckoutFormBuilder = new CheckoutForm.Builder();

    /**
     * Set by setIsService and read by setAcceptButtonText to pick the travel wording of the accept
     * button.
     */
    private Boolean isService;

    /**
     * Makes the initiated-checkout tracking, and hiding the new-card form when saved cards exist,
     * run once per activity instance, although showPaymentAgreements can be called again on
     * reloads.
     */
    private boolean initialTrackPerformed;

    /**
     * Holds the current layout listener so that unregisterKeyboardListener can remove the same
     * instance that was added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;

    /**
     * Created with the activity. It is released after a 3DS2 failure and before leaving for the
     * order summary. identifyShopper and challengeShopper build a new one when they find it
     * released.
     */
    private Card3DS2Authenticator mCard3DS2Authenticator = new Card3DS2Authenticator(this);

    /**
     * Numeric id of the chosen installment. It is 0 until the user picks one, and also when the
     * picked installment has a null id. fillCheckoutForm sends it as text, so picking id "3" sends
     * "3".
     */
    private int installmentIDSelected;

    /**
     * Plain checkout intent with no extras, so isFTB and isFromFtbStep2 both return false.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, CheckoutActivity.class);
    }

    /**
     * Marks the launch with the "is" extra and the step flag. setupActionBarTitle uses them to
     * show ftb_3_title for step 2 and ftb_2_title otherwise.
     */
    public static Intent createFTBIntent(Context context, boolean isFromFTBStep2) {
        Intent intent = new Intent(context, CheckoutActivity.class);
        intent.putExtra("is", true);
        intent.putExtra(FROM_FTB_2, isFromFTBStep2);
        return intent;
    }

    /**
     * The order matters: views must be bound before initUI touches them, and the presenter starts
     * last so that its callbacks find a ready view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        ButterKnife.bind(this);
        initUI();
        mPresenter.onCreate();
    }

    @Override
    protected ActionBarType getActionBarType() {
        return ActionBarType.ACTIONBAR_SIMPLE;
    }

    /**
     * The presenter refreshes first, then the keyboard listener is registered again. onStop
     * removes it, so it is active only while the screen can be seen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onResume();
        setupKeyboardListener();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterKeyboardListener();
    }

    /**
     * Only RESULT_OK is handled, so a cancelled address, PayPal or drop point screen leaves the
     * checkout unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_MODIFY_ADDRESS:
                    mPresenter.onModifyAddressResult();
                    break;
                case REQUEST_CODE_PAYPAL_WEBVIEW:
                    mPresenter.onPayPalResult();
                    break;
                case REQUEST_CODE_KIALA:
                    mPresenter.onKialaResult();
            }
        }
    }

    /**
     * Handles the return of an Adyen browser redirect. Only URIs that start with the
     * CHECKOUT_SCHEME_HOST string plus "://" are handled and others are ignored.
     * handleRedirectResponse parses the URI and emits ActionComponentData to the observer. The
     * observer turns the details JSON into a map and passes it to the presenter's
     * checkoutRedirect3DS.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Uri data = intent.getData();
        if (data != null && data.toString().startsWith(getString(R.string.CHECKOUT_SCHEME_HOST) + "://")) {
            RedirectComponent redirectComponent = RedirectComponent.PROVIDER.get(this);
            if (redirectObserver == null) {
                redirectObserver = actionComponentData -> {
                    if (actionComponentData != null) {
                        Gson g = new Gson();
                        JSONObject json = actionComponentData.getDetails();
                        // The details JSONObject is turned back into text and parsed by Gson into
                        // a plain HashMap of parameter names to values.
                        Map<String, String> params = g.fromJson(json.toString(), HashMap.class);
                        mPresenter.checkoutRedirect3DS(params);
                    }
                };
                redirectComponent.observe(this, redirectObserver);
            }
            redirectComponent.handleRedirectResponse(data);
        }
    }

    @Override
    protected void setInjection(ActivityComponent parentComponent) {
        DaggerCheckoutActivityComponent.builder().appComponent(parentComponent).build().inject(this);
    }

    @Override
    protected void setPresenter() {
        mPresenter.setView(this);
        mPresenter.setLifecycleProvider(this);
    }

    @Override
    protected void destroyPresenter() {
        mPresenter.onDestroy();
    }

    /**
     * Removes the listener kept in mOnGlobalLayoutListener. removeOnGlobalLayoutListener exists
     * from JELLY_BEAN on, and older versions need the older removeGlobalOnLayoutListener name.
     */
    private void unregisterKeyboardListener() {
        if (mContainerLayout.getViewTreeObserver() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mContainerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
            } else {
                mContainerLayout.getViewTreeObserver().removeGlobalOnLayoutListener(mOnGlobalLayoutListener);
            }
        }
    }

    private void setupKeyboardListener() {
        // A new listener instance is built on every onResume and stored in the field; any
        // listener still registered from an earlier onResume is removed first, so stale
        // listeners do not pile up on the ViewTreeObserver.
        if (mOnGlobalLayoutListener != null) {
            unregisterKeyboardListener();
        }
        mOnGlobalLayoutListener = () -> {
            final Rect r = new Rect();
            mContainerLayout.getWindowVisibleDisplayFrame(r);
            int screenHeight = mContainerLayout.getRootView().getHeight();

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            int keyboardHeight = screenHeight - r.bottom;

            // A visible frame more than 15% of the root height shorter is taken as an open
            // keyboard. With a root of 2000 px and r.bottom at 1200, 800 > 300 and the accept bar
            // hides. A 100 px navigation bar gives 100 < 300 and keeps it shown.
            if (keyboardHeight > screenHeight * 0.15) {
                // Alpha is set to 0 on hiding so that the alpha animation on showing again fades
                // the bar in from transparent.
                mAcceptButtonLayout.setVisibility(View.GONE);
                mAcceptButtonLayout.setAlpha(0);
            } else {
                mAcceptButtonLayout.setVisibility(View.VISIBLE);
                mAcceptButtonLayout.animate().alpha(1);
            }
        };
        mContainerLayout.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    /**
     * Sends the cart summary, whether saved cards exist, and the currency of the current domain
     * country.
     */
    private void trackInitiatedCheckOut(MyCartSummaryData data, boolean hasInstallments) {
        NorsaniaTrack.Instance.onInitiatedCheckOutFC(data, hasInstallments, DomainData.Instance.getCountry().getCurrency());
    }

    /**
     * For a private invoice the name field asks for a first name and the surname field is shown
     * and required (see isCheckoutInvoiceTypeValid).
     */
    @Override
    public void setParticularInvoice() {
        mBillingNameEditText.setHint(R.string.common_name_column);
        mCheckoutInvoiceSurname.setVisibility(View.VISIBLE);
        mBillingNameEditText.requestFocus();
    }

    /**
     * The surname is cleared as well as hidden. fillBillingForm checks whether the surname is
     * empty, so a leftover surname would otherwise be added before the company name.
     */
    @Override
    public void setBusinessInvoice() {
        mBillingNameEditText.setHint(R.string.checkout_billing_company_name);
        mCheckoutInvoiceSurname.setVisibility(View.GONE);
        mCheckoutInvoiceSurname.setText("");
    }

    @Override
    public void setInvoiceTypeText(String text) {
        mCheckoutInvoiceTypeText.setText(text);
    }

    /**
     * Returns false when the intent has no extras or no "is" flag, as with createIntent.
     */
    @Override
    public boolean isFTB() {
        boolean returnValue = false;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            returnValue = bundle.getBoolean("is", false);
        }
        return returnValue;
    }

    public boolean isFromFtbStep2() {
        boolean returnValue = false;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            returnValue = bundle.getBoolean(FROM_FTB_2, false);
        }
        return returnValue;
    }

    /**
     * The container stays hidden until the presenter calls setContainerLayoutVisibility, and the
     * drop point row stays hidden until showAddressDropPoint.
     */
    private void initUI() {
        setupActionBarTitle();
        mContainerLayout.setVisibility(View.GONE);
        setDropPointLayoutVisibility(false);

        setupSaveCreditCardCheckBox();
        setupFocus();
    }

    private void setupSaveCreditCardCheckBox() {
        TextViewExtensionsKt.useAppGeneralFont(mSaveCreditCardCheckBox);
    }

    private void setupActionBarTitle() {
        if (isFTB()) {
            if (isFromFtbStep2()) {
                setActionBarTitle(R.string.ftb_3_title);
            } else {
                setActionBarTitle(R.string.ftb_2_title);
            }
        } else {
            this.setActionBarTitle(R.string.checkout_actionbar_title);
        }
    }

    /**
     * The presenter is registered as listener, so every card edit is reported to it.
     */
    @Override
    public void initializeCreditCardEditor(List<PaymentMethod> paymentMethods) {
        mCreditCardEditor.setPaymentMethods(paymentMethods);
        mCreditCardEditor.setOnCardDataChangedListener(mPresenter);
    }

    /**
     * Returns the type that gotoOrderSummary stored after the last successful order.
     */
    @Override
    public PaymentType getLastPaymentTypeUsedorDefault() {
        return NorsaniaPreferences.getLastPaymentType(this);
    }

    /**
     * Each billing field hides the soft keyboard when it loses focus.
     */
    private void setupFocus() {
        hideKeyBoardWhenFocusLost(mBillingNameEditText);
        hideKeyBoardWhenFocusLost(mCheckoutInvoiceSurname);
        hideKeyBoardWhenFocusLost(mCifEditText);
        hideKeyBoardWhenFocusLost(mAddressEditText);
        hideKeyBoardWhenFocusLost(mZipEditText);
        hideKeyBoardWhenFocusLost(mCityEditText);
        hideKeyBoardWhenFocusLost(mStateEditText);
        hideKeyBoardWhenFocusLost(mColonyEditText);

    }

    private void hideKeyBoardWhenFocusLost(View view) {
        view.setOnFocusChangeListener((view1, hasFocus) -> {
            if (!hasFocus) {
                UtilsView.hideKeyboard(this, view1);
            }
        });
    }

    @Override
    public void setSaveCreditCardCheckBoxVisibility(boolean visible) {
        mSaveCreditCardCheckBox.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The privacy URL is formatted into the migration notice, and LinkMovementMethod makes the
     * links in the converted HTML clickable.
     */
    @Override
    public void showPrivacyPolicyText() {
        mPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        mPrivacyPolicy.setText(HtmlExtensionsKt.convertToHtml(getString(R.string.checkout_savecard_migration, getString(R.string.myaccount_legal_privacy_url))));

        mPrivacyPolicy.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCardsMigrationDialog() {
        CardsMigrationDialog
                .Companion
                .newInstance(ConsentPage.Checkout.INSTANCE)
                .show(getSupportFragmentManager(), CardsMigrationDialog.class.toString());
    }

    @Override
    public void setAcceptButtonEnabled(boolean enabled) {
        mAcceptButton.setEnabled(enabled);
    }

    /**
     * Shows the payment service provider both as a long toast and as the content description of
     * the card editor.
     */
    @Override
    public void showPspInfo(String psp) {
        String message = "psp:" + psp;
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        mCreditCardEditor.setContentDescription(message);
    }

    /**
     * Visibility is only written when it actually changes to visible, which avoids a needless
     * layout pass on repeated calls.
     */
    @Override
    public void setContainerLayoutVisibility(boolean visible) {
        if (visible) {
            if (mContainerLayout.getVisibility() != View.VISIBLE) {
                mContainerLayout.setVisibility(View.VISIBLE);
            }
        } else {
            mContainerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The container is looked up on each call and nothing happens if the layout lacks it. The
     * premium-shown event is tracked on every call that makes it visible.
     */
    @Override
    public void setPremiumVisibility(boolean visible) {
        View mPremiumContainer = findViewById(R.id.container_premium);
        if (mPremiumContainer != null) {
            if (visible) {
                mPremiumContainer.setVisibility(View.VISIBLE);
                GATrack.Instance.trackPremiumCheckoutShow();
            } else {
                mPremiumContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A chosen address marks this row selected and the drop point row unselected. The billing
     * fields are refilled from it if the use-shipment-address switch is on. A null address empties
     * the row, and updateBillingAddress then leaves the billing fields untouched.
     */
    @Override
    public void showSelectedUserAddress(Address address) {
        mAddressLayout.setHeadLine(R.string.addresses_actionbar_title);
        mAddressLayout.setOnClickListener((view -> goToMyAddresses()));
        if (address != null) {
            mAddressLayout.setSubHeading(Utils.getFullAddress(address, this));
            mAddressLayout.setSelected(true);
            mDropPointLayout.setSelected(false);
        } else {
            mAddressLayout.setSubHeading("");
            mAddressLayout.setSelected(false);
        }

        if (mBillingShipmentAddressSwitch != null) {
            updateBillingAddress(mBillingShipmentAddressSwitch.isChecked(), address);
        }
    }


    /**
     * Clicking opens the address editor with an empty address id, and its result comes back under
     * the address request code.
     */
    @Override
    public void showAddUserAddress() {
        mAddressLayout.setHeadLine(R.string.addresses_add_address);
        mAddressLayout.setSubHeading("");
        mAddressLayout.setSelected(false);
        mAddressLayout.setOnClickListener((view -> goToEditAddress("")));
    }

    private void goToMyAddresses() {
        startActivityForResult(MyAddressesActivity.createIntent(this), REQUEST_CODE_MODIFY_ADDRESS);
    }

    /**
     * A null drop point shows the prompt text and leaves the row unselected. A set drop point
     * selects this row and deselects the home address row. The picker uses the address request
     * code, so its result reloads like an address change.
     */
    @Override
    public void showAddressDropPoint(Address address) {
        mDropPointLayout.setVisibility(View.VISIBLE);
        mDividerAddress.setVisibility(View.VISIBLE);
        mDropPointLayout.setHeadLine(R.string.droppoint_t1);
        if (address == null) {
            mDropPointLayout.setSelected(false);
            mDropPointLayout.setSubHeading(getString(R.string.droppoint_p1));
        } else {
            mDropPointLayout.setSelected(true);
            mAddressLayout.setSelected(false);
            mDropPointLayout.setSubHeading(Utils.getFullAddress(address, getBaseContext()));
        }
        mDropPointLayout.setOnClickListener(v -> startActivityForResult(DropPointActivity.createIntent(CheckoutActivity.this), REQUEST_CODE_MODIFY_ADDRESS));
    }

    /**
     * In mobile mode the line breaks are stripped from the resource string. Otherwise the string
     * is rendered as HTML.
     */
    @Override
    public void setCheckoutInvoiceRequirementsText() {
        String invoiceRequirements = getString(R.string.common_invoice_requirements);
        mCheckoutInvoiceRequirements.setText(isMobileMode() ? Utils.removeBRs(invoiceRequirements) : Html.fromHtml(invoiceRequirements));
    }

    @Override
    public void setCheckoutInvoiceRequirementsVisibility(boolean visible) {
        mCheckoutInvoiceRequirements.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBillingLayoutVisibility(boolean visible) {
        mBillingLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setColonyEditTextVisibility(boolean visible) {
        mColonyEditText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setReopenLayoutVisibility(boolean visible) {
        LinearLayout reopenLayout = findViewById(R.id.checkout_reopen);
        if (reopenLayout != null) {
            reopenLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setAddressLayoutVisibility(boolean visible) {
        mAddressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDropPointLayoutVisibility(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        mDropPointLayout.setVisibility(visibility);
        mDividerAddress.setVisibility(visibility);
    }

    /**
     * The old order id is formatted into the reopen title as text.
     */
    @Override
    public void setReopenTitle(long oldorderId) {
        ((TextView) findViewById(R.id.checkout_reopen_title)).setText(getString(R.string.basket_reopen_title, String.valueOf(oldorderId)));
    }

    /**
     * Free shipping hides the notice entirely. Otherwise the standard shipping cost text is shown.
     */
    @Override
    public void setShippingCostsTextViewShippingCosts(boolean free) {
        if (free) {
            mShippingCostsTextView.setVisibility(View.GONE);
        } else {
            mShippingCostsTextView.setVisibility(View.VISIBLE);
            mShippingCostsTextView.setText(R.string.basket_shipping_costs);
        }
    }

    @Override
    public void setShippingCostsTextViewShippingCostsAndDelivery() {
        mShippingCostsTextView.setText(R.string.homedecor_shipping_cost_text);
    }

    /**
     * Each click passes the string tag of the clicked view together with the package id to the
     * presenter.
     */
    @Override
    public void setHomeDecorCheckoutCellData(String packageId, List<PackageData> packageDataList) {
        HomeDecorCheckoutCell mHomeDecorCheckoutCell = findViewById(R.id.homedecor_view);

        if (mHomeDecorCheckoutCell != null) {
            mHomeDecorCheckoutCell.setVisibility(View.VISIBLE);
            mHomeDecorCheckoutCell.setCellClick(it -> mPresenter.onHomeDecorCheckoutCellClicked((String) it.getTag(), packageId));
            mHomeDecorCheckoutCell.setCheckoutData(packageId, packageDataList);
        }
    }

    @Override
    public void setHomeDevorCheckoutCellVisibility(boolean visible) {
        HomeDecorCheckoutCell mHomeDecorCheckoutCell = findViewById(R.id.homedecor_view);
        if (mHomeDecorCheckoutCell != null) {
            mHomeDecorCheckoutCell.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The display name of the street type is found by matching the address's type id in
     * MyaccountData's street types. If nothing matches, the prefix is empty and the text starts
     * with a space. For example, type value "Calle", street "Mayor", number "5", zip "28013" and
     * city "Madrid" give "Calle Mayor 5, 28013 Madrid". Switching off clears the fields, and a
     * null address leaves them as they are.
     */
    @Override
    public void updateBillingAddressES(boolean isChecked, Address selectedAddress) {
        if (selectedAddress != null) {
            if (isChecked) {
                String completeStreetName = "";
                for (PersonalDataOption option : MyaccountData.sharedInstance().getStreetTypes()) {
                    //noinspection ConstantConditions
                    if (option.getId().contentEquals(selectedAddress.getStreetTypeSelected())) {
                        completeStreetName = option.getValue();
                        break;
                    }
                }

                completeStreetName = completeStreetName + " " + selectedAddress.getStreetName() + " " + selectedAddress.getStreetNumber() + ", " + selectedAddress.getZipcode() + " " + selectedAddress.getCity();

                mAddressEditText.setText(completeStreetName);
                mZipEditText.setText(selectedAddress.getZipcode());
                mCityEditText.setText(selectedAddress.getCity());
                mStateEditText.setText(selectedAddress.getState());
            } else {
                mAddressEditText.setText("");
                mZipEditText.setText("");
                mCityEditText.setText("");
                mStateEditText.setText("");
            }
        }
    }

    /**
     * Street type and number type names come from Utils lookups by id. Zip, city and state go to
     * their own fields rather than into the address line. A null address changes nothing.
     */
    @Override
    public void updateBillingAddress(boolean isChecked, Address selectedAddress) {
        if (selectedAddress != null) {
            if (isChecked) {
                String completeStreetName = Utils.getStreetTypeNameFromId(selectedAddress.getStreetTypeSelected()) + " " + selectedAddress.getStreetName() + " " + Utils.getNumberTypeFromId(selectedAddress.getStreetNumberTypeSelected()) + " " + selectedAddress.getStreetNumber();
                mAddressEditText.setText(completeStreetName);
                mZipEditText.setText(selectedAddress.getZipcode());
                mCityEditText.setText(selectedAddress.getCity());
                mStateEditText.setText(selectedAddress.getState());
            } else {
                mAddressEditText.setText("");
                mZipEditText.setText("");
                mCityEditText.setText("");
                mStateEditText.setText("");
            }
        }
    }

    /**
     * Does nothing while no PayPal adapter has been set.
     */
    @Override
    public void deselectPayPalPaymentAgreements() {
        if (mPayPalRecyclerView.getAdapter() != null) {
            ((PaypalAdapter) mPayPalRecyclerView.getAdapter()).deselectAccounts();
        }
    }

    @Override
    public void deselectPaymentAgreements() {
        if (mAgreementsRecyclerView.getAdapter() != null) {
            ((AgreementsAdapter) mAgreementsRecyclerView.getAdapter()).deselectAgreements();
        }
    }

    @Override
    public void setPayPalVisibility(boolean visible) {
        mPayPalLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPayPalChecked(boolean checked) {
        payWithPayPalView.setChecked(checked);
    }

    @Override
    public void setPayPalDebitChecked(boolean checked) {
        payWithPayPalDebitView.setChecked(checked);
    }

    @Override
    public void setPixChecked(boolean checked) {
        payWithPixView.setChecked(checked);
    }

    @Override
    public void setCreditCardVisibility(boolean visible) {
        mCreditCardLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCreditCardChecked(boolean checked) {
        mCreditCardImageView.setChecked(checked);
    }

    /**
     * Expects showPaymentAgreements to have installed the adapter first, because the adapter is
     * cast and used directly.
     */
    @Override
    public void setCvvVisibility(Map<String, CvvVisibility> agreementCvvVisibility) {
        AgreementsAdapter adapter = (AgreementsAdapter) mAgreementsRecyclerView.getAdapter();
        adapter.setCvvVisibility(agreementCvvVisibility);
    }

    @Override
    public void setInstallmentsExpressVisibility(boolean visible) {
        mInstallmentsViewExpress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setInstallmentsVisibility(boolean visible) {
        mInstallmentsView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the parent row rather than the switch, so the label next to the switch goes with it.
     */
    @Override
    public void setOneClikcVisibility(boolean visible) {
        ((LinearLayout) mPayPalOneClickSwitch.getParent()).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setOneClickChecked(boolean checked) {
        mPayPalOneClickSwitch.setChecked(checked);
    }

    @Override
    public void setPremiumSwitchChecked(boolean checked) {
        mPremiumSwitch.setChecked(checked);
    }

    /**
     * Puts the number of PayPal payments from the installments data into the PayPal description
     * text.
     */
    private void setCheckoutPayPalText(InstallmentsData installmentsData) {
        TextView textPay = mPayPalLayout.findViewById(R.id.checkout_paypal_text);
        textPay.setText(getString(R.string.checkout_paypal_text, installmentsData.getPayAsyncData().getPaypalData().getNumPayments() + ""));

    }

    /**
     * The URL is stored in the shared BasketData before the web view opens, because the web view
     * intent carries no URL.
     */
    @Override
    public void onPayPalPaymentSuccess(String paypalUrl) {
        Log.i("TEST_CHECKOUT_PAYPAL", "SUCCESS_PAYPAL");
        BasketData.sharedInstance().setPaypalURL(paypalUrl);
        gotoPayPalWebView();
    }

    @Override
    public void onPixPaymentSuccess(PixResponseWrapper pixResponseWrapper) {
        gotoPixQr(pixResponseWrapper);
    }

    @Override
    public void onPayPalExpressPaymentSuccess() {
        Log.i("CHECKOUT_PAYPAL_EXPRESS", "SUCCESS_PAYPAL_EXPRESS");
        mPresenter.onPayPalExpressPaymentSuccess();
    }


    private void gotoPayPalWebView() {
        startActivityForResult(PayPalWebViewActivity.createIntent(this), REQUEST_CODE_PAYPAL_WEBVIEW);
    }

    /**
     * Hands the QR screen the payment URL, the QR code data and the payment id.
     */
    @Override
    public void gotoPixQr(PixResponseWrapper pixResponseWrapper) {
        PixResponse pixResponse = pixResponseWrapper.getAction();
        startActivityForResult(PixQrActivity.createIntent(this, pixResponse.getUrl(), pixResponse.getQrCodeData(), pixResponseWrapper.getPaymentId()), REQUEST_CODE_PIX_QR);
    }

    /**
     * The item animator is turned off so agreement rows update in place without change animations.
     */
    @Override
    public void initializeAgreementsRecyclerView() {
        mAgreementsRecyclerView.addItemDecoration(new DividerDecoration(this, 0));
        mAgreementsRecyclerView.setItemAnimator(null);
    }

    /**
     * A new adapter is built on each call. A long press asks for confirmation, and only accepting
     * calls the presenter to delete the account.
     */
    @Override
    public void setPayPalAccountsList(List<PayPalAccountBean> paypalAccounts, int position) {
        mPayPalRecyclerView.setAdapter(new PaypalAdapter(paypalAccounts, position) {
            @Override
            public void onPaypalSelected(PayPalAccountBean payPalAccount) {
                mPresenter.onPayPalSelected(payPalAccount);
            }

            @Override
            public void onLongClick(PayPalAccountBean account) {
                showDialogFragmentOptions(R.string.checkout_paypal_delete_title, R.string.checkout_paypal_delete_text, R.string.accept, R.string.cancel,
                        view -> mPresenter.onAcceptDeletePayPalAccount(account),
                        null);
            }
        });
    }

    @Override
    public void setCheckoutTotalView(Country country, MyCartSummaryData myCartSummaryData) {
        mCheckoutTotalView.setup(country, myCartSummaryData);
    }

    /**
     * The total is formatted into an HTML string. The service case uses the travel wording.
     */
    @Override
    public void setAcceptButtonText(String totalToPay) {
        String text;
        if (isService) {
            text = getString(R.string.basket_confirm_travel_button_text, totalToPay);
        } else {
            text = getString(R.string.basket_confirm_button_text, totalToPay);
        }
        mAcceptButton.setText(Html.fromHtml(text));
    }

    @Override
    public void showInstallmentsCard(InstallmentsData installmentsData) {
        setupInstallmentsView(mInstallmentsView, installmentsData);
    }

    @Override
    public void showInstallmentsCardExpress(InstallmentsData installmentsData) {
        setupInstallmentsView(mInstallmentsViewExpress, installmentsData);
    }

    @Override
    public void showInstallmentsPaypal(InstallmentsData installmentsData) {
        setCheckoutPayPalText(installmentsData);
    }

    /**
     * Reuses the adapter from showPaymentAgreements, so that method must have run before.
     */
    @Override
    public void reloadPaymentAgreements(List<PaymentAgreement> paymentAgreements, PaymentAgreement agreementSelected) {
        AgreementsAdapter adapter = (AgreementsAdapter) mAgreementsRecyclerView.getAdapter();
        adapter.setItems(paymentAgreements, agreementSelected);
    }

    @Override
    public void setPaymentMethodTitlesVisibility(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        mExpressCheckoutTitle.setVisibility(visibility);
        mOtherMethodsTextView.setVisibility(visibility);
    }

    /**
     * The first call tracks the initiated checkout and hides the new-card form when saved cards
     * exist. Later calls only rebuild the adapter. The adapter's callbacks pass selection, CVV
     * entry, changes and deletion to the presenter.
     */
    @Override
    public void showPaymentAgreements(List<PaymentAgreement> paymentAgreements, PaymentAgreement agreementSelected) {
        MyCartSummaryData myCartSummaryData = BasketData.sharedInstance().getMyCartSummaryData();
        if (!initialTrackPerformed) {
            trackInitiatedCheckOut(myCartSummaryData, !paymentAgreements.isEmpty());
            if (!paymentAgreements.isEmpty()) {
                mCreditCardLayout.setVisibility(View.GONE);
            }
            initialTrackPerformed = true;
        }

        // A divider decoration is added only when none is present yet, so dividers do not
        // stack on reloads.
        if (mAgreementsRecyclerView.getItemDecorationCount() == 0) {
            mAgreementsRecyclerView.addItemDecoration(new DividerDecoration(this, 0));
        }
        mAgreementsRecyclerView.setAdapter(new AgreementsAdapter(paymentAgreements, agreementSelected) {
            @Override
            public void showDeleteAgreementAlert(PaymentAgreement paymentAgreement) {
                // Reuses the address management dialog with its edit entry hidden. Delete opens a
                // confirmation: OK tells the presenter and closes both dialogs, and Cancel closes
                // both without deleting.
                AlertDialog.Builder dialogBuilder = new AppFontAlertDialogBuilder(getContext());
                final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (inflater != null) {
                    final View layout = inflater.inflate(R.layout.dialog_manage_address, null);
                    TextView edit = layout.findViewById(R.id.textview_edit_item);
                    if (edit != null) {
                        edit.setVisibility(View.GONE);
                    }
                    dialogBuilder.setView(layout);
                    final AlertDialog addressNotEditableDialog = dialogBuilder.create();
                    addressNotEditableDialog.show();

                    TextView textButton = layout.findViewById(R.id.textview_delete_item);
                    if (textButton != null) {
                        textButton.setOnClickListener(v -> new AppFontAlertDialogBuilder(getContext())
                                .setTitle(R.string.checkout_delete_credit_card_title)
                                .setMessage(R.string.checkout_delete_credit_card_text)
                                .setPositiveButton(R.string.common_ok_text, (dialogInterface, which) -> {
                                    mPresenter.onDeleteAgreementClicked(paymentAgreement);
                                    dialogInterface.dismiss();
                                    addressNotEditableDialog.dismiss();
                                })
                                .setNegativeButton(R.string.common_cancel_text, (dialogInterface, which) -> {
                                    dialogInterface.dismiss();
                                    addressNotEditableDialog.dismiss();
                                })
                                .show());
                    }
                }
            }

            @Override
            public void onAgreementSelectedWithCvv(PaymentAgreement paymentAgreement) {
                mPresenter.onAgreementSelectedWithCvv(paymentAgreement);
            }

            @Override
            public void onSelectAgreement(PaymentAgreement paymentAgreement) {
                mPresenter.onAgreementSelected(paymentAgreement);
            }

            @Override
            public void onAgreementModified(PaymentAgreement paymentAgreement) {
                mPresenter.onAgreementModified(paymentAgreement);
            }
        });
    }

    @Override
    public void showDeletedCardsDialog() {
        showDialogFragmentSimple(R.string.checkout_actionbar_title, R.string.save_creditcard_notice, R.string.accept, null);
    }

    /**
     * The listener keeps the numeric id locally for fillCheckoutForm and also passes the raw id to
     * the presenter. The view is made visible whatever its state was before.
     */
    private void setupInstallmentsView(InstallmentsView installmentsView, InstallmentsData installmentsData) {
        installmentsView.setup(installmentsData);
        installmentsView.setOnInstallmentSelectedListener(installment -> {
            String idInstallment = installment.getId();
            installmentIDSelected = idInstallment != null ? Integer.valueOf(idInstallment) : 0;
            mPresenter.onInstallmentSelected(installment.getId());
        });
        installmentsView.setVisibility(View.VISIBLE);
    }

    /**
     * An empty payment method leaves whatever method the builder already holds. Billing data is
     * added only when the billing switch is on. Acceptance of conditions and member advertising
     * are set on every call.
     */
    @Override
    public void fillCheckoutForm(String paymentMethod) {
        DomainData.Instance.getCountry();

        if (!paymentMethod.isEmpty()) mCheckoutFormBuilder.paymentMethod(paymentMethod);

        fillBillingForm();

        mCheckoutFormBuilder.installment(String.valueOf(installmentIDSelected));

        mCheckoutFormBuilder.acceptConditions();
        mCheckoutFormBuilder.memberAdvertising();
    }

    /**
     * With one-click on, the new account gets the member's name as its title and is marked to be
     * saved. When saved accounts exist, a number is added: with 2 already saved, the title ends in
     * " 3". A selected saved account marks the payment as express and sets the title again from
     * that account, with its token. The payment method is always PAYPAL.
     */
    @Override
    public void fillPayPalForm(PayPalAccountBean accountSelected) {
        PayPalForm.Builder paypalFormBuilder = new PayPalForm.Builder();

        if (mPayPalOneClickSwitch.isChecked()) {
            String paypalAccountTitleAppend;
            int size = BasketData.sharedInstance().getMyCartSummaryData().getMemberCreditPayPal().size();
            String textName = MyaccountData.sharedInstance().getMemberData().getName();
            paypalAccountTitleAppend = "PayPal - " + textName;
            if (size > 0) {
                paypalAccountTitleAppend = paypalAccountTitleAppend + " " + ++size;
            }
            paypalFormBuilder.title(paypalAccountTitleAppend).save("1");
        }
        if (accountSelected != null) {
            paypalFormBuilder.express("1").title(accountSelected.getName()).token(accountSelected.getToken());
        }
        mCheckoutFormBuilder.paymentMethod(PaymentMethod.PAYPAL.toString());
        PayPalForm payPalForm = paypalFormBuilder.build();
        mCheckoutFormBuilder.paypalForm(payPalForm);
    }

    /**
     * Builds the agreement from a saved card, then adds the save flag and stores it like a new
     * card.
     */
    @Override
    public void fillCardExpressForm(PaymentAgreement agreementSelected) {
        AgreementForm.Builder agreementFormBuilder = new AgreementForm.Builder();
        fillExpressAgreementForm(agreementFormBuilder, agreementSelected);
        fillCommonCardForm(agreementFormBuilder);
    }

    @Override
    public void fillCardForm(String subPayment, String adyenKey) {
        AgreementForm.Builder agreementFormBuilder = new AgreementForm.Builder();

        CreditCard creditCard = getEditorCreditCard();

        // Holder and expiry are set for every PSP. Card number and CVV go in plain form only for
        // the norsania PSP, while adyenpsp sends BIN, last four digits and the encrypted card. Any
        // other PSP value adds neither.
        agreementFormBuilder.holder(creditCard.getHolder()).month(creditCard.getMonth()).year(creditCard.getYear());
        if (PSP_NORSANIA.equals(subPayment)) {
            fillNewNorsaniaAgreementForm(agreementFormBuilder, creditCard);
        } else if (PSP_ADYEN.equals(subPayment)) {
            fillNewAdyenAgreementForm(agreementFormBuilder, creditCard, adyenKey);
        }

        // Runs whichever PSP branch was taken, so the validation string reflects the editor's card
        // even for an unknown PSP.
        checkNewAgreementValidation(mCheckoutFormBuilder, creditCard);

        fillCommonCardForm(agreementFormBuilder);
    }

    /**
     * The save flag is set only when the save checkbox is ticked. The built agreement form then
     * replaces the one in the shared checkout builder.
     */
    private void fillCommonCardForm(AgreementForm.Builder agreementFormBuilder) {
        if (mSaveCreditCardCheckBox.isChecked()) {
            agreementFormBuilder.save("1");
        }

        AgreementForm agreementForm = agreementFormBuilder.build();
        mCheckoutFormBuilder.agreementForm(agreementForm);
    }

    /**
     * The validation is reset first so that an error from an earlier attempt is not kept.
     * isCheckoutFormValid treats an empty or null string as valid.
     */
    private void checkNewAgreementValidation(CheckoutForm.Builder checkoutFormBuilder, CreditCard creditCard) {
        checkoutFormBuilder.validation(null);
        CardValidation[] cardValidations = CardValidator.validate(creditCard);
        if (cardValidations.length > 0) {
            checkoutFormBuilder.validation(CardValidation.createValidationString(cardValidations));
        }
    }

    /**
     * Sends only the BIN and the last four digits in clear, next to the card encrypted with the
     * given Adyen key.
     */
    private void fillNewAdyenAgreementForm(AgreementForm.Builder agreementFormBuilder, CreditCard creditCard, String adyenKey) {
        final String bin = CardHelper.getBin(creditCard.getNumber());
        final String last = CardHelper.getLastFour(creditCard.getNumber());
        final String encripted = CardHelper.encryptCard(creditCard, adyenKey);
        agreementFormBuilder.adyenBin(bin).adyenLast(last).adyenEncripted(encripted);
    }

    private void fillNewNorsaniaAgreementForm(AgreementForm.Builder agreementFormBuilder, CreditCard creditCard) {
        agreementFormBuilder.number(creditCard.getNumber()).norsaniaFingerPrint().cvv2(creditCard.getCvv());
    }

    /**
     * Saved cards are identified by token, BIN and last four digits. withoutCvv is "1" when the
     * agreement does not show a CVV field.
     */
    private void fillExpressAgreementForm(AgreementForm.Builder agreementFormBuilder, PaymentAgreement agreementSelected) {
        agreementFormBuilder
                .holder(agreementSelected.getHolder())
                .month(agreementSelected.getExpiredMonth())
                .year(agreementSelected.getExpiredYear())
                .paymentType(agreementSelected.getType())
                .adyenFingerPrint()
                .cardToken(agreementSelected.getId())
                .adyenBin(agreementSelected.getBin())
                .adyenLast(agreementSelected.getLast())
                .adyenEncripted(CardHelper.encryptCard(agreementSelected))
                .withoutCvv(!agreementSelected.getCvvIsVisible() ? "1" : "0");

    }

    /**
     * A non-empty surname goes first, followed by a space and the name. Surname S with name N
     * gives "S N", and a business invoice with an empty surname gives just the company name. The
     * colony field is not sent.
     */
    private void fillBillingForm() {
        if (mBillingSwitch.isChecked()) {
            String name = TextUtils.isEmpty(mCheckoutInvoiceSurname.getText()) ?
                    mBillingNameEditText.getText().toString() : mCheckoutInvoiceSurname.getText() + " " + mBillingNameEditText.getText().toString();
            BillingForm.Builder billingFormBuilder = new BillingForm.Builder();
            billingFormBuilder
                    .requestInvoice("1")
                    .name(name)
                    .cif(mCifEditText.getText().toString())
                    .address(mAddressEditText.getText().toString())
                    .cp(mZipEditText.getText().toString())
                    .city(mCityEditText.getText().toString())
                    .state(mStateEditText.getText().toString());
            BillingForm billingForm = billingFormBuilder.build();
            mCheckoutFormBuilder.billingForm(billingForm);
        }
    }

    @Override
    public boolean isSaveCreditCardChecked() {
        return mSaveCreditCardCheckBox.isChecked();
    }

    /**
     * errorCode is used as a string resource id for the dialog message, and the progress dialog is
     * closed.
     */
    @Override
    public void showErrorMessageByCode(int errorCode) {
        showDialogFragmentSimple(R.string.error, errorCode, R.string.accept, null);
        dismissProgressDialog();
    }

    @Override
    public CreditCard getEditorCreditCard() {
        return mCreditCardEditor.getCreditCard();
    }

    /**
     * The authenticator is released before leaving. A ticked premium switch tracks a checkout
     * premium purchase. Otherwise the campaigns are scanned and the first premium product tracks a
     * my-account premium purchase, once. The payment type is saved for the next checkout. The
     * activity finishes right after starting the summary, so no result comes back here.
     */
    @Override
    public void gotoOrderSummary(boolean isNewPaymentMethod, PaymentType paymentType) {
        if (mCard3DS2Authenticator != null) {
            mCard3DS2Authenticator.release();
        }
        if (mPremiumSwitch.isChecked()) {
            GATrack.Instance.trackPremiumCheckoutBuy();

        } else {
            for (OrderCampaignDataBean campaign : BasketData.sharedInstance().getMyCartSummaryData().getOrderCampaigns()) {
                if (PremiumService.isPremiumProduct(campaign.getPK())) {
                    GATrack.Instance.trackPremiumMyAccountBuy();
                    break;
                }
            }
        }
        if (isFTB()) {
            GATrack.Instance.trackView("vpv/mycart/confirmation-ftbuyer");
        }
        NorsaniaPreferences.setLastPaymentType(this, paymentType);
        startActivityForResult(OrderSummaryActivity.createIntent(this, mSaveCreditCardCheckBox.isChecked(), isNewPaymentMethod, isFTB()), 0);
        finish();
    }

    private void goToEditAddress(String addressId) {
        startActivityForResult(EditAddressActivity.createIntent(this, addressId), REQUEST_CODE_MODIFY_ADDRESS);
    }

    /**
     * Builds the map from everything the fill methods have put into the shared builder so far.
     */
    @Override
    public Map<String, String> getCheckoutData() {
        return mCheckoutFormBuilder.build().getForm();
    }

    /**
     * The && chain stops at the first empty field, so only that field is marked. A filled name
     * with an empty CIF marks the CIF and leaves the remaining fields unchecked.
     */
    @Override
    public boolean isBillingValid() {

        return validateEditText(mBillingNameEditText) && validateEditText(mCifEditText) &&
                validateEditText(mAddressEditText) && validateEditText(mZipEditText) &&
                validateEditText(mCityEditText) && validateEditText(mStateEditText) &&
                isCheckoutInvoiceTypeValid() && isColonyTextValid();
    }

    /**
     * A business invoice passes without a surname, and a private one needs it filled.
     */
    private boolean isCheckoutInvoiceTypeValid() {
        return mCheckoutInvoiceType.getSelectedItemPosition() != PARTICULAR_INVOICE || validateEditText(mCheckoutInvoiceSurname);
    }

    /**
     * A missing or hidden colony field passes. A visible one must be filled.
     */
    private boolean isColonyTextValid() {
        return mColonyEditText == null || mColonyEditText.getVisibility() != View.VISIBLE || validateEditText(mColonyEditText);
    }

    /**
     * Depends on the validation string that fillCardForm set.
     */
    @Override
    public boolean isCheckoutFormValid() {
        return TextUtils.isEmpty(mCheckoutFormBuilder.getValidation());
    }

    @Override
    public boolean isCreditCardValid() {
        CardValidation[] validations = mCreditCardEditor.validate();
        return validations.length == 0;
    }

    /**
     * A missing field counts as invalid. An empty one is marked as an error, and a filled one has
     * any earlier error look removed.
     */
    private boolean validateEditText(EditText editText) {
        if (editText == null) {
            return false;
        }
        if (TextUtils.isEmpty(editText.getText().toString())) {
            setEditTextError(editText);
            return false;
        } else {
            restoreEditTextFromError(editText);
            return true;
        }
    }

    @Override
    public boolean isBillingChecked() {
        return mBillingSwitch.isChecked();
    }

    @Override
    public boolean isConditionsPrivacyChecked() {
        return mConditionsPrivacyCheckBox.isChecked();
    }

    /**
     * The watcher removes the error look on the first change to the text, so the user sees it
     * clear as they type.
     */
    private void setEditTextError(EditText editText) {
        UtilsView.setEditTextError(editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                restoreEditTextFromError(editText);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void restoreEditTextFromError(EditText editText) {
        UtilsView.restoreEditTextError(editText);
    }

    /**
     * Four pieces are joined: leading text, the conditions link, joining text and the privacy
     * link. LinkMovementMethod makes the clickable spans respond to taps.
     */
    @Override
    public void setConditionsAndPrivacy() {
        SpannableStringBuilder textWithLinks = new SpannableStringBuilder();

        textWithLinks
                .append(getString(R.string.checkout_paymen_accept_privacy_1))
                .append(getConditionsLink())
                .append(getString(R.string.checkout_paymen_accept_privacy_3))
                .append(getPrivacyLink());

        mConditionsPrivacyTextView.setText(textWithLinks);
        mConditionsPrivacyTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private SpannableString getConditionsLink() {
        return getLink(R.string.checkout_paymen_accept_privacy_2, this::openUseConditionsScreen);
    }

    private SpannableString getPrivacyLink() {
        return getLink(R.string.checkout_paymen_accept_privacy_4, this::openPrivacyPolicyScreen);
    }

    /**
     * All three spans cover the whole string, from 0 to its length, so the full text is
     * white-backed, black and clickable. Exclusive-exclusive bounds keep text added next to it
     * unstyled.
     */
    private SpannableString getLink(int stringId, Runnable runnable) {
        CustomClickableSpan action = new CustomClickableSpan() {
            @Override
            public void onClick(View widget) {
                runnable.run();
            }
        };
        SpannableString string = new SpannableString(getString(stringId));
        int alpha = 0;
        int beta = string.length();
        int flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;

        string.setSpan(new BackgroundColorSpan(Color.WHITE), alpha, beta, flags);
        string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), alpha, beta, flags);
        string.setSpan(action, alpha, beta, flags);

        return string;
    }

    /**
     * Opens the terms-of-use URL as a PDF through an app chooser. openPrivacyPolicyScreen does the
     * same with the privacy URL.
     */
    private void openUseConditionsScreen() {
        Intent target = new Intent(Intent.ACTION_VIEW);
        target.setDataAndType(Uri.parse(getString(R.string.myaccount_legal_termsuse_url)), "application/pdf");
        Intent intent = Intent.createChooser(target, getString(R.string.open_with));
        startActivity(intent);
    }

    private void openPrivacyPolicyScreen() {
        Intent target = new Intent(Intent.ACTION_VIEW);
        target.setDataAndType(Uri.parse(getString(R.string.myaccount_legal_privacy_url)), "application/pdf");
        Intent intent = Intent.createChooser(target, getString(R.string.open_with));
        startActivity(intent);
    }

    /**
     * Hides both address rows and shows the reopen block titled with the old order id.
     */
    @Override
    public void showOrderReopened(long oldorderId) {
        setAddressLayoutVisibility(false);
        setDropPointLayoutVisibility(false);
        setReopenLayoutVisibility(true);
        setReopenTitle(oldorderId);
    }

    @Override
    public void showErrorAddressRequired() {
        showDialogFragmentSimple(R.string.error, R.string.checkout_address_required, R.string.accept, null);
    }

    @Override
    public void showErrorPaymentRequired() {
        showDialogFragmentSimple(R.string.error, R.string.checkout_payment_required, R.string.accept, null);
    }

    @Override
    public void showErrorCvvRequired() {
        showDialogFragmentSimple(R.string.checkout_cvv_error_title, R.string.checkout_cvv_error_msg, R.string.accept, null);
    }

    @Override
    public void showErrorCvvIncomplete() {
        showDialogFragmentSimple(R.string.error, R.string.checkout_cvv_error_msg, R.string.accept, null);
    }

    @Override
    public void showErrorNoCard() {
        showDialogFragmentSimple(R.string.error, R.string.credit_card, R.string.accept, null);
    }

    @Override
    public void showValidationError() {
        showDialogFragmentSimple(R.string.error, R.string.validation_error, R.string.accept, null);
    }

    @Override
    public void showAcceptConditionsError() {
        showDialogFragmentSimple(R.string.error, R.string.checkout_aceptar_condiciones, R.string.accept, null);
    }

    @Override
    public void showCreditCardValidationError() {
        showDialogFragmentSimple(R.string.error, R.string.checkout_payment_creditcard_validation_error, R.string.accept, null);
    }

    /**
     * The check skips dismissing the dialog when the activity is already finishing.
     */
    @Override
    public void dismissProgressDialogIfActivityNotFinishing() {
        if (!isFinishing()) {
            dismissProgressDialog();
        }
    }

    /**
     * Tracks the save-card click and the add-payment-info event only when the box gets ticked, not
     * when it is cleared.
     */
    @OnCheckedChanged(R.id.checkout_payment_creditCard_save)
    public void onCreditCardSaveChanged(CompoundButton view, boolean isChecked) {
        if (isChecked) {
            GATrack.Instance.trackGAClickSaveCard();
            NorsaniaTrack.Instance.onAddPaymentInfo();
        }
    }

    @OnCheckedChanged(R.id.switch_premium)
    public void onPremiumChangeListener(CompoundButton view, boolean isChecked) {
        mPresenter.onPremiumChange(isChecked);
    }

    /**
     * Shows the billing fields only while invoice billing is on. fillBillingForm reads the same
     * switch.
     */
    @OnCheckedChanged(R.id.checkout_billing_switch)
    public void onBillingSwitchCheckChanged(CompoundButton view, boolean isChecked) {
        mBillingFieldsLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the keyboard, then opens the spinner after a 100 ms delay.
     */
    @OnClick(R.id.checkout_invoice_type)
    public void onInvoiceTypeSelected() {
        UtilsView.hideKeyboardAndPerformClickWithDelay(mCheckoutInvoiceType, 100, this);
    }

    /**
     * Blocks the button for a short time to stop a double tap from sending two orders. The
     * presenter then runs validation and fills the forms.
     */
    @OnClick(R.id.accept_button)
    public void onClickAcceptButton(View view) {
        UtilsView.blockViewShortTime(view);
        mPresenter.onClickAcceptButton();
    }

    /**
     * Both the card option title and its radio button select card payment.
     */
    @OnClick({R.id.checkout_payment_creditcard_option_title, R.id.checkout_other_payment_card_option_check})
    public void onCardPaymentLayoutClicked(View view) {
        mPresenter.onCardPaymentLayoutClicked();
    }

    @OnClick(R.id.checkout_other_payment_paypal_option_check)
    public void onPayPalPaymentLayoutClicked(View view) {
        mPresenter.onPayPalPaymentLayoutClicked();
    }

    @OnClick(R.id.checkout_other_payment_paypal_debit_option_check)
    public void onPayPalDebitPaymentLayoutClicked(View view) {
        mPresenter.onPayPalDebitPaymentLayoutClicked();
    }

    @OnClick(R.id.checkout_other_payment_pix_option_check)
    public void onPixPaymentLayoutClicked(View view) {
        mPresenter.onPixPaymentLayoutClicked();
    }

    @OnCheckedChanged(R.id.checkout_billing_use_shipment_address_switch)
    public void onUserShipmentAddressCheckedChange(CompoundButton buttonView, boolean isChecked) {
        mPresenter.onUserShipmentAddressCheckedChange(isChecked);
    }

    /**
     * The adapter is created once with a click handler that does nothing. When the first campaign
     * is a service type, the shipment title switches to the travel wording. It is not switched
     * back on later calls.
     */
    @Override
    public void setBasketData(List<OrderCampaignDataBean> orderCamapignsDataBean) {
        if (basketAdapter == null) {
            basketAdapter = new CheckoutBasketProductsAdapter(orderLine -> Unit.INSTANCE);
            basketRecyclerView.setAdapter(basketAdapter);
        }
        List<OrderLine> basketList = offerListMapper.process(orderCamapignsDataBean);
        basketAdapter.submitList(basketList);
        if (orderCamapignsDataBean != null && orderCamapignsDataBean.size() > 0 && orderCamapignsDataBean.get(0).getType().isServiceType()) {
            mShipmentTitle.setText(R.string.checkout_travel_shipment_title);
        }
        basketLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBasket() {
        basketLayout.setVisibility(View.GONE);
    }

    /**
     * Builds the 3DS2 device fingerprint from the server token. On success the presenter sends it
     * with the payment id and data. A released authenticator is replaced first, because one is
     * released after each failure and on leaving.
     */
    @Override
    public void identifyShopper(String paymentId, String paymentData, String fingerprintToken) {
        if (mCard3DS2Authenticator.isReleased()) {
            mCard3DS2Authenticator = new Card3DS2Authenticator(this);
        }
        mCard3DS2Authenticator.createFingerprint(fingerprintToken, new Card3DS2Authenticator.FingerprintListener() {
            @Override
            public void onSuccess(String fingerprint) {
                mPresenter.checkoutIdentifyShopper(paymentId, paymentData, fingerprint);
            }

            @Override
            public void onFailure(ThreeDS2Exception exception) {
                // After a fingerprint failure the authenticator is released and the presenter
                // shows the payment error.
                mCard3DS2Authenticator.release();
                Log.e("TAG1", "error: " + exception.getMessage());
                mPresenter.on3DS2Failure(exception);
            }
        });
    }

    @Override
    public void challengeShopper(String paymentId, String paymentData, String challengeToken) {
        // presentChallenge can throw ThreeDS2Exception synchronously, not only through onFailure,
        // so both paths release the authenticator and tell the presenter.
        try {
            if (mCard3DS2Authenticator.isReleased()) {
                mCard3DS2Authenticator = new Card3DS2Authenticator(this);
            }
            mCard3DS2Authenticator.presentChallenge(challengeToken, new Card3DS2Authenticator.SimpleChallengeListener() {
                @Override
                public void onSuccess(ChallengeResult challengeResult) {
                    mPresenter.checkoutChallenge3DS(paymentId, paymentData, challengeResult.getPayload());
                }

                @Override
                public void onFailure(ThreeDS2Exception exception) {
                    mCard3DS2Authenticator.release();
                    Log.d("TAG1", "error: " + exception.getMessage());
                    mPresenter.on3DS2Failure(exception);
                }
            });
        } catch (ThreeDS2Exception e) {
            mCard3DS2Authenticator.release();
            Log.d("TAG1", "error: " + e.getMessage());
            mPresenter.on3DS2Failure(e);
        }
    }

    /**
     * Opens the redirect. Its outcome comes back through onNewIntent.
     */
    @Override
    public void handleRedirectionAction(RedirectAction action) {
        RedirectComponent redirectComponent = RedirectComponent.PROVIDER.get(this);
        redirectComponent.handleAction(this, action);
    }

    /**
     * The checkbox is hidden but ticked, so isConditionsPrivacyChecked returns true without user
     * action.
     */
    @Override
    public void hideCheckboxPolicyAndAcceptConditions() {
        mConditionsPrivacyTextView.setVisibility(View.VISIBLE);
        mConditionsPrivacyCheckBox.setVisibility(View.GONE);
        mConditionsPrivacyCheckBox.setChecked(true);
    }

    /**
     * Shows the checkbox with the state the presenter passes in.
     */
    @Override
    public void showCheckboxPolicy(Boolean acceptPrivacyPolicy) {
        mConditionsPrivacyTextView.setVisibility(View.VISIBLE);
        mConditionsPrivacyCheckBox.setVisibility(View.VISIBLE);
        mConditionsPrivacyCheckBox.setChecked(acceptPrivacyPolicy);
    }

    @Override
    public void setIsService(Boolean bool) {
        isService = bool;
    }

    @Override
    public void showPixPaymentMethod() {
        payWithPixView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePixPaymentMethod() {
        payWithPixView.setVisibility(View.GONE);
    }

    @Override
    public Context getContext() {
        return this;
    }


    /**
     * Name reported to the base activity for this screen.
     */
    @Override
    protected String screenName() {
        return "checkout";
    }
}
