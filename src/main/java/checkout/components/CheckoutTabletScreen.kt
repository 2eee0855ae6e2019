package checkout.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.basket.pricing.BasketPricingList
import app.checkout.state.UICheckoutPaymentState as CheckoutPaymentState
import app.checkout.state.NavigateEvent
import app.checkout.state.PrivacyPolicyState
import app.ui.theme.spacing
import basket.campaigns.basketCampaignItems
import checkout.basket.CheckoutBasketAction
import checkout.coupon.CheckoutCouponSection
import checkout.coupon2.CouponAction
import checkout.coupon2.CouponState
import checkout.ui.CheckoutPaymentMethodsSection
import checkout.ui.PaymentMethodAction
import checkout.ui.PaymentMethodsState
import ui.basket.total.BasketTotalBox
import ui.basket.total.UIBasketTotalState as BasketTotalState
import ui.checkout.shipping.Content
import ui.shipping.ShippingAddressAction
import ui.shipping.ShippingAddressState

/**
 * Tablet checkout layout: a scrolling column of basket campaigns on the left and a column of
 * checkout sections on the right, with the total box pinned under the right-hand list. When isWide
 * is false the panes split 0.65 to 0.35 instead of evenly.
 */
@Composable
fun CheckoutTabletScreen(
    modifier: Modifier = Modifier,
    uiState: CheckoutPaymentState,
    isWide: Boolean = true,
    paymentMethods: PaymentMethodsState,
    shippingAddress: ShippingAddressState,
    basketCampaigns: List<BasketCampaignItemState?>,
    basketPricing: List<BasketPricingItemState?>,
    totalBox: BasketTotalState,
    coupon: CouponState,
    onShippingAddressAction: (ShippingAddressAction) -> Unit,
    onPaymentMethodAction: (PaymentMethodAction) -> Unit,
    onCheckoutBasketAction: (CheckoutBasketAction) -> Unit,
    onCheckoutCouponAction: (CouponAction) -> Unit,
    onCheckoutAction: (NavigateEvent) -> Unit
) {
    // Test tags are looked up by UI tests, so renaming them changes what those tests find.
    val checkoutTestTag = "checkout_screen_lazy_column"
    val checkoutTotalTestTag = "checkout_total_box"

    Row(
        modifier = modifier
            .padding(horizontal = MaterialTheme.spacing.medium)
            .fillMaxSize(),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)
    ) {
        // Left pane: basket campaigns
        LazyColumn(
            modifier = Modifier
                .padding(start = MaterialTheme.spacing.medium)
                .weight(if (isWide) 0.5f else 0.65f),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)
        ) {
            campaignsLazyItems(basketCampaigns, onCheckoutBasketAction, this)
        }
        // Right pane: checkout sections with the total box pinned below
        Column(
            modifier = Modifier
                .padding(end = MaterialTheme.spacing.medium)
                .weight(if (isWide) 0.5f else 0.35f)
        ) {
            // Weight 1f lets the list take whatever height the total box leaves, so the box stays
            // fixed at the bottom while the sections scroll above it.
            LazyColumn(
                modifier = Modifier.weight(1f).testTag(checkoutTestTag),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)
            ) {
                checkoutLazyColumnItems(
                    coupon,
                    uiState,
                    shippingAddress,
                    onShippingAddressAction,
                    onCheckoutCouponAction,
                    paymentMethods,
                    onPaymentMethodAction,
                    basketPricing,
                    onCheckoutAction,
                    this
                )
            }
            // The box is left out of the layout entirely when hidden, and the list then fills the
            // whole column.
            if (totalBox.visible) {
                BasketTotalBox(
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = MaterialTheme.spacing.medium)
                        .testTag(checkoutTotalTestTag),
                    totalBox,
                    true
                ) {
                    // Tapping the total box sends OpenRatingDialog through onCheckoutAction.
                    dispatchCouponAction(onCheckoutAction)
                }
            }
        }
    }
}

/**
 * Placing the order sends SwitchLayout.
 */
private fun dispatchCheckoutAction(onCheckoutAction: (NavigateEvent) -> Unit) {
    onCheckoutAction(NavigateEvent.SwitchLayout)
}

private fun dispatchCouponAction(onCheckoutAction: (NavigateEvent) -> Unit) {
    onCheckoutAction(NavigateEvent.OpenRatingDialog)
}

/**
 * The privacy checkbox state travels inside AddressChange as isChecked.
 */
private fun dispatchFlagAction(onCheckoutAction: (NavigateEvent) -> Unit, isChecked: Boolean) {
    onCheckoutAction(NavigateEvent.AddressChange(isChecked = isChecked))
}

/**
 * The CVV link sends OpenShowcase.
 */
private fun dispatchPaymentAction(onCheckoutAction: (NavigateEvent) -> Unit) {
    onCheckoutAction(NavigateEvent.OpenShowcase)
}

private fun dispatchAddressAction(onShippingAddressAction: (ShippingAddressAction) -> Unit) {
    onShippingAddressAction(ShippingAddressAction.OnClickShippingAddress)
}

/**
 * Empty spacers before and after the campaigns give the list leading and trailing gaps through the
 * column's spacedBy spacing.
 */
private fun campaignsLazyItems(
    list: List<BasketCampaignItemState?>,
    onCheckoutBasketAction: (CheckoutBasketAction) -> Unit,
    LazyColumn: LazyListScope
) {
    // Items are added with null keys, so they are identified by position only.
    LazyColumn.item(null, null) {
        Spacer(Modifier)
    }
    // Each campaign callback is turned into a BasketStatusCode action carrying both ids.
    LazyColumn.basketCampaignItems(list) { campaignId, slaId ->
        sendCampaignSlaAction(onCheckoutBasketAction, campaignId, slaId)
    }
    LazyColumn.item(null, null) {
        Spacer(Modifier)
    }
}

private fun sendCampaignSlaAction(
    onCheckoutBasketAction: (CheckoutBasketAction) -> Unit,
    campaignId: String,
    slaId: String
) {
    onCheckoutBasketAction(CheckoutBasketAction.BasketStatusCode(campaignId, slaId))
}

/**
 * Section order on screen: shipping address, coupon, payment methods, pricing, then privacy
 * policy. Coupon and privacy policy appear only when their state is visible. Hiding either one
 * shifts the positions of the items after it.
 */
private fun checkoutLazyColumnItems(
    coupon: CouponState,
    uiState: CheckoutPaymentState,
    shippingAddress: ShippingAddressState,
    onShippingAddressAction: (ShippingAddressAction) -> Unit,
    onCheckoutCouponAction: (CouponAction) -> Unit,
    paymentMethods: PaymentMethodsState,
    onPaymentMethodAction: (PaymentMethodAction) -> Unit,
    basketPricing: List<BasketPricingItemState?>,
    onCheckoutAction: (NavigateEvent) -> Unit,
    LazyColumn: LazyListScope
) {
    // The leading and trailing spacers add the spacedBy gap at the top and bottom of the list.
    LazyColumn.item(null, null) {
        Spacer(Modifier)
    }
    LazyColumn.item(null, null) {
        shippingAddressItem(shippingAddress, onShippingAddressAction)
    }
    if (coupon.visible) {
        LazyColumn.item(null, null) {
            basketItem(coupon, onCheckoutCouponAction)
        }
    }
    LazyColumn.item(null, null) {
        paymentMethodsItem(paymentMethods, onPaymentMethodAction)
    }
    LazyColumn.item(null, null) {
        // This item shows the pricing list, not campaigns.
        basketCampaignsItem(basketPricing)
    }
    // The summary item reads uiState.privacyPolicy, so it is shown only when that section is
    // visible.
    if (uiState.privacyPolicy.visible) {
        LazyColumn.item(null, null) {
            checkoutSummaryItem(uiState, onCheckoutAction)
        }
    }
    LazyColumn.item(null, null) {
        Spacer(Modifier)
    }
}

@Composable
private fun shippingAddressItem(
    shippingAddress: ShippingAddressState,
    onShippingAddressAction: (ShippingAddressAction) -> Unit
) {
    Content(
        state = shippingAddress,
        onClick = { dispatchAddressAction(onShippingAddressAction) }
    )
}

/**
 * This item renders the coupon section and hands coupon actions on unchanged.
 */
@Composable
private fun basketItem(
    coupon: CouponState,
    onCheckoutCouponAction: (CouponAction) -> Unit
) {
    CheckoutCouponSection(
        coupon = coupon,
        onAction = onCheckoutCouponAction
    )
}

@Composable
private fun paymentMethodsItem(
    paymentMethods: PaymentMethodsState,
    onPaymentMethodAction: (PaymentMethodAction) -> Unit
) {
    CheckoutPaymentMethodsSection(
        paymentMethods = paymentMethods,
        onPaymentMethodAction = onPaymentMethodAction
    )
}

@Composable
private fun basketCampaignsItem(
    basketPricing: List<BasketPricingItemState?>
) {
    BasketPricingList(items = basketPricing)
}

@Composable
private fun checkoutSummaryItem(
    uiState: CheckoutPaymentState,
    onCheckoutAction: (NavigateEvent) -> Unit
) {
    val state: PrivacyPolicyState = uiState.privacyPolicy
    PrivacyPolicySection(
        state = state,
        onPrivacyCheckedChange = { isChecked -> dispatchFlagAction(onCheckoutAction, isChecked) },
        onCvvClick = { dispatchPaymentAction(onCheckoutAction) },
        onPlaceOrder = { dispatchCheckoutAction(onCheckoutAction) }
    )
}
