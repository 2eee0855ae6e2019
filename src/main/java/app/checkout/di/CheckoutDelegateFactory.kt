/*
 * Wires the checkout screen's delegates by passing injected use cases, mappers and validators into
 * concrete view model and presenter classes, and reads navigation arguments out of a
 * SavedStateHandle. The create methods form a tree: createCheckoutLoadingDelegate yields the
 * TrackingSink that every other create method takes. createNewCardDelegate and
 * createAgreementPaymentDelegate feed createCardPaymentDelegate, and the card, Solneno and Pix
 * delegates then feed createPaymentMethodDelegate, so they must be built in that order. The
 * factory keeps no state of its own, and its getters map missing keys to null, false, 1 or an
 * empty string depending on the argument.
 */
package app.checkout.di

import androidx.lifecycle.SavedStateHandle
import app.basket8.ObserveBasketDelivery
import app.basket8.ObserveBasketItems
import app.basket8.ObserveBasketSummary
import app.basket8.ObserveBasketVouchers
import app.basket9.BasketContract
import app.basket9.BasketViewModel
import app.checkout.address.AddressDelegate
import app.checkout.address.AddressSelectionViewModel
import app.checkout.payment.AgreementPaymentDelegate
import app.checkout.payment.PaymentAgreementPresenter
import app.checkout.payment2.CheckoutPaymentPresenter
import app.checkout.payment2.PaymentMethodDelegate
import app.checkout.pix3.PixCheckoutViewModel
import app.checkout.pix3.ContentSource as PixPaymentDelegate
import app.checkout.viewmodel.CardPaymentDelegate
import app.checkout.viewmodel.CheckoutViewModel
import app.checkout2.CheckoutPresenter
import app.checkout2.CheckoutController as SolnenoPaymentDelegate
import app.checkout6.CheckoutUseCase
import app.checkout6.DeliveryAddressFlowUseCase
import app.checkout6.PaymentUseCase
import app.checkout6.ShippingAddressUseCase
import app.creditcard.CreditCardRequestMapper
import app.creditcard.NewCardStateReducer
import app.domain.usecase.DeleteUseCase
import app.memberaddress.form.CheckoutParamsParser
import app.payment.CheckoutActions
import app.payment.PaymentBalanceSource
import app.payment.PaymentDetailsSource
import app.payment.PaymentHistorySource
import app.payment.PaymentStatusSource
import app.payment.PaymentTotalSource
import app.payment.PaymentUpdateSource
import bs.PaymentLoader
import bs.PaymentRefresher
import checkout.card.CardPaymentViewModel
import checkout.card.NewCardPaymentDelegate
import checkout.cardform.CardFormValidator
import checkout.analytics.CheckoutTracker
import checkout.coupon.CouponDelegate
import checkout.coupon.CouponViewModel
import checkout.nupay.waiting.SolnenoWaitingFragmentArgs
import checkout.mappers.AgreementCardMapper
import checkout.mappers.CheckoutPaymentMapper
import com.norsania.norsania.ui.checkout.fragments.checkout.uistates.CheckoutDeeplinkParams
import com.norsania.norsania.ui.checkout.fragments.solneno.uievents.SolnenoPaymentData
import analytics.CheckoutLoadingDelegateImpl
import analytics.TrackingSink
import usecase.EnvVarFlagUseCase
import usecase.LoadUseCase
import usecase.LookupUseCase
import usecase.SearchUseCase
import usecase3.IsEnabledUseCase
import usecase3.SessionUseCase
import cardmapper.CardUiMapper
import basketmapper.CheckoutBasketUiMapper
import couponmapper.CouponUiMapper
import checkout.cvv.CvvInputValidator
import addressmapper.AddressDomainMapper
import core.validation.CpfValidator
import nupaymapper.CheckoutDomainMapper
import nupaymapper.CheckoutUiMapper
import pixmapper.PixDomainMapper
import pixmapper.PixUiMapper

/**
 * Every create method constructs a new object on each call, so delegates share a TrackingSink only
 * when the caller passes them the same instance.
 */
class CheckoutDelegateFactory {

    /**
     * Builds the new-card delegate from a CardPaymentViewModel; arguments are forwarded by name,
     * so the order of parameters here need not match the constructor's. Its result is one of the
     * two inputs to createCardPaymentDelegate.
     */
    fun createNewCardDelegate(
        observeNewCardPaymentMethodUseCase: PaymentTotalSource,
        setCheckoutPaymentMethodUseCase: PaymentUpdateSource,
        checkCardNumberUseCase: PaymentUseCase,
        validator: CardFormValidator,
        clearInstallmentsUseCase: PaymentLoader,
        uiMapper: NewCardStateReducer,
        domainMapper: CreditCardRequestMapper,
        checkoutLoadingDelegate: TrackingSink,
    ): NewCardPaymentDelegate = CardPaymentViewModel(
        observeNewCardPaymentMethodUseCase = observeNewCardPaymentMethodUseCase,
        setCheckoutPaymentMethodUseCase = setCheckoutPaymentMethodUseCase,
        checkCardNumberUseCase = checkCardNumberUseCase,
        clearInstallmentsUseCase = clearInstallmentsUseCase,
        validator = validator,
        uiMapper = uiMapper,
        domainMapper = domainMapper,
        checkoutLoadingDelegate = checkoutLoadingDelegate,
    )

    /**
     * Builds the saved-agreement delegate from a PaymentAgreementPresenter, taking a
     * CvvInputValidator where the new-card delegate takes a CardFormValidator. Its result is the
     * other input to createCardPaymentDelegate.
     */
    fun createAgreementPaymentDelegate(
        observeAgreementPaymentMethodsUseCase: PaymentBalanceSource,
        setCheckoutPaymentMethodUseCase: PaymentUpdateSource,
        deletePaymentAgreementUseCase: PaymentStatusSource,
        validator: CvvInputValidator,
        uiMapper: CheckoutPaymentMapper,
        domainMapper: AgreementCardMapper,
        checkoutLoadingDelegate: TrackingSink,
    ): AgreementPaymentDelegate = PaymentAgreementPresenter(
        observeAgreementPaymentMethodsUseCase = observeAgreementPaymentMethodsUseCase,
        setCheckoutPaymentMethodUseCase = setCheckoutPaymentMethodUseCase,
        deletePaymentAgreementUseCase = deletePaymentAgreementUseCase,
        validator = validator,
        uiMapper = uiMapper,
        domainMapper = domainMapper,
        checkoutLoadingDelegate = checkoutLoadingDelegate,
    )

    /**
     * Requires the agreement and new-card delegates to exist already and hands both to a
     * CheckoutViewModel, which is returned as the card delegate that createPaymentMethodDelegate
     * takes.
     */
    fun createCardPaymentDelegate(
        clearSelectedInstallmentUseCase: PaymentRefresher,
        checkoutUseCase: CheckoutUseCase,
        uiMapper: CardUiMapper,
        checkoutLoadingDelegate: TrackingSink,
        agreementPaymentDelegate: AgreementPaymentDelegate,
        newCardPaymentDelegate: NewCardPaymentDelegate,
    ): CardPaymentDelegate = CheckoutViewModel(
        checkoutUseCase = checkoutUseCase,
        clearSelectedInstallmentUseCase = clearSelectedInstallmentUseCase,
        uiMapper = uiMapper,
        newCardPaymentDelegate = newCardPaymentDelegate,
        agreementPaymentDelegate = agreementPaymentDelegate,
        checkoutLoadingDelegate = checkoutLoadingDelegate,
    )

    /**
     * Builds the Solneno delegate as a CheckoutPresenter; its return type is CheckoutController
     * under the alias SolnenoPaymentDelegate, and it is the only payment delegate here that takes
     * a CpfValidator.
     */
    fun createSolnenoDelegate(
        checkoutUseCase: CheckoutUseCase,
        setCheckoutPaymentMethodUseCase: PaymentUpdateSource,
        observeSolnenoPaymentMethodUseCase: PaymentHistorySource,
        cpfValidator: CpfValidator,
        uiMapper: CheckoutUiMapper,
        domainMapper: CheckoutDomainMapper,
        checkoutLoadingDelegate: TrackingSink,
    ): SolnenoPaymentDelegate = CheckoutPresenter(
        checkoutUseCase = checkoutUseCase,
        setCheckoutPaymentMethodUseCase = setCheckoutPaymentMethodUseCase,
        observeSolnenoPaymentMethodUseCase = observeSolnenoPaymentMethodUseCase,
        cpfValidator = cpfValidator,
        uiMapper = uiMapper,
        domainMapper = domainMapper,
        checkoutLoadingDelegate = checkoutLoadingDelegate,
    )

    /**
     * Builds the Pix delegate as a PixCheckoutViewModel typed as ContentSource under the alias
     * PixPaymentDelegate; besides the shared checkout and payment-method use cases it also takes
     * the basket remaining-time observer and the async payment check.
     */
    fun createPixDelegate(
        checkoutUseCase: CheckoutUseCase,
        checkAsyncPaymentUseCase: CheckoutActions,
        setCheckoutPaymentMethodUseCase: PaymentUpdateSource,
        observeBasketRemainingTimeUseCase: ObserveBasketDelivery,
        observePixPaymentMethodUseCase: PaymentDetailsSource,
        uiMapper: PixUiMapper,
        domainMapper: PixDomainMapper,
        checkoutLoadingDelegate: TrackingSink,
    ): PixPaymentDelegate = PixCheckoutViewModel(
        checkoutUseCase = checkoutUseCase,
        checkAsyncPaymentUseCase = checkAsyncPaymentUseCase,
        setCheckoutPaymentMethodUseCase = setCheckoutPaymentMethodUseCase,
        observeBasketRemainingTimeUseCase = observeBasketRemainingTimeUseCase,
        observePixPaymentMethodUseCase = observePixPaymentMethodUseCase,
        uiMapper = uiMapper,
        domainMapper = domainMapper,
        checkoutLoadingDelegate = checkoutLoadingDelegate,
    )

    /**
     * Returns a fresh CheckoutLoadingDelegateImpl on each call, so calling it twice yields two
     * independent sinks; sharing one sink means calling this once and passing the result
     * everywhere.
     */
    fun createCheckoutLoadingDelegate(): TrackingSink =
        CheckoutLoadingDelegateImpl()

    // Combines the card, Solneno and Pix delegates behind a single payment method delegate
    fun createPaymentMethodDelegate(
        pixPaymentDelegate: PixPaymentDelegate,
        solnenoPaymentDelegate: SolnenoPaymentDelegate,
        cardPaymentDelegate: CardPaymentDelegate,
        checkoutLoadingDelegate: TrackingSink,
    ): PaymentMethodDelegate = CheckoutPaymentPresenter(
        cardPaymentDelegate,
        solnenoPaymentDelegate,
        pixPaymentDelegate,
        checkoutLoadingDelegate,
    )

    /**
     * Builds the coupon delegate; the usecase.LoadUseCase taken here is a different type from the
     * app.domain.usecase.LoadUseCase that createAddressDelegate takes.
     */
    fun createCouponDelegate(
        isCouponBoxEnabledUseCase: EnvVarFlagUseCase,
        applyPromoCodeUseCase: SearchUseCase,
        deletePromoCodeUseCase: LookupUseCase,
        getAppliedPromoCodeUseCase: LoadUseCase,
        uiMapper: CouponUiMapper,
        checkoutLoadingDelegate: TrackingSink,
    ): CouponDelegate = CouponViewModel(
        isCouponBoxEnabledUseCase = isCouponBoxEnabledUseCase,
        applyPromoCodeUseCase = applyPromoCodeUseCase,
        deletePromoCodeUseCase = deletePromoCodeUseCase,
        getAppliedPromoCodeUseCase = getAppliedPromoCodeUseCase,
        uiMapper = uiMapper,
        checkoutLoadingDelegate = checkoutLoadingDelegate
    )
    /**
     * Builds the basket delegate as a BasketViewModel returned as BasketContract, with the
     * uiCheckoutBasketMapper parameter passed to the constructor's uiBasketMapper.
     */
    fun createBasketDelegate(
        observeBasketDetailUseCase: ObserveBasketSummary,
        observeBasketCampaignsUseCase: ObserveBasketItems,
        observeBasketPricingsUseCase: ObserveBasketVouchers,
        selectCampaignSLAUseCase: ShippingAddressUseCase,
        uiCheckoutBasketMapper: CheckoutBasketUiMapper,
        checkoutLoadingDelegate: TrackingSink,
    ): BasketContract = BasketViewModel(
        observeBasketDetailUseCase = observeBasketDetailUseCase,
        observeBasketCampaignsUseCase = observeBasketCampaignsUseCase,
        observeBasketPricingsUseCase = observeBasketPricingsUseCase,
        selectCampaignSLAUseCase = selectCampaignSLAUseCase,
        uiBasketMapper = uiCheckoutBasketMapper,
        checkoutLoadingDelegate = checkoutLoadingDelegate,
    )

    /**
     * Builds the address delegate; setSelectedDeliveryAddressUseCase is written with its full
     * package because the simple name LoadUseCase is already imported from usecase.
     */
    fun createAddressDelegate(
        observeShippingAddressUseCase: DeliveryAddressFlowUseCase,
        setSelectedDeliveryAddressUseCase: app.domain.usecase.LoadUseCase,
        isDalvoZaEnabledUseCase: IsEnabledUseCase,
        getMemberAddressesUseCase: SessionUseCase,
        selectAddressUseCase: DeleteUseCase,
        analytics: CheckoutTracker,
        mapper: AddressDomainMapper,
        checkoutLoadingDelegate: TrackingSink,
    ): AddressDelegate = AddressSelectionViewModel(
        observeShippingAddressUseCase = observeShippingAddressUseCase,
        setSelectedDeliveryAddressUseCase = setSelectedDeliveryAddressUseCase,
        selectAddressUseCase = selectAddressUseCase,
        mapper = mapper,
        checkoutLoadingDelegate = checkoutLoadingDelegate,
        isDalvoZaEnabledUseCase = isDalvoZaEnabledUseCase,
        getMemberAddressesUseCase = getMemberAddressesUseCase,
        analytics = analytics,
    )

    /**
     * Returns null when the handle has no "orderGroup" entry; no default is applied.
     */
    fun getOrderGroup(savedStateHandle: SavedStateHandle): String? {
        return savedStateHandle.get<String>("orderGroup")
    }

    /**
     * Reads "orderId" as a Long and returns null when it is absent.
     */
    fun getOrderId(savedStateHandle: SavedStateHandle): Long? {
        return savedStateHandle.get<Long>("orderId")
    }


    /**
     * This and the next two getters each call CheckoutParamsParser.parse again, so reading all
     * three parses the same handle three times.
     */
    fun getPrimaryParam(savedStateHandle: SavedStateHandle) = CheckoutParamsParser.parse(savedStateHandle).primary

    fun getSecondaryParam(savedStateHandle: SavedStateHandle) = CheckoutParamsParser.parse(savedStateHandle).secondary

    fun getTertiaryParam(savedStateHandle: SavedStateHandle) = CheckoutParamsParser.parse(savedStateHandle).tertiary

    /**
     * Returns null when no deeplink parameters were stored under "checkout_deeplink_param".
     */
    fun getCheckoutDeeplinkParams(savedStateHandle: SavedStateHandle): CheckoutDeeplinkParams? {
        return savedStateHandle.get<CheckoutDeeplinkParams>("checkout_deeplink_param")
    }

    /**
     * Comparing with true turns a missing entry into false: absent gives false, stored true gives
     * true, stored false gives false.
     */
    fun isFtbParam(savedStateHandle: SavedStateHandle): Boolean = savedStateHandle.get<Boolean>("is_ftb_param") == true

    /**
     * Falls back to 1 when "numSellers" is missing, so a caller can't tell an absent value from an
     * explicit 1.
     */
    fun getNumSellers(savedStateHandle: SavedStateHandle): Int = savedStateHandle["numSellers"] ?: 1

    /**
     * Falls back to an empty string when "businessType" is missing, so callers always get a String
     * rather than null.
     */
    fun getBusinessType(savedStateHandle: SavedStateHandle): String = savedStateHandle["businessType"] ?: ""

    /**
     * Unlike the key-based getters, reads through the SolnenoWaitingFragmentArgs navigation args
     * class, which rebuilds the arguments from the handle, and returns its solnenoPaymentData.
     */
    fun getSolnenoPaymentData(savedStateHandle: SavedStateHandle): SolnenoPaymentData {
        return SolnenoWaitingFragmentArgs.fromSavedStateHandle(savedStateHandle).solnenoPaymentData
    }


}
