/*
 * Defines the two-way contract between the checkout screen and its presenter. Presenter receives
 * lifecycle calls, clicks, selections and result callbacks from the screen. View is what the
 * presenter uses in reply: it reads form state and validity, toggles and checks sections, fills
 * forms, shows errors and navigates.
 */
package com.norsania.norsania.presentation.checkout;

import android.content.Context;

import com.adyen.checkout.base.model.payments.response.RedirectAction;
import com.norsania.norsania.app.Country;
import com.norsania.norsania.model.basket.PaymentMethod;
import com.norsania.norsania.model.basket.PaymentType;
import com.norsania.norsania.model.basket.mycart.MyCartSummaryData;
import com.norsania.norsania.model.basket.mycart.OrderCampaignDataBean;
import com.norsania.norsania.model.basket.mycart.PayPalAccountBean;
import com.norsania.norsania.model.checkout.InstallmentsData;
import com.norsania.norsania.model.checkout.PixResponseWrapper;
import com.norsania.norsania.model.checkout.payments.CvvVisibility;
import com.norsania.norsania.model.checkout.payments.PaymentAgreement;
import com.norsania.norsania.model.droppoint.Address;
import com.norsania.norsania.model.homedecor.PackageData;
import com.norsania.norsania.model.myaccount.express.CreditCard;
import com.norsania.norsania.presentation.BaseView;
import com.norsania.norsania.ui.widget.compound.CreditCardEditor;
import com.norsania.norsania.ws.basev2.ws2.interfaces.IAsyncTaskCallbacksv2;
import com.trello.navi.NaviComponent;

import java.util.List;
import java.util.Map;

public interface CheckoutContract {

    /**
     * Besides the screen events below, a presenter must also implement the card editor's
     * data-changed listener and the async task callbacks, so it can be registered directly with
     * both.
     */
    interface Presenter extends CreditCardEditor.OnCardDataChangedListener, IAsyncTaskCallbacksv2 {

        /**
         * The lifecycle component and the view reach the presenter only through these setters;
         * nothing else in the contract supplies them.
         */
        void setLifecycleProvider(NaviComponent mLifecycleProvider);

        void setView(View view);

        void onCreate();

        void onResume();

        void onDestroy();

        void onClickAcceptButton();

        void onPremiumChange(boolean isPremium);

        void onKialaResult();

        void onPayPalResult();

        void onModifyAddressResult();

        void onCardPaymentLayoutClicked();

        void onPayPalPaymentLayoutClicked();

        void onPayPalDebitPaymentLayoutClicked();

        void onUserShipmentAddressCheckedChange(boolean checked);

        void onAgreementSelected(PaymentAgreement agreement);

        void onAgreementSelectedWithCvv(PaymentAgreement agreement);

        void onAgreementModified(PaymentAgreement agreement);

        void onDeleteAgreementClicked(PaymentAgreement agreement);

        void onPayPalSelected(PayPalAccountBean payPalAccount);

        void onAcceptDeletePayPalAccount(PayPalAccountBean payPalAccount);

        void onPayPalExpressPaymentSuccess();

        /**
         * Installment and invoice choices arrive as plain strings, so any parsing or matching
         * against allowed values falls to the presenter.
         */
        void onInstallmentSelected(String installment);

        void onInvoiceBusinessTypeSelected(String invoiceRequirement);

        void onInvoiceParticularTypeSelected(String invoiceRequirement);

        void onPixPaymentLayoutClicked();

        /**
         * Takes an order id and a package id as strings; the package id pairs with
         * View.setHomeDecorCheckoutCellData, which receives a package id and the package list.
         */
        void onHomeDecorCheckoutCellClicked(String orderId, String packageId);

        /**
         * The 3DS entry points. A redirect arrives as a string map. The challenge and identify
         * steps take the same three strings as View.challengeShopper and View.identifyShopper, so
         * values can pass between each pair unchanged.
         */
        void checkoutRedirect3DS(Map<String, String> redirectRequest);

        void checkoutChallenge3DS(String md, String paRes, String redirectResponse);

        void checkoutIdentifyShopper(String fingerprintResult, String shopperReference, String transVal);

        /**
         * The view's 3DS2 fingerprint or challenge failed on the device.
         */
        void on3DS2Failure(Throwable error);
    }


    /**
     * Everything the presenter may ask of the screen: queries for form state and validity,
     * visibility and checked-state setters for each section, form fillers, error messages and
     * navigation.
     */
    interface View extends BaseView {

        /**
         * Hands the whole form to the presenter as one string-to-string map instead of one getter
         * per field.
         */
        Map<String, String> getCheckoutData();

        CreditCard getEditorCreditCard();

        boolean isFTB();

        boolean isSaveCreditCardChecked();

        void dismissProgressDialogIfActivityNotFinishing();

        PaymentType getLastPaymentTypeUsedorDefault();

        void setParticularInvoice();

        void setBusinessInvoice();

        void setCheckoutInvoiceRequirementsText();

        void setInvoiceTypeText(String invoiceType);

        void setCheckoutTotalView(Country countryCodeNorsania, MyCartSummaryData myCartSummaryBean);

        void setOneClickChecked(boolean isChecked);

        void setCreditCardChecked(boolean isChecked);

        void setPayPalChecked(boolean isChecked);

        void setPayPalDebitChecked(boolean isChecked);

        void setPixChecked(boolean isChecked);

        void setPremiumSwitchChecked(boolean isChecked);

        void deselectPaymentAgreements();

        void deselectPayPalPaymentAgreements();

        void setCheckoutInvoiceRequirementsVisibility(boolean isProfessional);

        void setSaveCreditCardCheckBoxVisibility(boolean isVisible);

        /**
         * Besides the PayPal accounts, receives an int index into that list that marks the
         * non-debit account.
         */
        void setPayPalAccountsList(List<PayPalAccountBean> payPalPayments, int indexNonDebitAccount);

        void fillCardForm(String cardNumber, String expirationDate);

        void initializeCreditCardEditor(List<PaymentMethod> paymentMethods);

        void fillPayPalForm(PayPalAccountBean payPalAccount);

        void hideBasket();

        void hidePixPaymentMethod();

        /**
         * reloadPaymentAgreements and showPaymentAgreements take the same arguments: the full
         * agreement list plus one agreement to mark within it.
         */
        void reloadPaymentAgreements(List<PaymentAgreement> allAgreements, PaymentAgreement paymentAgreement);

        void updateBillingAddress(boolean hideBillingAddress, Address selectedAddress);

        void updateBillingAddressES(boolean business, Address autocompleteAddress);

        void initializeAgreementsRecyclerView();

        void setInstallmentsVisibility(boolean show);

        void setInstallmentsExpressVisibility(boolean show);

        void showInstallmentsCard(InstallmentsData installmentsData);

        void showInstallmentsCardExpress(InstallmentsData installmentsData);

        /**
         * CVV visibility comes as a map keyed by string, so the view looks up each entry by its
         * key rather than by position.
         */
        void setCvvVisibility(Map<String, CvvVisibility> showCvvDialog);

        void setAddressLayoutVisibility(boolean visibility);

        void setBillingLayoutVisibility(boolean visibility);

        void setCreditCardVisibility(boolean visibility);

        void setPayPalVisibility(boolean visibility);

        void setOneClikcVisibility(boolean visibility);

        void setPremiumVisibility(boolean visibility);

        void fillCheckoutForm(String redirect);

        void setConditionsAndPrivacy();

        void hideCheckboxPolicyAndAcceptConditions();

        void setAcceptButtonText(String price);

        void setAcceptButtonEnabled(boolean visibility);

        void setColonyEditTextVisibility(boolean visibility);

        void setContainerLayoutVisibility(boolean visibility);

        void setDropPointLayoutVisibility(boolean visibility);

        void setReopenLayoutVisibility(boolean visibility);

        void onPayPalPaymentSuccess(String paymentComplete);

        void onPixPaymentSuccess(PixResponseWrapper pixResponseWrapper);

        /**
         * Validity checks sit on the view side of the contract; the presenter only reads the
         * resulting booleans.
         */
        boolean isCheckoutFormValid();

        boolean isCreditCardValid();

        void showPrivacyPolicyText();

        boolean isBillingChecked();

        boolean isConditionsPrivacyChecked();

        /**
         * Reopen calls take the order id as a long, unlike the string ids passed to
         * onHomeDecorCheckoutCellClicked.
         */
        void setReopenTitle(long id);

        /**
         * This parameter and the one in setIsService are boxed Booleans, so they can carry null as
         * well as true and false, and an implementation must handle that third case.
         */
        void showCheckboxPolicy(Boolean showCorporate);

        void showPaymentAgreements(List<PaymentAgreement> allAgreements, PaymentAgreement paymentAgreement);

        void showSelectedUserAddress(Address selectedAddress);

        void showAddUserAddress();

        void showCardsMigrationDialog();

        Context getContext();

        void showDeletedCardsDialog();

        boolean isBillingValid();

        void showPspInfo(String pspInfo);

        /**
         * Navigation to the summary carries whether the checkout was express and which payment
         * type was used.
         */
        void gotoOrderSummary(boolean isExpressCheckout, PaymentType paymentType);

        /**
         * Each error case has its own no-argument method, so the view picks the wording and the
         * presenter only picks the case.
         */
        void showErrorCvvRequired();

        void showErrorCvvIncomplete();

        void showErrorNoCard();

        void showErrorAddressRequired();

        void showErrorPaymentRequired();

        void showValidationError();

        void showCreditCardValidationError();

        void showAcceptConditionsError();

        void showAddressDropPoint(Address dropAddress);

        void setShippingCostsTextViewShippingCostsAndDelivery();

        void setShippingCostsTextViewShippingCosts(boolean checked);

        void showInstallmentsPaypal(InstallmentsData installmentsData);

        void showPixPaymentMethod();

        void challengeShopper(String md, String paRes, String redirectResponse);

        void identifyShopper(String fingerprintResult, String shopperReference, String transVal);

        void handleRedirectionAction(RedirectAction redirectionAction);

        void gotoPixQr(PixResponseWrapper pixResponseWrapper);

        /**
         * Presenter declares the same name with the same empty parameter list, so a class
         * implementing both interfaces would have a single method serving both roles.
         */
        void onPayPalExpressPaymentSuccess();

        void setHomeDevorCheckoutCellVisibility(boolean visibility);

        void setHomeDecorCheckoutCellData(String packageId, List<PackageData> pkgLst);

        void setIsService(Boolean isService);

        void setPaymentMethodTitlesVisibility(boolean show);

        void showOrderReopened(long orderId);

        void fillCardExpressForm(PaymentAgreement lastUsedPaymentAgreementEdited);

        void setBasketData(List<OrderCampaignDataBean> orderCampaigns);
    }
}
