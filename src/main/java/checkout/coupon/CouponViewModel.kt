/*
 * Drives a checkout coupon box by keeping a CouponState in a MutableStateFlow, exposed read-only
 * as stateFlow, while events and tracking are forwarded to the delegated BasketStore and
 * TrackingSink. attach must be called first: it stores the scope and builds the initial state from
 * the enabled flag and the applied promo code. User actions go through onAction, either to input
 * filtering or to apply or remove. Apply and remove run in the stored scope between onStart and
 * onStop, and the mapper turns their results into new input and button state.
 */
package checkout.coupon

import analytics.TrackingSink
import app.buttons.ButtonOptions
import app.errors.ApiError
import app.rules.ApplyResult
import arrow.core.Either
import app.ui.BasketStore
import app.ui.CheckoutActions
import checkout.coupon2.CouponAction
import checkout.coupon2.CouponState
import couponmapper.CouponUiMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.EnvVarFlagUseCase
import usecase.LoadUseCase
import usecase.LookupUseCase
import usecase.SearchUseCase

class CouponViewModel(
    private val isCouponBoxEnabledUseCase: EnvVarFlagUseCase,
    private val applyPromoCodeUseCase: SearchUseCase,
    private val deletePromoCodeUseCase: LookupUseCase,
    private val getAppliedPromoCodeUseCase: LoadUseCase,
    private val uiMapper: CouponUiMapper,
    checkoutLoadingDelegate: TrackingSink,
    private val eventStore: BasketStore = BasketStore(),
) : CouponDelegate,
    CheckoutActions by eventStore,
    TrackingSink by checkoutLoadingDelegate {

    /**
     * Stays null until attach runs, and until then applyCoupon and removeCoupon do nothing.
     */
    private var scope: CoroutineScope? = null
    private val stateHolder = MutableStateFlow(CouponState())

    override val loadingState = getSession()
    override val stateFlow: StateFlow<CouponState> = stateHolder
    override val eventFlow = eventStore.events
    val couponBoxState get() = stateHolder.value.button
    val couponInput get() = stateHolder.value.couponInput

    override fun attach(scope: CoroutineScope) {
        this.scope = scope
        scope.launch {
            val isCouponBoxEnabled = isCouponBoxEnabledUseCase.isEnabled()
            val isPromoApplied = async { getAppliedPromoCodeUseCase.load() }
            stateHolder.update {
                uiMapper.updateOnCreate(
                    currentState = it,
                    isCouponBoxEnabled = isCouponBoxEnabled,
                    isPromoApplied = isPromoApplied.await()
                )
            }
        }
    }

    override fun onAction(action: CouponAction) {
        when (action) {
            CouponAction.ButtonClick -> {
                onCouponButtonClick()
            }
            is CouponAction.UpdateCouponInput -> {
                updateCouponInput(action.couponValue)
            }
        }
    }

    fun updateCouponInput(couponValue: String) {
        // Trims the input and keeps only letters and digits, so " ab-12 " becomes "ab12" before
        // the mapper and button see it.
        val allowedChars = couponValue.trim().filter { it.isLetterOrDigit() }
        stateHolder.update {
            it.copy(
                couponInput = uiMapper.updateOnInputChanged(couponInput, allowedChars),
                button = couponBoxState.updateWhenInputTextChanged(allowedChars)
            )
        }
    }

    fun applyCoupon() {
        scope?.launch {
            onStart()
            val coupon = couponInput.getString()
            @Suppress("UNCHECKED_CAST")
            val couponApplicationResult =
                (applyPromoCodeUseCase.search(coupon) as Either<ApiError, ApplyResult>).fold({ ApplyResult.INVALID }, { it })
            stateHolder.update {
                it.copy(
                    couponInput = uiMapper.updateImeOnCouponApplied(couponInput, couponApplicationResult),
                    button = uiMapper.updateButtonOnCouponApplied(couponBoxState, (couponApplicationResult == ApplyResult.APPLIED))
                )
            }
            onStop()
        }
    }

    fun removeCoupon() {
        scope?.launch {
            onStart()
            val coupon = couponInput.getString()
            @Suppress("UNCHECKED_CAST")
            val couponRemovalResult = (deletePromoCodeUseCase.lookup(coupon) as Either<ApiError, Boolean>).fold({ false }, { it })
            // Only a confirmed removal clears the input and resets the button; otherwise the state
            // is left unchanged.
            if (couponRemovalResult) {
                stateHolder.update {
                    it.copy(
                        couponInput = uiMapper.updateOnCouponDeleted(couponInput),
                        button = uiMapper.updateButtonOnCouponDeleted(couponBoxState)
                    )
                }
            }
            // Reached after both outcomes, so each onStart is paired with an onStop when the
            // lookup returns normally.
            onStop()
        }
    }

    fun onCouponButtonClick() {
        // A Default button type sends the click to removal, and every other type sends it to
        // apply.
        if (couponBoxState.type == ButtonOptions.Default) {
            removeCoupon()
        } else {
            applyCoupon()
        }
    }
}
