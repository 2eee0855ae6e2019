/*
 * Lays out the mobile checkout page as one scrolling column of sections with a basket total box
 * pinned over its bottom edge. Every piece of data comes in as a parameter, and user input leaves
 * only through the callbacks, wrapped in action or event types. The one piece of local state is
 * the measured height of the total box. That height feeds a spacer at the end of the list, so the
 * last section can scroll clear of the overlay.
 */
package checkout.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.basket.pricing.BasketPricingList
import app.basket.pricing.BasketPricingState
import app.checkout.state.NavigateEvent
import app.checkout.state.UICheckoutPaymentState as CheckoutPaymentState
import app.ui.theme.spacing
import checkout.ui.CheckoutPaymentMethodsSection
import actions.BasketAction
import ui.basket.total.UIBasketTotalBox
import ui.basket.total.UIBasketTotalState as BasketTotalState
import bz.BasketStatusCode
import checkout.campaigns.addCheckoutBasketCampaignsSection as basketCampaignItems
import com.norsania.norsania.ui.checkout.delegates.paymentmethods.uistates.UIPaymentMethodAction
import com.norsania.norsania.ui.checkout.delegates.paymentmethods.uistates.PaymentUiState as PaymentMethodsState
import app.checkout.coupon.CheckoutCouponSection
import checkout.coupon2.CouponAction
import checkout.coupon2.CouponState
import ui.checkout.shipping.CheckoutShippingAddressSection
import ui.shipping.ShippingAddressAction
import ui.shipping.ShippingAddressState

/**
 * Holds no checkout data of its own, so the caller must pass fresh states to recompose it, and it
 * changes nothing except by calling the supplied lambdas.
 */
@Composable
fun CheckoutMobileScreen(
    modifier : Modifier = Modifier,
    state : CheckoutPaymentState,
    paymentMethodsState : PaymentMethodsState,
    shippingAddressState : ShippingAddressState,
    basketItems : List<BasketStatusCode>,
    pricings : List<BasketPricingState>,
    basketTotalState : BasketTotalState,
    couponState : CouponState,
    onShippingAddressAction : (ShippingAddressAction) -> Unit,
    onPaymentMethodAction : (UIPaymentMethodAction) -> Unit,
    onCheckoutBasketAction : (BasketAction) -> Unit,
    onCheckoutCouponAction : (CouponAction) -> Unit,
    onCheckoutAction : (NavigateEvent) -> Unit,
) {
    // Starts at 0.dp, so the bottom spacer has no height until the total box has been measured
    // once; remember keeps the value across recompositions.
    var bottomHeight by remember { mutableStateOf(0.dp) }
    // Read here during composition, because the onGloballyPositioned lambda runs outside
    // composition and cannot read composition locals.
    val density = LocalDensity.current
    Box(modifier = modifier) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = MaterialTheme.spacing.contentSpacing)
                .testTag("checkout_screen_lazy_column"),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.contentSpacing)
        ) {

            // This 2dp item plus the spacedBy gap after it gives the first real section a small
            // top margin.
            item { Spacer(Modifier.height(2.dp)) }

            item {
                CheckoutShippingAddressSection(
                    state = shippingAddressState,
                    onClick = { onShippingAddressAction(ShippingAddressAction.OnClickShippingAddress) }
                )

            }

            // When hidden, no item is emitted at all, so the column also loses that item's
            // spacedBy gap.
            if (couponState.visible) {
                item {
                    CheckoutCouponSection(
                        state = couponState,
                        onUIAction = onCheckoutCouponAction
                    )
                }
            }

            item {
                CheckoutPaymentMethodsSection(
                    state = paymentMethodsState,
                    onPaymentMethodAction = onPaymentMethodAction)
            }

            // This runs inside the list content, so whatever entries it emits join the same
            // column; each campaign and SLA selection becomes a BasketAction.SelectCampaignSla.
            basketCampaignItems(basketItems) { campaignId, slaId ->
                onCheckoutBasketAction(BasketAction.SelectCampaignSla(campaignId, slaId))
            }

            item {
                BasketPricingList(pricings = pricings)
            }

            // Each of the section's three callbacks forwards one fixed NavigateEvent to
            // onCheckoutAction; only the checked-change event carries the value it receives.
            if (state.privacyPolicy.visible) {
                item {
                    PrivacyPolicySection(
                        state = state.privacyPolicy,
                        onCheckedChanged = { onCheckoutAction(NavigateEvent.AddressChange(it)) },
                        onClickPrivacyPolicy = { onCheckoutAction(NavigateEvent.OpenShowcase) },
                        onClickPrivacyConditions = { onCheckoutAction(NavigateEvent.SwitchLayout) })
                }
            }

            // Leaves room under the list for the total box drawn over it.
            item {
                Spacer(
                    modifier = Modifier
                        .height(bottomHeight)
                        .testTag("checkout_bottom_screen")
                )
            }
        }

        // bottomHeight is only updated while the box is shown, so a hidden box leaves the spacer
        // at its last measured height.
        if (basketTotalState.visible) {
            UIBasketTotalBox(
                state = basketTotalState,
                onClickButton = { onCheckoutAction(NavigateEvent.OpenRatingDialog) },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .onGloballyPositioned {
                        // Converts the measured pixel height to dp; for example, 168 px at density
                        // 2.0 gives 84.dp, making the spacer 84dp tall. Writing an equal value
                        // again does not trigger recomposition.
                        bottomHeight = with(density) { it.size.height.toDp() }
                    }
                    .testTag("checkout_total_box")
            )
        }
    }

}
