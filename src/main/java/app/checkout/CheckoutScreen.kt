/*
 * Builds the checkout screen in Jetpack Compose. The CheckoutScreen overload that takes a
 * CheckoutViewModel collects ten flows and passes their values, along with ViewModel method
 * references as callbacks, to the stateless CheckoutScreen overload. That overload puts the button
 * loading flag into the basket total state and lays out the main body through CheckoutContent.
 * After the body it composes a full-screen loader and three bottom sheets. CheckoutContent shows
 * an optional stepper, then picks a tablet or mobile layout from the window width size class.
 * State moves down through parameters and user actions come back up through the callbacks, which
 * are passed on unchanged except warning-sheet actions, which get wrapped first.
 */
package app.checkout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bottomsheet.message.MessageBottomSheet
import app.bottomsheet.message.MessageState
import app.buttons.ButtonState
import app.basket.pricing.BasketPricingState
import bz.BasketStatusCode
import app.checkout.state.UICheckoutPaymentState as CheckoutPaymentState
import app.checkout.state.NavigateEvent as UICheckoutPaymentAction
import app.dalvoza.ui.DalvoZaWarningBottomSheet
import app.dalvoza.ui.DalvoZaWarningState
import app.ui.theme.spacing
import app.ui.window.isTabletLayout
import actions.BasketAction as UICheckoutBasketAction
import checkout.components.CheckoutMobileScreen
import checkout.components.CheckoutTabletScreen
import checkout.coupon2.CouponState
import checkout.coupon2.CouponAction as UICouponAction
import checkout.loading.CheckoutLoadingState
import com.norsania.norsania.ui.checkout.delegates.paymentmethods.uistates.PaymentUiState as PaymentMethodsState
import com.norsania.norsania.ui.checkout.delegates.paymentmethods.uistates.UIPaymentMethodAction
import checkout.ui.PaymentMethodsBottomSheet
import loader.FullScreenLoader
import ui.basket.total.UIBasketTotalState as BasketTotalState
import ui.shipping.ShippingAddressState
import ui.shipping.ShippingAddressAction as UIShippingAddressAction
import ui.stepper.Stepper

/**
 * Lays out the checkout body without any overlays. It is private, so it is only reached from the
 * stateless CheckoutScreen. The opt-ins are needed for testTagsAsResourceId and
 * consumeWindowInsets.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalLayoutApi::class)
@Composable
private fun CheckoutContent(
    modifier: Modifier = Modifier,
    state: CheckoutPaymentState,
    paymentMethodsState: PaymentMethodsState,
    shippingAddressState: ShippingAddressState,
    basketItems: List<BasketStatusCode>,
    pricings: List<BasketPricingState>,
    basketTotalState: BasketTotalState,
    couponState: CouponState,
    windowWidthSizeClass: WindowWidthSizeClass = WindowWidthSizeClass.Compact,
    onShippingAddressAction: (UIShippingAddressAction) -> Unit,
    onPaymentMethodAction: (UIPaymentMethodAction) -> Unit,
    onCheckoutBasketAction: (UICheckoutBasketAction) -> Unit,
    onCheckoutCouponAction: (UICouponAction) -> Unit,
    onCheckoutAction: (UICheckoutPaymentAction) -> Unit
) {
    // testTagsAsResourceId applies to this node and its descendants, so UI automation that looks
    // elements up by resource id can find the test tags set inside the checkout layouts. The
    // Column below marks the scaffold padding as consumed for its children but adds no padding
    // itself.
    Scaffold(
        modifier = modifier.semantics { testTagsAsResourceId = true }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .consumeWindowInsets(paddingValues)
                .fillMaxSize()
        ) {
            // The stepper is copied into a local so the null check can smart-cast it. When
            // state.stepper is null, neither the spacer nor the stepper is composed, and the
            // layout starts directly at the top.
            val stepperState = state.stepper
            if (stepperState != null) {
                // This top gap exists only together with the stepper, so a screen without a
                // stepper gets no extra space.
                Spacer(modifier = Modifier.padding(top = MaterialTheme.spacing.medium))
                Stepper(
                    modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium),
                    state = stepperState
                )
            }
            // When isTabletLayout returns true, the tablet screen gets isExpanded true only for
            // WindowWidthSizeClass.Expanded. Any other width class that isTabletLayout accepts
            // still gets the tablet layout, but with isExpanded false.
            if (windowWidthSizeClass.isTabletLayout()) {
                CheckoutTabletScreen(
                    state = state,
                    isExpanded = windowWidthSizeClass == WindowWidthSizeClass.Expanded,
                    paymentMethodsState = paymentMethodsState,
                    shippingAddressState = shippingAddressState,
                    basketItems = basketItems,
                    pricings = pricings,
                    basketTotalState = basketTotalState,
                    couponState = couponState,
                    onShippingAddressAction = onShippingAddressAction,
                    onPaymentMethodAction = onPaymentMethodAction,
                    onCheckoutBasketAction = onCheckoutBasketAction,
                    onCheckoutCouponAction = onCheckoutCouponAction,
                    onCheckoutAction = onCheckoutAction
                )
            } else {
                // The mobile layout gets the same state and callbacks as the tablet one, but no
                // width information, since it has no isExpanded parameter.
                CheckoutMobileScreen(
                    state = state,
                    paymentMethodsState = paymentMethodsState,
                    shippingAddressState = shippingAddressState,
                    basketItems = basketItems,
                    pricings = pricings,
                    basketTotalState = basketTotalState,
                    couponState = couponState,
                    onShippingAddressAction = onShippingAddressAction,
                    onPaymentMethodAction = onPaymentMethodAction,
                    onCheckoutBasketAction = onCheckoutBasketAction,
                    onCheckoutCouponAction = onCheckoutCouponAction,
                    onCheckoutAction = onCheckoutAction
                )
            }
        }
    }
}

/**
 * Entry point bound to the ViewModel. Each flow is read through collectAsStateWithLifecycle and a
 * delegated val, so collection follows the lifecycle, and a new emission recomposes this function
 * with the new value. If windowWidthSizeClass is not given, it defaults to Compact, which leads to
 * the mobile branch whenever isTabletLayout rejects Compact.
 */
@Composable
fun CheckoutScreen(
    viewModel: CheckoutViewModel,
    windowWidthSizeClass: WindowWidthSizeClass = WindowWidthSizeClass.Compact
) {
    val state by viewModel.getState().collectAsStateWithLifecycle()
    val shippingAddressState by viewModel.addressStateFlow.collectAsStateWithLifecycle()
    val dalvoZaWarningState by viewModel.deliveryStateFlow.collectAsStateWithLifecycle()
    val paymentMethodsState by viewModel.uiState.collectAsStateWithLifecycle()
    val basketItems by viewModel.campaignsFlow.collectAsStateWithLifecycle()
    val pricings by viewModel.pricingsFlow.collectAsStateWithLifecycle()
    val basketTotalState by viewModel.detailFlow.collectAsStateWithLifecycle()
    val couponState by viewModel.stateFlow.collectAsStateWithLifecycle()
    val loadingState by viewModel.combinedState().collectAsStateWithLifecycle()
    val messageState by viewModel.errorState.collectAsStateWithLifecycle()

    // viewModel::onAction is passed to three callbacks. Kotlin resolves each callable reference
    // against the expected function type, so basket, coupon and checkout actions can reach three
    // different onAction overloads that take those parameter types.
    CheckoutScreen(
        state = state,
        shippingAddressState = shippingAddressState,
        dalvoZaWarningState = dalvoZaWarningState,
        paymentMethodsState = paymentMethodsState,
        basketItems = basketItems,
        pricings = pricings,
        basketTotalState = basketTotalState,
        couponState = couponState,
        loadingState = loadingState,
        messageState = messageState,
        windowWidthSizeClass = windowWidthSizeClass,
        onShippingAddressAction = viewModel::handleAction,
        onPaymentMethodAction = viewModel::onPaymentMethodAction,
        onCheckoutBasketAction = viewModel::onAction,
        onCheckoutCouponAction = viewModel::onAction,
        onCheckoutAction = viewModel::onAction,
        onClickErrorButton = viewModel::onClickErrorButton,
        onDismissError = viewModel::onDismissError
    )
}

/**
 * Stateless overload. Every state parameter has a default, such as empty lists and
 * default-constructed state objects, so previews and tests can call it with only the callbacks.
 * The callbacks have no defaults and must always be given.
 */
@Composable
fun CheckoutScreen(
    state: CheckoutPaymentState = CheckoutPaymentState(),
    shippingAddressState: ShippingAddressState = ShippingAddressState(),
    dalvoZaWarningState: DalvoZaWarningState = DalvoZaWarningState(),
    paymentMethodsState: PaymentMethodsState = PaymentMethodsState(),
    basketItems: List<BasketStatusCode> = emptyList(),
    pricings: List<BasketPricingState> = emptyList(),
    basketTotalState: BasketTotalState = BasketTotalState(),
    couponState: CouponState = CouponState(),
    loadingState: CheckoutLoadingState = CheckoutLoadingState(),
    messageState: MessageState = MessageState(),
    windowWidthSizeClass: WindowWidthSizeClass = WindowWidthSizeClass.Compact,
    onShippingAddressAction: (UIShippingAddressAction) -> Unit,
    onPaymentMethodAction: (UIPaymentMethodAction) -> Unit,
    onCheckoutBasketAction: (UICheckoutBasketAction) -> Unit,
    onCheckoutCouponAction: (UICouponAction) -> Unit,
    onCheckoutAction: (UICheckoutPaymentAction) -> Unit,
    onClickErrorButton: () -> Unit,
    onDismissError: () -> Unit
) {
    // The checkout button shows the button loading flag of the loading state
    val basketTotalWithLoading = basketTotalState.copy(
        button = basketTotalState.button.copy(isLoading = loadingState.isButtonLoading)
    )

    // The content receives basketTotalWithLoading instead of basketTotalState, so the two copy
    // calls change only the isLoading field. For example, if loadingState.isButtonLoading is true
    // and basketTotalState.button.isLoading is false, the layouts see true.
    CheckoutContent(
        state = state,
        paymentMethodsState = paymentMethodsState,
        shippingAddressState = shippingAddressState,
        basketItems = basketItems,
        pricings = pricings,
        basketTotalState = basketTotalWithLoading,
        couponState = couponState,
        windowWidthSizeClass = windowWidthSizeClass,
        onShippingAddressAction = onShippingAddressAction,
        onPaymentMethodAction = onPaymentMethodAction,
        onCheckoutBasketAction = onCheckoutBasketAction,
        onCheckoutCouponAction = onCheckoutCouponAction,
        onCheckoutAction = onCheckoutAction
    )

    // The loader is in the composition only while isFullScreenLoading is true. When the flag turns
    // false, the loader leaves the composition instead of being hidden.
    if (loadingState.isFullScreenLoading) {
        FullScreenLoader()
    }

    // Warning actions are wrapped in OnDalvoZaWarningAction and sent through the shipping
    // address callback, so they reach the same handler as other shipping address actions.
    DalvoZaWarningBottomSheet(
        state = dalvoZaWarningState,
        onUIAction = { action ->
            onShippingAddressAction(UIShippingAddressAction.OnDalvoZaWarningAction(action))
        }
    )

    // The button click and the dismissal go to separate callbacks, so the ViewModel can tell the
    // two apart. In the ViewModel-bound overload they map to onClickErrorButton and
    // onDismissError.
    MessageBottomSheet(
        state = messageState,
        onButtonClick = onClickErrorButton,
        onDismissRequest = onDismissError
    )

    // The sheet uses the same paymentMethodsState and onPaymentMethodAction that are passed to the
    // main layouts, so payment actions from the sheet and from the checkout body reach one handler
    // and read the same state.
    PaymentMethodsBottomSheet(
        state = paymentMethodsState,
        onUIAction = onPaymentMethodAction
    )
}
