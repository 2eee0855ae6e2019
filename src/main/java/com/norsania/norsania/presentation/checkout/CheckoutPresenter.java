/*
 * Runs the legacy checkout payment screen. On creation it restores the last payment type, then
 * loads the basket summary, delivery addresses and payment methods together and fills the view
 * from them. User choices switch `paymentType` and the selected saved card or PayPal account
 * through the `setPaymentType*` helpers. `setPaymentMethod` then pushes the choice to the server
 * and refreshes installments or the summary. The accept button checks preconditions and sends the
 * order through PayPal, Pix or the card flow. The card flow asks whether 3DS is enabled and
 * follows the returned result codes through the identify, challenge and redirect callbacks until
 * `Authorised` leads to the order summary.
 */
package com.norsania.norsania.presentation.checkout;

import android.text.TextUtils;
import android.util.Log;

import com.adyen.checkout.base.model.payments.response.RedirectAction;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norsania.domain.checkout.Is3dsEnabledUseCase;
import com.norsania.norsania.R;
import com.norsania.norsania.app.NorsaniaPreferences;
import com.norsania.norsania.domain.experiments.CheckoutOrderItemsExperiment;
import com.norsania.norsania.helpers.card.CardHelper;
import com.norsania.norsania.manager.BasketManager;
import com.norsania.norsania.manager.CheckOutManager;
import com.norsania.norsania.manager.CreditCardsManager;
import com.norsania.norsania.manager.DropPointManager;
import com.norsania.norsania.manager.MemberManager;
import com.norsania.norsania.model.basket.BasketData;
import com.norsania.norsania.model.basket.PaymentMethod;
import com.norsania.norsania.model.basket.PaymentType;
import com.norsania.norsania.model.basket.mycart.MyCartSummaryData;
import com.norsania.norsania.model.basket.mycart.OneClickDataBean;
import com.norsania.norsania.model.basket.mycart.PayPalAccountBean;
import com.norsania.norsania.model.basket.mycart.PremiumDataBean;
import com.norsania.norsania.model.checkout.Challenge3DSResponse;
import com.norsania.norsania.model.checkout.Installment;
import com.norsania.norsania.model.checkout.InstallmentsData;
import com.norsania.norsania.model.checkout.PayAsyncData;
import com.norsania.norsania.model.checkout.PaypalDataPayment;
import com.norsania.norsania.model.checkout.PixResponseWrapper;
import com.norsania.norsania.model.checkout.PrivacyVersionData;
import com.norsania.norsania.model.checkout.payments.PaymentAgreement;
import com.norsania.norsania.model.checkout.payments.PaymentsData;
import com.norsania.norsania.model.common.basketorder.CommonOrderPricingData;
import com.norsania.norsania.model.domain.DomainData;
import com.norsania.norsania.model.droppoint.Address;
import com.norsania.norsania.model.homedecor.PackageData;
import com.norsania.norsania.model.myaccount.MyaccountData;
import com.norsania.norsania.model.myaccount.express.CreditCard;
import com.norsania.norsania.model.v2.ServicesData;
import com.norsania.norsania.presentation.BasePresenter;
import com.norsania.norsania.track.AirshipTrack;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.track.NorsaniaTrack;
import com.norsania.norsania.tracking.Watson;
import com.norsania.norsania.tracking.model.CheckoutData;
import com.norsania.norsania.tracking.model.ScreenData;
import com.norsania.norsania.utils.ExpiredComparator;
import com.norsania.norsania.utils.L;
import com.norsania.norsania.ws.basev2.WsAsyncTaskBuilder;
import com.norsania.norsania.ws.errors.ErrorCodeException;
import com.norsania.norsania.ws.errors.NetworkException;
import com.norsania.norsania.ws.homedecor.GetAdditionalServiceDataClient;
import com.norsania.norsania.ws.homedecor.PutAdditionalServiceDataClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Triple;
import kotlin.text.StringsKt;

import rx.Observable;

/**
 * `getView`, the execute helpers and `compositeDisposable` are not declared here, so they are
 * inherited. The presenter is also passed as the listener to the additional-service clients, which
 * report back through `onPreExecute` and `onPostExecute`.
 */
public class CheckoutPresenter extends BasePresenter<CheckoutContract.View> implements CheckoutContract.Presenter {

    public static final String TAG = "CheckoutPresenter";
    /**
     * PSP identifiers compared with the `psp` string of a balance response. `psp` stays null until
     * a lookup returns one of them.
     */
    private static final String PSP_NORSANIA = "norsania";
    private static final String PSP_ADYEN = "adyenpsp";

    /**
     * Starts as `NULL` and changes only through the `setPaymentType*` helpers. Validation,
     * installment display, radio states and the choice of checkout call all branch on it.
     */
    private PaymentType paymentType = PaymentType.NULL;

    /**
     * Method name sent in the checkout form. While it is null, `hasCheckoutPreconditions` rejects
     * every type except the PayPal ones.
     */
    private PaymentMethod paymentMethod;
    /**
     * At most one of these two is non-null: every `setPaymentType*` helper clears the one that
     * does not match the new type.
     */
    private PaymentAgreement selectedExpressCard;
    private PayPalAccountBean selectedExpressPayPal;
    /**
     * Privacy version last received from the server. It stays null until `checkPrivacyVersion`
     * succeeds and is written to preferences as accepted when a checkout is sent.
     */
    private String lastVersionPolicy;
    /**
     * Sentinel for "no accepted version stored". It is also the fallback when the stored string
     * does not parse as a number.
     */
    private static final Long NON_PREVIOUS_POLICY_SAVED = 0L;
    private MyCartSummaryData summaryData;
    /**
     * Tells `onPostExecute` which legacy client finished, so a GET refreshes the screen and a PUT
     * reloads everything. Each handled branch resets it to `NONE`.
     */
    private CheckoutWS currentWS;
    /**
     * Filled by `balance` from the card's BIN and passed to `fillCardForm` when paying with a new
     * card. Both stay null if no lookup has succeeded.
     */
    private String psp;
    private String adyenPublicKey;

    /**
     * Identifies the pending additional-service request. `NONE` makes `onPostExecute` do nothing.
     */
    private enum CheckoutWS {
        GET_SERVICE,
        PUT_SERVICE,
        NONE
    }

    /**
     * Chooses between `checkoutByStandard` and the 3DS-aware `checkoutByStandardV2` each time a
     * card checkout is sent.
     */
    private final Is3dsEnabledUseCase is3dsEnabledUseCase;


    private DropPointManager mDropPointManager;
    private CreditCardsManager mCreditCardManager;
    private CheckOutManager mCheckOutManager;
    private BasketManager mBasketManager;
    private CheckoutOrderItemsExperiment checkoutOrderItemsExperiment;
    /**
     * Field-injected rather than passed to the constructor, so it is only set after construction.
     */
    @Inject MemberManager memberManager;

    /**
     * Only stores the collaborators. All loading starts in `onCreate`, and the string goes to
     * `BasePresenter` as this screen's path.
     */
    @Inject
    CheckoutPresenter(DropPointManager mDropPointManager,
                      CreditCardsManager mCreditCardManager,
                      CheckOutManager mCheckOutManager,
                      BasketManager mBasketManager,
                      CheckoutOrderItemsExperiment checkoutOrderItemsExperiment,
                      Is3dsEnabledUseCase is3dsEnabledUseCase) {
        super("app/mycart/checkout");
        this.mDropPointManager = mDropPointManager;
        this.mCreditCardManager = mCreditCardManager;
        this.mCheckOutManager = mCheckOutManager;
        this.mBasketManager = mBasketManager;
        this.checkoutOrderItemsExperiment = checkoutOrderItemsExperiment;
        this.is3dsEnabledUseCase = is3dsEnabledUseCase;
    }

    /**
     * `initPay` sets a provisional payment type before the first load. When that load returns,
     * `showPaymentAgreements` with the initial flag replaces it with a saved card or a plain card.
     * The privacy version request runs alongside the load.
     */
    @Override
    public void onCreate() {
        currentWS = CheckoutWS.NONE;
        initPay();

        loadCheckout(true);
        getPrivacyVersion();
    }


    /**
     * Tracks a screen view on every resume. The Google Analytics event depends on the view's
     * `isFTB` flag.
     */
    @Override
    public void onResume() {
        if (getView().isFTB()) {
            GATrack.Instance.trackFtb();
        } else {
            GATrack.Instance.trackCheckout();
        }
        AirshipTrack.trackScreen("checkout_payment");


        String memberUID = MyaccountData.sharedInstance().getMemberPK();
        Watson.trackScreenData(
                ScreenData.Factory.createScreen(
                        "/checkout/payment",
                        "LegacyCheckoutPayment",
                        memberUID,
                        false
                )
        );
    }

    /**
     * Reload used after returning from other screens. Without the initial flag, the current
     * payment selection survives the reload.
     */
    private void loadCheckout() {
        loadCheckout(false);
    }

    /**
     * `zip` waits until all three requests have emitted and pairs their first results in a
     * `Triple`: summary, addresses keyed by delivery method, and payment data. The block below
     * runs only when all three have produced a value. Inside it, `fetchSumaryData` starts the
     * additional-service client, whose completion calls `refreshCheckout` again from `BasketData`.
     */
    private void loadCheckout(boolean initialLoad) {
        executeWithProgressDialog(
                Observable.zip(
                        mBasketManager.getBasketSummary(),
                        mDropPointManager.refreshAddresses(),
                        mCreditCardManager.getPaymentMethods(),
                        Triple::new),
                data -> {
                    summaryData = data.getFirst();

                    fetchSumaryData();
                    refreshCheckout(data.getFirst());
                    showDropPoint(data.getSecond());
                    showAddUserAddressIfNone(data.getSecond());
                    removeStoredCards(data.getThird());
                    showPaymentAgreements(data.getThird(), initialLoad);
                    showPixIfAvailable(data.getThird());
                }
        );
    }

    /**
     * Id sent with `setPaymentMethod`: the card agreement id for a saved card, the account token
     * for an express PayPal account, and null for every other type, for example `PIX` or plain
     * `CARD`.
     */
    private String getSelectedAgreement() {
        if (paymentType == PaymentType.PAYMENT_TYPE_CARD_EXPRESS) {
            return selectedExpressCard != null ? selectedExpressCard.getId() : null;
        }
        return (paymentType == PaymentType.PAYMENT_TYPE_PAYPAL_EXPRESS) ? (selectedExpressPayPal != null ? selectedExpressPayPal.getToken() : null) : null;
    }

    /**
     * `isService` is true only when the first order campaign exists and has a service type; a null
     * or empty list gives false. The method rebuilds every section from the given summary and on
     * each call resets one-click to unchecked and hides the billing layout. It is called after
     * every load, after the additional-service GET and after a PayPal account is deleted.
     */
    private void refreshCheckout(MyCartSummaryData summaryData) {
        boolean isService = summaryData.getOrderCampaigns() != null && summaryData.getOrderCampaigns().size() > 0 && summaryData.getOrderCampaigns().get(0).getType().isServiceType();
        getView().setIsService(isService);

        loadCardPaymentMethodsSaved();
        updatePaymentMethodsSavedState(summaryData);
        setPremium(summaryData.getPremiumData());
        setHomeDecor(isService);

        //Reopening information if necessary
        if (summaryData.getOrderData() != null && summaryData.getOrderData().isReopened()) {
            getView().showOrderReopened(summaryData.getOrderData().getReopened());
        }

        setCheckoutTotalSection(summaryData);
        getView().setConditionsAndPrivacy();
        getView().setOneClickChecked(false);

        DomainData.Instance.getCountry();
        getView().setColonyEditTextVisibility(false);
        // The experiment decides whether the order items are listed or the basket section is
        // hidden.
        if (checkoutOrderItemsExperiment.isEnabled()) {
            getView().setBasketData(summaryData.getOrderCampaigns());
        }
        else {
            getView().hideBasket();
        }

        getView().setBillingLayoutVisibility(false);
        getView().setContainerLayoutVisibility(true);

    }

    /**
     * The button text shows the amount only when pricing data is present. The button is enabled in
     * either case, and the totals view gets the country with the summary.
     */
    private void setCheckoutTotalSection(MyCartSummaryData summaryData) {
        CommonOrderPricingData pricingData = summaryData.getOrderPricing();
        if (pricingData != null) {
            getView().setAcceptButtonText(pricingData.getAmount());
        }

        getView().setAcceptButtonEnabled(true);
        getView().setCheckoutTotalView(DomainData.Instance.getCountry(), summaryData);
    }

    /**
     * A package chosen in the `ServicesData` singleton shows the home decor cell with every
     * package and the combined shipping and delivery text. Otherwise the cell is hidden, and the
     * shipping text depends on whether the order is a service.
     */
    private void setHomeDecor(boolean isService) {
        String selectedPackage = ServicesData.sharedInstance().getSelectedPackage();
        if (selectedPackage != null) {
            List<PackageData> packages = ServicesData.sharedInstance().getPackages();
            getView().setHomeDecorCheckoutCellData(selectedPackage, packages);
            getView().setShippingCostsTextViewShippingCostsAndDelivery();
        } else {
            getView().setHomeDevorCheckoutCellVisibility(false);
            getView().setShippingCostsTextViewShippingCosts(isService);
        }
    }

    /**
     * Shown only when premium data exists and is both enabled and visible for checkout. The switch
     * starts from the basket's current premium product flag.
     */
    private void setPremium(PremiumDataBean premiumData) {
        if (premiumData != null && premiumData.getCheckoutEnabled() && premiumData.getCheckoutVisible()) {
            getView().setPremiumSwitchChecked(premiumData.getCheckoutProduct());
            getView().setPremiumVisibility(true);
        } else {
            getView().setPremiumVisibility(false);
        }
    }

    /**
     * Reads the PayPal accounts from the `BasketData` singleton, not from the summary passed to
     * `refreshCheckout`. Nothing is set when no summary is cached.
     */
    private void loadCardPaymentMethodsSaved() {
        getView().initializeAgreementsRecyclerView();

        BasketData basketData = BasketData.sharedInstance();
        MyCartSummaryData myCartSummaryData = basketData.getMyCartSummaryData();
        if (myCartSummaryData != null) {
            List<PayPalAccountBean> payPalAccounts = myCartSummaryData.getMemberCreditPayPal();
            int selectedPaypalAccountPosition = getSelectedPaypalAccountPosition(payPalAccounts);
            getView().setPayPalAccountsList(payPalAccounts, selectedPaypalAccountPosition);
        }
    }

    /**
     * Returns -1 when no express account is selected, its token is null, or the token is not in
     * the list. The view treats -1 as "nothing selected".
     */
    private int getSelectedPaypalAccountPosition(List<PayPalAccountBean> payPalAccounts) {
        if (selectedExpressPayPal != null) {
            String token = selectedExpressPayPal.getToken();
            if (token != null) {
                return getPypalAccountByToken(payPalAccounts, token);
            }
        }

        return -1;
    }

    /**
     * Linear search by token. With tokens [A, B] and token B, the result is 1; with token C, it is
     * -1.
     */
    private int getPypalAccountByToken(List<PayPalAccountBean> payPalAccounts, String token) {
        for (int i = 0; i < payPalAccounts.size(); i++) {
            if (token.equals(payPalAccounts.get(i).getToken())) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Three cases. Without a "DP" entry, only the user address is shown and the drop point layout
     * is hidden. With "DP" as the selected delivery method, the selected address is shown as the
     * drop point and the user address is cleared. Otherwise the drop point is cleared and the
     * selected address shown as the user address.
     */
    private void showDropPoint(Map<String, List<Address>> addresses) {
        if (!addresses.containsKey("DP")) {
            getView().showSelectedUserAddress(mDropPointManager.getSelectedDeliveryAddress());
            getView().setDropPointLayoutVisibility(false);
        } else if ("DP".equals(BasketData.sharedInstance().getSummary().getDeliveryMethodSelected())) {
            getView().showAddressDropPoint(mDropPointManager.getSelectedDeliveryAddress());
            getView().showSelectedUserAddress(null);
        } else {
            getView().showAddressDropPoint(null);
            getView().showSelectedUserAddress(mDropPointManager.getSelectedDeliveryAddress());
        }
    }

    /**
     * A missing or empty "MA" entry both prompt the user to add an address.
     */
    private void showAddUserAddressIfNone(Map<String, List<Address>> deliveryMethodAddresses) {
        List<Address> userAddresses = deliveryMethodAddresses.get("MA");
        if (userAddresses == null || userAddresses.isEmpty()) {
            getView().showAddUserAddress();
        }
    }

    private void removeStoredCards(PaymentsData paymentsData) {
        // Warn when cards were stored on the device but the account has no agreements
        if (!paymentsData.hasPaymentAgreements()) {
            if (mCreditCardManager.hasStoredCardsIndevice()) {
                getView().showDeletedCardsDialog();
            }
        }
        // Runs on every load after the check above. The device state must be read before this
        // call, or the dialog could never show.
        mCreditCardManager.removeStoredCardsInDevice();
    }

    /**
     * PayPal agreements are excluded from this list, which is sorted by ExpiredComparator.
     * selectedExpressCard takes the server selection only while a saved card is the active type.
     */
    private void showPaymentAgreements(PaymentsData paymentsData, boolean initialLoad) {
        //The recycler is only showing the credit card agreements
        List<PaymentAgreement> creditCardAgreements = paymentsData.getPaymentAgreementsNotPaypal();
        Collections.sort(creditCardAgreements, new ExpiredComparator());

        if (paymentType == PaymentType.PAYMENT_TYPE_CARD_EXPRESS) {
            // On later reloads this keeps the saved card in step with the server's selection, but
            // only while a saved card is already the active type.
            selectedExpressCard = paymentsData.getSelectedAgreement();
        }
        // On the first load a saved card is chosen only when at least one non-PayPal agreement
        // exists and the server reports a selection. For example, a lone PayPal agreement leaves
        // the list empty, and the type falls back to a plain card.
        if (initialLoad) {
            if (!creditCardAgreements.isEmpty() && paymentsData.getSelectedAgreement() != null) {
                setPaymentTypeCardExpress(paymentsData.getSelectedAgreement());
                // `setPaymentMethod` is not called here, so the method is derived directly from
                // the chosen card's agent.
                paymentMethod = PaymentMethod.getPaymentMethod(selectedExpressCard.getAgent());
            } else {
                setPaymentTypeCard();
            }
        }

        getView().showPaymentAgreements(creditCardAgreements, paymentsData.getSelectedAgreement());

        // Uses every agreement, PayPal included, so the titles can show while the card list is
        // empty.
        getView().setPaymentMethodTitlesVisibility(paymentsData.hasPaymentAgreements());

        // Runs after the type is settled above, so the installment variant matches the final type.
        showInstallments(paymentsData);
    }

    /**
     * Pix is offered only when the payment method data carries a Pix entry.
     */
    private void showPixIfAvailable(PaymentsData paymentsData) {
        paymentsData.getPaymentMethod();
        if (paymentsData.getPaymentMethod().getPix() != null)
            getView().showPixPaymentMethod();
        else
            getView().hidePixPaymentMethod();
    }

    /**
     * A null installment map becomes an empty map, so the view always receives a map. It is
     * wrapped with a new `PayAsyncData` because no async payment data exists at this point.
     */
    private void showInstallments(PaymentsData paymentsData) {
        Map<String, Installment> m;

        if (paymentsData.getInstallments() == null) {
            m = new HashMap<>();
        } else {
            m = paymentsData.getInstallments();
        }

        showInstallments(new InstallmentsData(new PayAsyncData(), m));
    }

    /**
     * For PayPal, Pix and `NULL` types no installment view is touched. For the card types, the
     * variant depends on whether a saved card or a new card is active.
     */
    private void showInstallments(InstallmentsData installmentsData) {
        if (!isPayPal(paymentType) && !isPix(paymentType)) {
            switch (paymentType) {
                case PAYMENT_TYPE_CARD:
                    getView().showInstallmentsCard(installmentsData);
                    break;
                case PAYMENT_TYPE_CARD_EXPRESS:
                    getView().showInstallmentsCardExpress(installmentsData);
                    break;
                case PAYMENT_TYPE_PAYPAL:
                    getView().showInstallmentsPaypal(installmentsData);
            }
        }
    }

    /**
     * The checks run in a fixed order: delivery address, payment method (PayPal exempt), billing
     * data when billing is checked, then acceptance of the conditions. The first failure returns,
     * so at most one error is shown. The flag only decides whether that error reaches the view;
     * the result is the same either way.
     */
    private boolean hasCheckoutPreconditions(boolean showErrors) {
        if (mDropPointManager.getSelectedDeliveryAddress() == null) {
            if (showErrors) {
                getView().showErrorAddressRequired();
            }
            return false;
        }

        if (paymentMethod == null && !isPayPal(paymentType)) {
            if (showErrors) {
                getView().showErrorPaymentRequired();
            }
            return false;
        }

        if (getView().isBillingChecked()) {
            if (!getView().isBillingValid()) {
                if (showErrors) {
                    getView().showValidationError();
                }
                return false;
            }
        }

        if (!getView().isConditionsPrivacyChecked()) {
            if (showErrors) {
                getView().showAcceptConditionsError();
            }
            return false;
        }

        return true;
    }

    /**
     * Applies only to card types. It needs either a selected saved card or a valid new card entry,
     * then a valid checkout form. PayPal and Pix always pass.
     */
    private boolean hasValidCheckoutData(boolean showErrors) {
        if (!isPayPal(paymentType) && !isPix(paymentType)) {
            if (selectedExpressCard == null && !getView().isCreditCardValid()) {
                if (showErrors) {
                    getView().showValidationError();
                }
                return false;
            }

            if (!getView().isCheckoutFormValid()) {
                if (showErrors) {
                    getView().showCreditCardValidationError();
                }
                return false;
            }
        }

        return true;
    }

    /**
     * Tracking label: PayPal debit gives "PayPalDebito"; plain and express PayPal both give
     * "PayPal".
     */
    private String getPaypalPaymentMethod(PaymentType paymentType) {
        return paymentType == PaymentType.PAYMENT_TYPE_PAYPAL_DEBIT ? "PayPalDebito" : "PayPal";
    }

    private void validateAndCheckout() {
        if (hasCheckoutPreconditions(true)) {
            // The form must be filled before `getCheckoutData` is read below, so the submitted map
            // includes it. An empty name is sent when no method is set, which only PayPal types
            // allow.
            getView().fillCheckoutForm(paymentMethod != null ? paymentMethod.name() : "");
            if (isPayPal(paymentType)) {
                Watson.trackCheckoutProgress(
                        CheckoutData.Factory.createDataForPersonalInfoAndCheckout(
                                4L,
                                false,
                                getPaypalPaymentMethod(paymentType)
                        )
                );
                // For plain PayPal or debit, `selectedExpressPayPal` is null here because their
                // setters clear it.
                getView().fillPayPalForm(selectedExpressPayPal);
                updateLastVersionPolicy();
                if (paymentType == PaymentType.PAYMENT_TYPE_PAYPAL_EXPRESS) {
                    checkoutPayPalExpress(getView().getCheckoutData());
                } else if (paymentType == PaymentType.PAYMENT_TYPE_PAYPAL || paymentType == PaymentType.PAYMENT_TYPE_PAYPAL_DEBIT) {
                    checkoutPayPal(getView().getCheckoutData());
                }
                updateLastVersionPolicy();
            } else if (isPix(paymentType)) {
                Watson.trackCheckoutProgress(
                        CheckoutData.Factory.createDataForPersonalInfoAndCheckout(
                                4L,
                                false,
                                "Pix"
                        )
                );
                // Pix needs no card validation, so it is sent as soon as the preconditions pass.
                checkoutPix(getView().getCheckoutData());
                updateLastVersionPolicy();
            } else if (hasValidCheckoutData(true)) {
                Watson.trackCheckoutProgress(
                        CheckoutData.Factory.createDataForPersonalInfoAndCheckout(
                                4L,
                                false,
                                "CreditDebitCards"
                        )
                );
                // A new card form carries the PSP and key from the last successful balance lookup,
                // or nulls if none has succeeded.
                if (paymentType == PaymentType.PAYMENT_TYPE_CARD) {
                    getView().fillCardForm(psp, adyenPublicKey);
                } else if (paymentType == PaymentType.PAYMENT_TYPE_CARD_EXPRESS) {
                    // A visible CVV must be complete before paying with a saved card
                    if (selectedExpressCard.getCvvIsVisible() && selectedExpressCard.getCvv().length() != selectedExpressCard.getCvvLength()) {
                        getView().showErrorCvvIncomplete();
                        return;

                    }
                    // Only reached with a saved card whose CVV is hidden or complete, for example
                    // a visible CVV of length 3 with "123" entered.
                    getView().fillCardExpressForm(selectedExpressCard);
                }

                Log.d("TAG1", getView().getCheckoutData().keySet().toString());
                // `checkoutCreditCard` stops without a request if the filled form reported
                // validation errors.
                checkoutCreditCard(getView().getCheckoutData());
                updateLastVersionPolicy();
            }
        }
    }

    /**
     * Stores whatever `lastVersionPolicy` holds as the accepted version, which is null until
     * `checkPrivacyVersion` has run. Callers invoke it right after starting the asynchronous
     * checkout, so it is written before the payment result is known.
     */
    private void updateLastVersionPolicy() {
        NorsaniaPreferences.setString(this.getView().getContext(), "last_accepted_checkout_policy_version", lastVersionPolicy);
    }

    /**
     * Express PayPal uses the standard checkout endpoint with the stored account token in the
     * form. Its error handler only records a payment error event.
     */
    private void checkoutPayPalExpress(Map<String, String> data) {
        executeWithProgressDialog(
                mCheckOutManager.checkoutByStandard(
                        data
                ),
                value -> getView().onPayPalExpressPaymentSuccess(),
                e -> {
                    Watson.trackPaymentError(
                            CheckoutData.Factory.createCheckoutLegacyError(e)
                    );
                }
        );
    }

    /**
     * The response is checked for a redirect URL in `onCheckoutByPayPal` before the view opens
     * PayPal.
     */
    private void checkoutPayPal(Map<String, String> data) {
        executeWithProgressDialog(
                mCheckOutManager.checkoutByPaypal(
                        data
                ),
                this::onCheckoutByPayPal,
                e -> {
                    Watson.trackPaymentError(
                            CheckoutData.Factory.createCheckoutLegacyError(e)
                    );
                }
        );
    }

    /**
     * The response is checked for an action URL in `onCheckoutByPix` before the view shows the Pix
     * payment.
     */
    private void checkoutPix(Map<String, String> data) {
        executeWithProgressDialog(
                mCheckOutManager.checkoutByPix(
                        data
                ),
                this::onCheckoutByPix,
                e -> {
                    Watson.trackPaymentError(
                            CheckoutData.Factory.createCheckoutLegacyError(e)
                    );
                }
        );
    }

    /**
     * Queries the 3DS flag on the io scheduler and handles the answer on the Android main thread.
     * A failed query falls back to the non-3DS checkout instead of blocking payment. The
     * subscription is added to `compositeDisposable` so it can be disposed with the presenter's
     * other subscriptions.
     */
    private void fetch3dsStatus(final Map<String, String> checkoutData) {

        DisposableSingleObserver<Boolean> disposable = is3dsEnabledUseCase.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Boolean>() {

                    @Override
                    public void onSuccess(Boolean is3dsEnabled) {
                        if (is3dsEnabled) {
                            handleCheckoutWith3DS(checkoutData);
                        } else {
                            handleCheckoutWithout3DS(checkoutData);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        handleCheckoutWithout3DS(checkoutData);
                    }
                });

        compositeDisposable.add(disposable);
    }

    /**
     * Success goes straight to the order summary. On failure, a `NetworkException` also records a
     * timeout event, and the BIN lookup runs again on "card_number" to refresh the PSP, key and
     * save-card checkbox visibility.
     */
    private void handleCheckoutWithout3DS(final Map<String, String> checkoutData) {
        executeWithProgressDialog(
                mCheckOutManager.checkoutByStandard(
                        checkoutData
                ),
                value -> {
                    L.LOGI("TEST_CHECKOUT_CARD", "SUCCESS_CARD");
                    if (getView().isSaveCreditCardChecked()) {
                        GATrack.Instance.trackView("vpv/checkout/payment-option/credit-card");
                    }
                    getView().gotoOrderSummary(isExpress(), paymentType);
                },
                e -> {
                    Watson.trackPaymentError(
                            CheckoutData.Factory.createCheckoutLegacyError(e)
                    );
                    if (e instanceof NetworkException) {
                        GATrack.getInstance().trackOnErrorTimeoutCheckout();
                    }
                    L.LOGE("TEST_CHECKOUT_CARD", "ERROR_CARD");
                    balance(checkoutData.get("card_number"));
                }
        );
    }

    /**
     * `checkoutByStandardV2` returns a result code that picks the next 3DS step. A
     * `RedirectShopper` code without a redirect action, or any code not listed, leaves the screen
     * unchanged in this handler.
     */
    private void handleCheckoutWith3DS(final Map<String, String> checkoutData) {
        executeWithProgressDialog(
                mCheckOutManager.checkoutByStandardV2(
                        checkoutData
                ),
                value -> {

                    Log.d("TAG1", value.toString());

                    String resultLayout = value.getResultCode();
                    RedirectAction redirectAction = value.getRedirectAction();

                    if (CheckOutManager.ResultCode.IdentifyShopper.equals(resultLayout)) {
                        //Peticion para recoger el fingerPrintToken que se envía en el checkoutIdentifyShopper
                        getView().identifyShopper(
                                value.getPaymentId(),
                                value.getPaymentData(),
                                value.getFingerprintToken()
                        );
                    } else if (CheckOutManager.ResultCode.ChallengeShopper.equals(resultLayout)) {
                        //Lanzar la vista webchallenge
                        getView().challengeShopper(
                                value.getPaymentId(),
                                value.getPaymentData(),
                                value.getChallengeToken()
                        );
                    } else if (CheckOutManager.ResultCode.RedirectShopper.equals(resultLayout) && redirectAction != null) {
                        //Lanzar la vista d e webview con la redirección
                        getView().handleRedirectionAction(
                                redirectAction
                        );
                    } else if (CheckOutManager.ResultCode.Authorised.equals(resultLayout)) {
                        handle3dsAuthorised();
                    }
                },
                e -> {
                    Watson.trackPaymentError(
                            CheckoutData.Factory.createCheckoutLegacyError(e)
                    );
                    if (e instanceof NetworkException) {
                        NorsaniaTrack.Instance.trackOnErrorTimeoutCheckout();
                    }
                }
        );
    }

    /**
     * A form that filled in "validation_errors" stops here without calling the server.
     */
    private void checkoutCreditCard(final Map<String, String> checkoutData) {

        if (checkoutData.containsKey("validation_errors")) {
            return;
        }
        fetch3dsStatus(checkoutData);
    }

    /**
     * Shared end point of every 3DS path. It does what the non-3DS success branch does.
     */
    private void handle3dsAuthorised() {
        if (getView().isSaveCreditCardChecked()) {
            GATrack.Instance.trackView("vpv/checkout/payment-option/credit-card");
        }
        getView().gotoOrderSummary(isExpress(), paymentType);
    }

    /**
     * Sends the device fingerprint with the payment id and data under the "tds_" keys. The reply
     * can ask for a challenge, which goes back to the view, or be authorised. Other codes change
     * nothing here.
     */
    @Override
    public void checkoutIdentifyShopper(String paymentId, String paymentData, String fingerprintData) {

        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("tds_paymentId", paymentId);
        stringMap.put("tds_paymentData", paymentData);
        stringMap.put("tds_fingerprint", fingerprintData);

        executeWithProgressDialog(
                mCheckOutManager.checkoutIdentifyShopper(
                        stringMap
                ),
                value -> {
                    Log.d("TAG1", value.toString());

                    String resultLayout = value.getResultCode();

                    if (CheckOutManager.ResultCode.ChallengeShopper.equals(resultLayout)) {
                        //Lanzar la vista webchallenge
                        getView().challengeShopper(
                                value.getPaymentId(),
                                value.getPaymentData(),
                                value.getChallengeToken()
                        );
                    } else if (CheckOutManager.ResultCode.Authorised.equals(resultLayout)) {
                        handle3dsAuthorised();
                    }
                },
                e -> {
                    Watson.trackPaymentError(
                            CheckoutData.Factory.createCheckoutLegacyError(e)
                    );
                }
        );
    }

    /**
     * Sends the challenge result under "tds_challengeResult". Only an `Authorised` reply continues
     * to the order summary.
     */
    @Override
    public void checkoutChallenge3DS(String paymentId, String paymentData, String threEDserver) {

        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("tds_paymentId", paymentId);
        stringMap.put("tds_paymentData", paymentData);
        stringMap.put("tds_challengeResult", threEDserver);

        executeWithProgressDialog(
                mCheckOutManager.checkoutChallenge3DS(
                        stringMap
                ),
                (Challenge3DSResponse value) -> {
                    Log.d("TAG1", value.toString());

                    String resultLayout = value.getResultCode();

                    if (CheckOutManager.ResultCode.Authorised.equals(resultLayout)) {
                        handle3dsAuthorised();
                    }
                },
                e -> {
                    Watson.trackPaymentError(
                            CheckoutData.Factory.createCheckoutLegacyError(e)
                    );
                }
        );
    }

    /**
     * A 3DS2 step that fails on the device is reported as a failed 3DS request is: the payment
     * error is tracked and the error message shown.
     */
    @Override
    public void on3DS2Failure(Throwable error) {
        Watson.trackPaymentError(
                CheckoutData.Factory.createCheckoutLegacyError(error)
        );
        reportError(error);
    }

    /**
     * Sends the data returned from the redirect web view unchanged. Only an `Authorised` reply
     * continues to the order summary.
     */
    @Override
    public void checkoutRedirect3DS(Map<String, String> redirectData) {

        executeWithProgressDialog(
                mCheckOutManager.checkoutRedirect3DS(
                        redirectData
                ),
                value -> {
                    Log.d("TAG1", value.toString());

                    String resultLayout = value.getResultCode();

                    if (CheckOutManager.ResultCode.Authorised.equals(resultLayout)) {
                        handle3dsAuthorised();
                    }
                },
                e -> {
                    Watson.trackPaymentError(
                            CheckoutData.Factory.createCheckoutLegacyError(e)
                    );

                }
        );
    }

    /**
     * Deletion and the reload of payment methods are chained, so the list below always reflects
     * the server after the delete. The result is handled on the main thread through the older `rx`
     * scheduler.
     */
    private void deleteStoredCreditCard(PaymentAgreement paymentAgreement) {
        executeWithProgressDialog(
                mCreditCardManager.deleteCreditCard(paymentAgreement)
                        .flatMap(v -> mCreditCardManager.getPaymentMethods())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()),
                v -> {
                    PaymentsData paymentsData = v;
                    List<PaymentAgreement> creditCardAgreement = paymentsData.getPaymentAgreementsNotPaypal();
                    Collections.sort(creditCardAgreement, new ExpiredComparator());
                    PaymentAgreement selectedAgreement = paymentsData.getSelectedAgreement();

                    getView().reloadPaymentAgreements(creditCardAgreement, selectedAgreement);
                    // The same selection rule as the first load: a saved card only when any remain
                    // and the server selected one. Otherwise plain card with every radio reset.
                    if (!creditCardAgreement.isEmpty() && selectedAgreement != null) {
                        setPaymentTypeCardExpress(paymentsData.getSelectedAgreement());

                    } else {
                        setPaymentTypeCard();

                        updatePaymentMethodsSavedState();
                    }
                    getView().setPaymentMethodTitlesVisibility(paymentsData.hasPaymentAgreements());
                    // Pushes the resulting method without a summary refresh. With a saved card,
                    // this relies on `selectedExpressCard` having just been set.
                    setPaymentMethod(false);
                    showInstallments(paymentsData);
                }
        );
    }

    /**
     * Visible only when one-click data exists and PayPal one-click is active for the member.
     */
    private void setOneClickVisibility(OneClickDataBean oneClickDataBean) {
        boolean oneClickActive = oneClickDataBean != null && oneClickDataBean.getMemberOneClickActivePayPal();
        getView().setOneClikcVisibility(oneClickActive);
    }

    /**
     * Convenience overload that reads the summary cached in `BasketData`.
     */
    private void updatePaymentMethodsSavedState() {
        updatePaymentMethodsSavedState(BasketData.sharedInstance().getMyCartSummaryData());
    }

    /**
     * Sets the radio states from `paymentType`. Both express types keep their own list's selection
     * and clear the other list, while every other type clears both lists. Example: `PIX` turns
     * only the Pix radio on, hides card and PayPal, clears both agreement lists and pushes the Pix
     * method without a summary refresh.
     */
    private void updatePaymentMethodsSavedState(MyCartSummaryData cartSummaryData) {
        boolean creditCardVisible = false;
        boolean payPalVisible = false;
        boolean payPalDebitVisible = false;
        // Express payment types keep their own agreement selection
        boolean checkExpresAgreement = true;
        boolean pixVisible = false;

        switch (paymentType) {
            case PAYMENT_TYPE_CARD_EXPRESS:
                checkExpresAgreement = false;
                getView().deselectPayPalPaymentAgreements();
                break;
            case PAYMENT_TYPE_PAYPAL_EXPRESS:
                checkExpresAgreement = false;
                setPaymentMethod(false);
                getView().deselectPaymentAgreements();
                break;
            case PAYMENT_TYPE_PAYPAL:
                payPalVisible = true;
                setOneClickVisibility(cartSummaryData.getOneClickData());
                break;
            case PAYMENT_TYPE_PAYPAL_DEBIT:
                payPalDebitVisible = true;
                setOneClickVisibility(cartSummaryData.getOneClickData());
                break;
            case PAYMENT_TYPE_PIX:
                pixVisible = true;
                setPaymentMethod(false);
                break;
            case PAYMENT_TYPE_CARD:
                creditCardVisible = true;
                break;
            default:

        }

        getView().setCreditCardVisibility(creditCardVisible);
        // One PayPal section serves both plain PayPal and debit, while their radios stay separate.
        getView().setPayPalVisibility(payPalVisible || payPalDebitVisible);
        getView().setPayPalChecked(payPalVisible);
        getView().setPayPalDebitChecked(payPalDebitVisible);
        getView().setPixChecked(pixVisible);
        getView().setCreditCardChecked(creditCardVisible);
        if (checkExpresAgreement) {
            getView().deselectPaymentAgreements();
            getView().deselectPayPalPaymentAgreements();
        }

    }

    /**
     * Passed to `gotoOrderSummary` along with the type.
     */
    private boolean isExpress() {
        return paymentType == PaymentType.PAYMENT_TYPE_PAYPAL_EXPRESS ||
                paymentType == PaymentType.PAYMENT_TYPE_CARD_EXPRESS;
    }

    /**
     * `paymentMethod` ends up as the editor card's type, because `setPaymentMethod` reads it from
     * the view for `CARD`.
     */
    private void updateCardPaymentMethod() {
        setPaymentTypeCard();
        updatePaymentMethodsSavedState();
        setPaymentMethod(true);
    }

    /**
     * Looks up the PSP for the card's BIN. A null or blank BIN sends no request. A "norsania"
     * answer sets only `psp`, and "adyenpsp" also stores the key; any other value keeps the
     * previous PSP and key. Failures are only logged and change nothing.
     */
    private void balance(String cardNumber) {
        String bin = CardHelper.getBin(cardNumber);
        if (bin != null && !StringsKt.isBlank(bin)) {
            executeWithoutProgressDialog(
                    mCheckOutManager.getPaymentBalance(bin),
                    balance -> {
                        String balancePsp = balance.getPsp();

                        if (PSP_NORSANIA.equals(balancePsp)) {
                            psp = PSP_NORSANIA;
                        } else if (PSP_ADYEN.equals(balancePsp)) {
                            psp = PSP_ADYEN;
                            adyenPublicKey = balance.getKey();
                        }

                        boolean isVisible;
                        isVisible = balance.canSaveData();
                        getView().setSaveCreditCardCheckBoxVisibility(isVisible);
                    },
                    error -> {
                        L.LOGE(TAG, "Error with Adyen: " + error.getMessage());
                    }
            );
        }
    }

    /**
     * Each `setPaymentType*` helper only changes local state and installment visibility. Callers
     * follow with `updatePaymentMethodsSavedState` and/or `setPaymentMethod` to sync the radios
     * and the server. A plain card keeps the regular installments and hides the express ones.
     */
    private void setPaymentTypeCard() {
        paymentType = PaymentType.PAYMENT_TYPE_CARD;
        selectedExpressPayPal = null;
        selectedExpressCard = null;
        getView().setInstallmentsExpressVisibility(false);
    }

    /**
     * A saved card keeps express installments and hides the regular ones. The given agreement
     * becomes the id sent by `getSelectedAgreement`.
     */
    private void setPaymentTypeCardExpress(PaymentAgreement paymentAgreement) {
        paymentType = PaymentType.PAYMENT_TYPE_CARD_EXPRESS;
        selectedExpressPayPal = null;
        selectedExpressCard = paymentAgreement;
        getView().setInstallmentsVisibility(false);
    }

    /**
     * The account's token becomes the id sent by `getSelectedAgreement`. Both installment sections
     * are hidden because PayPal has none.
     */
    private void setPaymentTypePayPalExpress(PayPalAccountBean payPalAccountBean) {
        paymentType = PaymentType.PAYMENT_TYPE_PAYPAL_EXPRESS;
        selectedExpressPayPal = payPalAccountBean;
        selectedExpressCard = null;
        getView().setInstallmentsExpressVisibility(false);
        getView().setInstallmentsVisibility(false);
    }

    /**
     * No stored account is attached, so `getSelectedAgreement` returns null for this type.
     */
    private void setPaymentTypePayPal() {
        paymentType = PaymentType.PAYMENT_TYPE_PAYPAL;
        selectedExpressPayPal = null;
        selectedExpressCard = null;
        getView().setInstallmentsExpressVisibility(false);
        getView().setInstallmentsVisibility(false);
    }

    /**
     * Same state as plain PayPal apart from the type, which selects the debit tracking label and
     * radio.
     */
    private void setPaymentTypePayPalDebit() {
        paymentType = PaymentType.PAYMENT_TYPE_PAYPAL_DEBIT;
        selectedExpressPayPal = null;
        selectedExpressCard = null;
        getView().setInstallmentsExpressVisibility(false);
        getView().setInstallmentsVisibility(false);
    }

    /**
     * Clears both selections and installment sections. Pix sends no agreement id.
     */
    private void setPaymentTypePix() {
        paymentType = PaymentType.PAYMENT_TYPE_PIX;
        selectedExpressPayPal = null;
        selectedExpressCard = null;
        getView().setInstallmentsExpressVisibility(false);
        getView().setInstallmentsVisibility(false);
    }

    /**
     * Derives the method from the type. `NULL` clears it and returns without a request, and a new
     * card whose editor reports no type also sends nothing. On success the summary is refreshed
     * only when asked. Then a non-blank card number in the editor triggers the card number check,
     * which loads installments itself; otherwise the installments returned by this call are shown.
     */
    private void setPaymentMethod(boolean refreshSummary) {
        switch (paymentType) {
            case PAYMENT_TYPE_CARD:
                paymentMethod = getView().getEditorCreditCard().getType();
                break;
            case PAYMENT_TYPE_CARD_EXPRESS:
                paymentMethod = PaymentMethod
                        .getPaymentMethod(selectedExpressCard.getAgent());
                break;
            case PAYMENT_TYPE_PAYPAL_DEBIT:
            case PAYMENT_TYPE_PAYPAL:
                paymentMethod = PaymentMethod.PAYPAL;
                break;
            case PAYMENT_TYPE_PIX:
                paymentMethod = PaymentMethod.PIX;
                break;
            default:
                paymentMethod = null;
                return;
        }
        if (paymentMethod != null) {
            executeWithProgressDialog(
                    mCreditCardManager.setPaymentMethod(paymentType, getSelectedAgreement()),
                    v -> {
                        if (refreshSummary) {
                            refreshSummary();
                        }

                        CreditCard creditCard = getView().getEditorCreditCard();
                        if (creditCard != null && shouldCheckCardNumber(creditCard.getNumber())) {
                            checkCardNumber(creditCard.getNumber());
                        } else {
                            showInstallments(v);
                        }
                    }
            );
        }
    }

    /**
     * Also restarts the additional-service GET, whose completion calls `refreshCheckout` once more
     * from `BasketData`.
     */
    private void refreshSummary() {
        executeWithProgressDialog(
                mBasketManager.getBasketSummary(),
                myCartSummaryData -> {
                    fetchSumaryData();
                    refreshCheckout(myCartSummaryData);
                }
        );
    }

    /**
     * The account is first made the express selection, so the method update and the cached-list
     * removal both act on this account. The deletion then goes to the server by token.
     */
    @Override
    public void onAcceptDeletePayPalAccount(PayPalAccountBean payPalAccountBean) {
        setPaymentTypePayPalExpress(payPalAccountBean);
        setPaymentMethod(true);

        executeWithProgressDialog(
                mCheckOutManager.deletePaypalAccount(
                        payPalAccountBean.getToken()
                ),
                v -> {
                    removeSelectedExpressPayPalFromBasketData();

                    refreshCheckout(
                            BasketData
                                    .sharedInstance()
                                    .getMyCartSummaryData()
                    );
                }
        );
    }

    /**
     * Removes the account from the cached summary by list equality, then falls back to plain
     * PayPal and pushes that choice without a summary refresh.
     */
    private void removeSelectedExpressPayPalFromBasketData() {
        MyCartSummaryData myCartSummaryData = BasketData.sharedInstance().getMyCartSummaryData();
        myCartSummaryData.getMemberCreditPayPal().remove(selectedExpressPayPal);
        setPaymentTypePayPal();
        setPaymentMethod(false);
    }

    @Override
    public void onDeleteAgreementClicked(PaymentAgreement paymentAgreement) {
        deleteStoredCreditCard(paymentAgreement);
    }

    /**
     * Changing to the same package does nothing. A different one sends the JSON built for that
     * package, and the PUT's completion reloads the whole checkout.
     */
    @Override
    public void onHomeDecorCheckoutCellClicked(String selectedPackageId, String packageId) {
        if (!selectedPackageId.equals(packageId)) {
            String postData = ServicesData.sharedInstance().generateJSONServiceStringByPackageID(selectedPackageId);
            modifyAddititionalService(postData);
        }
    }

    @Override
    public void onPayPalExpressPaymentSuccess() {
        getView().gotoOrderSummary(isExpress(), paymentType);
    }

    @Override
    public void onInvoiceParticularTypeSelected(String particularInvoice) {
        getView().setInvoiceTypeText(particularInvoice);
        getView().setParticularInvoice();
    }

    @Override
    public void onInvoiceBusinessTypeSelected(String businessInvoice) {
        getView().setInvoiceTypeText(businessInvoice);
        getView().setBusinessInvoice();
    }

    /**
     * The tracking event records whether PayPal is the current method before validation runs.
     */
    @Override
    public void onClickAcceptButton() {
        GATrack.getInstance().trackPurchaseButtonClicked(PaymentMethod.PAYPAL.equals(paymentMethod));
        validateAndCheckout();
    }

    /**
     * The view's new brand is stored, then the card type is re-applied and sent to the server.
     */
    @Override
    public void onCardTypeChanged(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
        updateCardPaymentMethod();
    }


    /**
     * The guard avoids repeating the server update when plain PayPal is already active.
     */
    @Override
    public void onPayPalPaymentLayoutClicked() {
        if (paymentType != PaymentType.PAYMENT_TYPE_PAYPAL) {
            getView().setAcceptButtonEnabled(true);
            setPaymentTypePayPal();
            setPaymentMethod(true);
            updatePaymentMethodsSavedState();
        }
    }

    @Override
    public void onPayPalDebitPaymentLayoutClicked() {
        if (paymentType != PaymentType.PAYMENT_TYPE_PAYPAL_DEBIT) {
            getView().setAcceptButtonEnabled(true);
            setPaymentTypePayPalDebit();
            setPaymentMethod(true);
            updatePaymentMethodsSavedState();
        }
    }

    /**
     * Unlike the PayPal options, Pix is pushed without refreshing the summary.
     */
    @Override
    public void onPixPaymentLayoutClicked() {
        if (paymentType != PaymentType.PAYMENT_TYPE_PIX) {
            getView().setAcceptButtonEnabled(true);
            setPaymentTypePix();
            setPaymentMethod(false);
            updatePaymentMethodsSavedState();
        }
    }


    /**
     * Updates only the local type and radio state. No request is sent from here.
     */
    @Override
    public void onPayPalSelected(PayPalAccountBean payPalAccountBean) {
        setPaymentTypePayPalExpress(payPalAccountBean);
        updatePaymentMethodsSavedState();
    }

    /**
     * Installments are checked only for a non-blank number. The BIN lookup runs on every change
     * and ignores numbers without a usable BIN.
     */
    @Override
    public void onCardNumberChanged(String cardNumber) {
        if (shouldCheckCardNumber(cardNumber)) {
            checkCardNumber(cardNumber);
        }
        balance(cardNumber);
    }

    @Override
    public void onPayPalResult() {
        getView().gotoOrderSummary(isExpress(), paymentType);
    }

    /**
     * Reloads after the pickup flow returns, keeping the current payment selection.
     */
    @Override
    public void onKialaResult() {
        loadCheckout();
    }

    @Override
    public void onModifyAddressResult() {
        loadCheckout();
    }

    /**
     * Type, then radios, then server update with a summary refresh, so the summary reflects the
     * card method.
     */
    @Override
    public void onCardPaymentLayoutClicked() {
        setPaymentTypeCard();
        updatePaymentMethodsSavedState();
        setPaymentMethod(true);
    }

    /**
     * Unlike `onAgreementSelected`, this skips the CVV visibility lookup and the radio update.
     */
    @Override
    public void onAgreementSelectedWithCvv(PaymentAgreement selectedAgreement) {
        setPaymentTypeCardExpress(selectedAgreement);
        setPaymentMethod(true);
    }

    /**
     * The CVV lookup reads `selectedExpressCard`, so the type must be set first.
     */
    @Override
    public void onAgreementSelected(PaymentAgreement selectedAgreement) {
        setPaymentTypeCardExpress(selectedAgreement);
        checkCurrentAgreementCvvVisibility();
        setPaymentMethod(true);
        updatePaymentMethodsSavedState();
    }

    /**
     * Runs only with a selected delivery address, because its id is sent with the card id. The
     * lookup runs only while a saved card is the active type.
     */
    private void checkCurrentAgreementCvvVisibility() {
        Address deliveryAddress = mDropPointManager.getSelectedDeliveryAddress();
        if (paymentType == PaymentType.PAYMENT_TYPE_CARD_EXPRESS && deliveryAddress != null) {
            executeWithoutProgressDialog(
                    mCreditCardManager.getCvvVisibility(deliveryAddress.getId(), selectedExpressCard.getId()),
                    cvvData -> getView().setCvvVisibility(cvvData.getCvv())
            );
        }
    }

    /**
     * Replaces the selected card object, for example after a CVV edit, so the CVV length check at
     * checkout sees the latest value. The type is not changed.
     */
    @Override
    public void onAgreementModified(PaymentAgreement paymentAgreement) {
        selectedExpressCard = paymentAgreement;
    }


    /**
     * False for null, empty or whitespace-only input, for example "  ".
     */
    private boolean shouldCheckCardNumber(String cardNumber) {
        return cardNumber != null && !StringsKt.isBlank(cardNumber);
    }

    /**
     * The server checks the number first. Installments are loaded only after it succeeds.
     */
    private void checkCardNumber(String cardNumber) {
        executeWithProgressDialog(
                mCheckOutManager.checkCardNumber(cardNumber),
                v -> getInstallments()
        );
    }

    /**
     * Selecting an installment changes the total, so only the totals section is rebuilt from a
     * fresh summary.
     */
    @Override
    public void onInstallmentSelected(String installmentId) {
        executeWithProgressDialog(
                mCheckOutManager.selectInstallment(installmentId)
                        .flatMap(
                                v -> mBasketManager.getBasketSummary()
                        ),
                myCartSummaryData -> setCheckoutTotalSection(myCartSummaryData)
        );
    }

    /**
     * The click is tracked only when premium is switched on. Either way the status is saved, then
     * the totals are rebuilt from a fresh summary.
     */
    @Override
    public void onPremiumChange(boolean isPremium) {
        if (isPremium) {
            GATrack.Instance.trackCheckoutPremiumClick();
        }
        executeWithProgressDialog(
                mBasketManager.setPremiumStatus(isPremium)
                        .flatMap(
                                v -> mBasketManager.getBasketSummary()
                        ),
                myCartSummaryData -> setCheckoutTotalSection(myCartSummaryData)
        );
    }

    /**
     * The CVV visibility lookup depends on the delivery address id, so it runs again whenever the
     * address choice changes.
     */
    @Override
    public void onUserShipmentAddressCheckedChange(boolean isChecked) {
        Address selectedDeliveryAddress = mDropPointManager.getSelectedDeliveryAddress();
        checkCurrentAgreementCvvVisibility();
        getView().updateBillingAddress(isChecked, selectedDeliveryAddress);
    }

    /**
     * Refreshes the basket summary before requesting installments. The summary value itself is not
     * used here.
     */
    private void getInstallments() {
        executeWithProgressDialog(
                mBasketManager.getBasketSummary(),
                v -> getInstallments(true)
        );
    }

    /**
     * The flag is passed through to the manager unchanged. Results go to the `InstallmentsData`
     * overload of `showInstallments`.
     */
    private void getInstallments(boolean waitForResponse) {
        executeWithProgressDialog(
                mCheckOutManager.getInstallments(waitForResponse),
                this::showInstallments
        );
    }

    private void getPrivacyVersion() {
        executeWithProgressDialog(mCheckOutManager.getPrivacyVersion(),
                this::checkPrivacyVersion);
    }

    /**
     * Compares the server version with the stored accepted one. A stored value `Long.parseLong`
     * rejects, including null, counts as 0. Example: stored "3" and server "5" show the checkbox
     * with false; stored "5" and server "5" hide it; nothing stored and server "5" shows it with
     * true. If the server version does not parse, the outer catch logs to Crashlytics and shows
     * the checkbox with true.
     */
    private void checkPrivacyVersion(PrivacyVersionData data) {
        try {
            String lastVersionAccepted = NorsaniaPreferences.getString(this.getView().getContext(), "last_accepted_checkout_policy_version");
            Long lastVersionAcceptedNumber = NON_PREVIOUS_POLICY_SAVED;
            try {
                lastVersionAcceptedNumber = Long.parseLong(lastVersionAccepted);
            } catch (NumberFormatException ignore) {
            }

            lastVersionPolicy = data.getPrivacyVersion();
            long privacyVersionNumber = Long.parseLong(lastVersionPolicy);
            if (privacyVersionNumber <= lastVersionAcceptedNumber) {
                getView().hideCheckboxPolicyAndAcceptConditions();
            } else {
                getView().showCheckboxPolicy(lastVersionAcceptedNumber.equals(NON_PREVIOUS_POLICY_SAVED));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log("Error parsing checkout policy versions");
            getView().showCheckboxPolicy(true);
        }
    }

    /**
     * An empty or null redirect URL is reported as error code "msg0100500" and shown with the
     * matching string. A present URL is handed to the view.
     */
    private void onCheckoutByPayPal(PaypalDataPayment paypalDataPayment) {
        if (TextUtils.isEmpty(paypalDataPayment.getRedirectUrl())) {
            Watson.trackPaymentError(
                    CheckoutData.Factory.createCheckoutLegacyError(
                            new ErrorCodeException("msg0100500")
                    )
            );
            getView().showErrorMessageByCode(R.string.msg0100500);
        } else {
            getView().onPayPalPaymentSuccess(paypalDataPayment.getRedirectUrl());
        }
    }

    /**
     * The same rule as PayPal, applied to the Pix action URL.
     */
    private void onCheckoutByPix(PixResponseWrapper response) {
        if (TextUtils.isEmpty(response.getAction().getUrl())) {
            Watson.trackPaymentError(
                    CheckoutData.Factory.createCheckoutLegacyError(
                            new ErrorCodeException("msg0100500")
                    )
            );
            getView().showErrorMessageByCode(R.string.msg0100500);
        } else {
            getView().onPixPaymentSuccess(response);
        }
    }

    private boolean isCard(PaymentType paymentType) {
        return paymentType == PaymentType.PAYMENT_TYPE_CARD_EXPRESS || paymentType == PaymentType.PAYMENT_TYPE_CARD;
    }

    /**
     * Covers express, debit and plain PayPal. Card and Pix checks branch on it.
     */
    private boolean isPayPal(PaymentType paymentType) {
        return paymentType == PaymentType.PAYMENT_TYPE_PAYPAL_EXPRESS || paymentType == PaymentType.PAYMENT_TYPE_PAYPAL_DEBIT || paymentType == PaymentType.PAYMENT_TYPE_PAYPAL;
    }

    private boolean isPix(PaymentType paymentType) {
        return paymentType == PaymentType.PAYMENT_TYPE_PIX;
    }

    /**
     * A last type of either card kind restores a plain card, never a saved card. A PayPal kind
     * selects the first stored PayPal account as express, or a plain card when there is none.
     * Without a cached summary, or for any other type, the type is left unchanged.
     * `setPaymentMethod(false)` then runs in every case before the card editor gets all payment
     * methods.
     */
    private void initPay() {
        PaymentType lastPaymentTypeUsed = getView().getLastPaymentTypeUsedorDefault();
        if (isCard(lastPaymentTypeUsed)) {
            setPaymentTypeCard();
        } else if (isPayPal(lastPaymentTypeUsed)) {
            MyCartSummaryData cartSummaryData = BasketData.sharedInstance().getMyCartSummaryData();
            if (cartSummaryData != null) {
                if (cartSummaryData.getMemberCreditPayPal().size() > 0) {
                    setPaymentTypePayPalExpress(cartSummaryData.getMemberCreditPayPal().get(0));
                    setPaymentMethod(true);
                } else {
                    setPaymentTypeCard();
                }
            }
        }
        setPaymentMethod(false);
        getView().initializeCreditCardEditor(PaymentMethod.getPaymentMethods());
    }

    /**
     * `currentWS` is set before the client starts, so `onPostExecute` knows to refresh rather than
     * reload.
     */
    private void fetchSumaryData() {
        currentWS = CheckoutWS.GET_SERVICE;
        new GetAdditionalServiceDataClient(getView().getContext(), this).execute();
    }

    /**
     * Marks a PUT, so completion reloads the whole checkout through `loadCheckout`.
     */
    private void modifyAddititionalService(String postData) {
        currentWS = CheckoutWS.PUT_SERVICE;
        new PutAdditionalServiceDataClient(getView().getContext(), postData, false, WsAsyncTaskBuilder.HttpMethod.PUT, this).execute();
    }

    /**
     * The legacy clients show the progress dialog through this callback. The GET branch of
     * `onPostExecute` dismisses it.
     */
    @Override
    public void onPreExecute() {
        getView().showProgressDialog();
    }

    /**
     * The client's result is not read. The refreshed data comes from the `BasketData` singleton. A
     * completion while `currentWS` is `NONE` changes nothing.
     */
    @Override
    public void onPostExecute(Object result) {
        switch (currentWS) {
            case GET_SERVICE:
                currentWS = CheckoutWS.NONE;
                refreshCheckout(BasketData.sharedInstance().getMyCartSummaryData());
                getView().dismissProgressDialogIfActivityNotFinishing();
                break;
            case PUT_SERVICE:
                currentWS = CheckoutWS.NONE;
                loadCheckout();
                break;
            default:
        }
    }

    /**
     * Left empty, so `currentWS` keeps its pending value after a cancel.
     */
    @Override
    public void onCancelled() {
    }

    /**
     * Progress updates from the legacy clients are not shown.
     */
    @Override
    public void onProgressUpdate(Object value) {
    }

}
