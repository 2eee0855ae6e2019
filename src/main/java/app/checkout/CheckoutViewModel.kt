/*
 * Drives the checkout screen by forwarding most behaviour to the shipping, payment, basket,
 * coupon, error-sheet and tracking delegates through Kotlin interface delegation. It keeps only
 * the payment screen state, chiefly the privacy-policy checkbox, in a UiStateHolder. Construction
 * calls startObserving and startAllCollections with viewModelScope, then attaches the basket and
 * coupon delegates. Delegate events are merged into one flow in which every ShowError is shown and
 * tracked, and delegate busy flags are merged into a single full-screen loader state. Screen
 * actions, fragment results and the data load either change state through setState or hand work to
 * the payment delegate.
 */
package app.checkout

import analytics.TrackingSink
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.basket9.BasketContract
import errorsheet.ErrorBottomSheetDelegate
import app.checkout.address.AddressDelegate
import app.checkout.mapper.CheckoutMapper
import app.checkout.payment2.PaymentMethodDelegate
import com.norsania.norsania.ui.checkout.delegates.paymentmethods.uistates.UIPaymentMethodAction as PaymentMethodAction
import tz.CheckoutAction
import app.checkout.state.UICheckoutPaymentState as CheckoutPaymentState
import app.checkout.state.NavigateEvent
import app.checkout.state.PaymentRequest
import app.checkout.state.UIPrivacyPolicyState as PrivacyPolicyState
import checkout.loading.CheckoutLoadingState as CheckoutState
import arrow.core.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import app.checkout6.WalletCheckoutUseCase
import result.Result2
import app.errors.ApiError
import app.errors.BasketError
import app.rules.CheckoutData
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import checkout.analytics.CheckoutTracker
import checkout.coupon.CouponDelegate
import com.norsania.br.R
import events.UiEvent as UIEvent
import com.norsania.norsania.ui.checkout.fragments.checkout.uistates.CheckoutDeeplinkParams
import com.norsania.norsania.ui.checkout.fragments.solneno.SolnenoWaitingFragment
import com.norsania.norsania.ui.myaccount.editaddress.EditAddressFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import ui.shipping.ShippingAddressAction

class CheckoutViewModel(
    private val loadCheckoutDataUseCase: WalletCheckoutUseCase,
    private val shippingDelegate: AddressDelegate,
    private val paymentDelegate: PaymentMethodDelegate,
    private val basketDelegate: BasketContract,
    private val couponDelegate: CouponDelegate,
    private val checkoutMapper: CheckoutMapper,
    private val checkoutTracker: CheckoutTracker,
    private val errorBottomSheetDelegate: ErrorBottomSheetDelegate,
    private val isFtb: Boolean,
    private val deeplinkParams: CheckoutDeeplinkParams?,
    loadingDelegate: TrackingSink,
) : CouponDelegate by couponDelegate,
    PaymentMethodDelegate by paymentDelegate,
    AddressDelegate by shippingDelegate,
    BasketContract by basketDelegate,
    ErrorBottomSheetDelegate by errorBottomSheetDelegate,
    TrackingSink by loadingDelegate,
    BaseMvvmViewModel() {

    /**
     * The holder starts from a default CheckoutPaymentState until loadCheckoutData replaces it
     * with the mapper's initial state.
     */
    private val stateHolder = UiStateHolder(CheckoutPaymentState())

    /**
     * Property initializers and init blocks run in declaration order, so stateHolder already
     * exists when these calls run.
     */
    init {
        startObserving(viewModelScope)
        startAllCollections(viewModelScope, isFtb, deeplinkParams)
        basketDelegate.attach(viewModelScope)
        couponDelegate.attach(viewModelScope)
    }

    // The basket and coupon delegates both take the scope under this name; each gets it.
    override fun attach(scope: CoroutineScope) {
        basketDelegate.attach(scope)
        couponDelegate.attach(scope)
    }

    // Events of the base view model and of every delegate, each one checked as it arrives
    override val eventFlow: Flow<UIEvent>
        get() = merge(
            super.eventFlow,
            shippingDelegate.checkoutStateFlow,
            paymentDelegate.errorEvents,
            basketDelegate.eventFlow,
            couponDelegate.eventFlow,
        ).onEach {
            checkEvents(it)
        }

    /**
     * Each call builds a separate StateFlow that starts on its first subscriber and lasts until
     * viewModelScope ends. For example, if the coupon delegate emits true and then combinedFlow
     * emits isLoading false, the loader hides.
     */
    fun combinedState(): StateFlow<CheckoutState> =
        merge(session, loadingStateFlow, uiFlow, couponDelegate.loadingState, combinedFlow.map { it.isLoading })
            // Each delegate reports only whether it is busy; the latest report drives the loader.
            .map { CheckoutState(isFullScreenLoading = it) }
            .stateIn(viewModelScope, SharingStarted.Lazily, CheckoutState())

    fun getState(): StateFlow<CheckoutPaymentState> = stateHolder.state

    /**
     * Takes a transform of the current state instead of a new value, so each change is derived
     * from what the holder holds.
     */
    fun setState(state: (CheckoutPaymentState) -> CheckoutPaymentState) {
        stateHolder.update(state)
    }

    private fun submitCheckout() {

        // The && short-circuits, so a failed payment check skips the terms check and only one
        // error is shown.
        if (shouldBlockNavigation && validatePaymentMethod() && validateTermsAccepted()) {
            val basketType = businessType
            val paymentMethod = currentPaymentState
            // Payment info is tracked before Submit is sent to the payment delegate.
            checkoutTracker.trackPaymentInfo(basketType, currentCampaigns, paymentMethod)
            onPaymentMethodAction(PaymentMethodAction.Submit)
        }
    }

    private fun trackError(error: ApiError) {
        // Reads the delegated businessType once into a local before handing it to the tracker.
        val businessType = businessType
        checkoutTracker.trackCheckoutError(businessType, error)
    }

    fun reload() {
        resetPaymentState()
    }

    /**
     * The when covers every NavigateEvent, and AddressChange carries the checkbox value it passes
     * on.
     */
    fun onAction(action: NavigateEvent) {

        when (action) {
            NavigateEvent.SwitchLayout -> openTermsOfUse()
            NavigateEvent.OpenRatingDialog -> submitCheckout()
            NavigateEvent.OpenShowcase -> openPrivacyPolicy()
            is NavigateEvent.AddressChange -> updateTermsAccepted(action.isChecked)
        }
    }


    /**
     * Calls super first, then clears the payment delegate, which is not otherwise cleared here.
     */
    override fun onCleared() {
        super.onCleared()
        paymentDelegate.onCleared()
    }

    /**
     * Waits for awaitCardPayment inside launchBlock, then goes to the main screen if the screen
     * was opened by deeplink and goes back if not.
     */
    fun resolveDeeplink() {
        launchBlock {
            awaitCardPayment()

            if (deeplinkParams != null) {
                dispatchEvent(PaymentRequest.OpenMain)
            } else {
                dispatchEvent(PaymentRequest.Back)
            }
        }
    }

    fun loadCheckoutData() {
        // The state is reset to the mapper's initial state at once, before the load coroutine
        // starts.
        setState { mapInitialState(it) }

        launchBlock {
            onPause()

            // On Right only the privacy policy is updated. On Left the error goes straight to
            // showError, so handleError's remapping does not apply here.
            when (val result = loadCheckoutDataUseCase.checkoutWithWallet()) {
                is Either.Right -> updateCheckoutData(result.value)
                is Either.Left -> showError(result.value)
            }
            // Reached after either Right or Left, so onPause and onResume enclose the whole load.
            onResume()
        }
    }

    /**
     * Both document links go through openUrl and so arrive at the screen as an OpenPdf event.
     */
    private fun openPrivacyPolicy() {
        val url = "https://shop.example/front/get/doc/privacidade-e-cookies.pdf"
        openUrl(url)
    }

    private fun openTermsOfUse() {
        val url = "https://shop.example/front/get/doc/condicoes-de-uso.pdf"
        openUrl(url)
    }

    private fun updateCheckoutData(checkoutData: CheckoutData) {
        setState { applyCheckoutData(checkoutData, it) }
    }

    /**
     * Only privacyPolicy is replaced, and every other field of the state is kept.
     */
    private fun applyCheckoutData(
        checkoutData: CheckoutData,
        state: CheckoutPaymentState
    ): CheckoutPaymentState {
        return state.copy(
            privacyPolicy = checkoutMapper.mapPrivacyPolicy(checkoutData.privacyPolicyStatus)
        )
    }

    /**
     * InvalidItemsError is shown as the generic error_verify_100 message, and every other error is
     * shown as it is.
     */
    fun handleError(error: ApiError) {
        when (error) {
            is BasketError.InvalidItemsError -> {
                showError(ApiError.ErrorCodeError(R.string.error_verify_100))
            }

            else -> showError(error)
        }
    }

    private fun updateTermsAccepted(checked: Boolean) {
        setState { applyTermsAccepted(checked, it) }
    }

    private fun applyTermsAccepted(
        checked: Boolean,
        state: CheckoutPaymentState
    ): CheckoutPaymentState {
        // The base policy comes from getPrivacyPolicy(), the holder's current value, and only
        // checked is changed.
        val newPrivacy = getPrivacyPolicy().copy(checked = checked)
        return state.copy(
            privacyPolicy = newPrivacy
        )
    }

    fun getPrivacyPolicy(): PrivacyPolicyState {
        return getState().value.privacyPolicy
    }

    /**
     * Only ShowError events are acted on, and each one is both shown and tracked; all others pass
     * through untouched.
     */
    fun checkEvents(event: UIEvent) {

        when (event) {
            is UIEvent.ShowError -> {
                handleError(event.error)
                trackError(event.error)
            }
            else -> {}
        }
    }

    /**
     * With visible=true and checked=false an error is shown and false is returned; with
     * visible=false the result is true whatever checked holds.
     */
    fun validateTermsAccepted(): Boolean {
        return if (getPrivacyPolicy().visible && !getPrivacyPolicy().checked) {
            showError(ApiError.ErrorCodeError(R.string.checkout_aceptar_condiciones))
            false
        } else {
            true
        }
    }

    /**
     * The result depends only on isFtb, so any earlier state is dropped.
     */
    private fun mapInitialState(state: CheckoutPaymentState): CheckoutPaymentState {
        return checkoutMapper.initialState(isFtb)
    }


    fun onFragmentResult(key: String, bundle: Bundle) {

        when (key) {
            EditAddressFragment.RESULT_KEY -> {
                // Bundle.getLong returns 0 when "new_address_id" is absent, so a missing id
                // arrives as 0.
                handleAction(
                    ShippingAddressAction.OnCreateShippingAddress(
                        addressId = bundle.getLong("new_address_id"),
                        businessType = businessType
                    )
                )
            }

            // A result from the Solneno waiting screen finishes checkout, whatever the bundle holds.
            SolnenoWaitingFragment.tag -> {
                onPaymentMethodAction(
                    PaymentMethodAction.AgreementAction(
                        CheckoutAction.Back
                    )
                )
            }
        }
    }

    /**
     * The mapper turns the string into a Uri, which is sent to the screen inside an OpenPdf
     * request.
     */
    fun openUrl(url: String) {
        val parsedUri = checkoutMapper.toUri(url)
        val event = PaymentRequest.OpenPdf(parsedUri)
        dispatchEvent(event)
    }
}
