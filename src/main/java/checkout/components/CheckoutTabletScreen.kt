/*
 * Draws the tablet checkout as two side-by-side panes and sends user input back out through the
 * caller's callbacks. CheckoutTabletScreen builds the row. campaignsLazyItems and
 * checkoutLazyColumnItems fill the two LazyColumns by adding items to the LazyListScope they are
 * given, and small composables each wrap one section. Most click handlers go through dispatch
 * helpers that turn a tap into a concrete NavigateEvent, ShippingAddressAction or
 * SelectCampaignSla action. Nothing is remembered here: all state arrives as parameters, so every
 * recomposition rebuilds the items from the current values.
 */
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
import app.basket.pricing.BasketPricingState
import app.checkout.state.UICheckoutPaymentState as CheckoutPaymentState
import app.checkout.state.NavigateEvent
import app.checkout.state.PrivacyPolicyState
import app.ui.theme.spacing
import bz.BasketStatusCode
import checkout.campaigns.addCheckoutBasketCampaignsSection as basketCampaignItems
import actions.BasketAction as CheckoutBasketAction
import app.checkout.coupon.CheckoutCouponSection
import checkout.coupon2.CouponAction
import checkout.coupon2.CouponState
import checkout.ui.CheckoutPaymentMethodsSection
import com.norsania.norsania.ui.checkout.delegates.paymentmethods.uistates.UIPaymentMethodAction as PaymentMethodAction
import com.norsania.norsania.ui.checkout.delegates.paymentmethods.uistates.PaymentUiState as PaymentMethodsState
import ui.basket.total.UIBasketTotalBox
import ui.basket.total.UIBasketTotalState as BasketTotalState
import ui.checkout.shipping.CheckoutShippingAddressSection
import ui.shipping.ShippingAddressAction
import ui.shipping.ShippingAddressState

/**
 * Tablet checkout layout: a scrolling column of basket campaigns on the left and a column of
 * checkout sections on the right, with the total box pinned under the right-hand list. When isExpanded
 * is false the panes split 0.65 to 0.35 instead of evenly.
 */
@Composable
fun CheckoutTabletScreen(
    modifier: Modifier = Modifier,
    state: CheckoutPaymentState,
    isExpanded: Boolean = true,
    paymentMethodsState: PaymentMethodsState,
    shippingAddressState: ShippingAddressState,
    basketItems: List<BasketStatusCode>,
    pricings: List<BasketPricingState>,
    basketTotalState: BasketTotalState,
    couponState: CouponState,
    onShippingAddressAction: (ShippingAddressAction) -> Unit,
    onPaymentMethodAction: (PaymentMethodAction) -> Unit,
    onCheckoutBasketAction: (CheckoutBasketAction) -> Unit,
    onCheckoutCouponAction: (CouponAction) -> Unit,
    onCheckoutAction: (NavigateEvent) -> Unit
) {
    // Fixed strings passed to testTag below, so the right-hand list and the total box can be found
    // by tag.
    val checkoutTestTag = "checkout_screen_lazy_column"
    val checkoutTotalTestTag = "checkout_total_box"

    // Both panes use weight, so the row's width, less its padding and the spacing between the
    // panes, is split by ratio. 0.65 + 0.35 and 0.5 + 0.5 both sum to 1.0, so the panes fill the
    // row either way. Each outer edge gets medium padding twice, once from the row and once from
    // the pane.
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
                .weight(if (isExpanded) 0.5f else 0.65f),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)
        ) {
            // The LazyColumn's receiver is passed in as a value because campaignsLazyItems is a
            // plain function, not an extension.
            campaignsLazyItems(basketItems, onCheckoutBasketAction, this)
        }
        // Right pane: checkout sections with the total box pinned below
        Column(
            modifier = Modifier
                .padding(end = MaterialTheme.spacing.medium)
                .weight(if (isExpanded) 0.5f else 0.35f)
        ) {
            // Weighted children are measured after unweighted ones, so the total box gets its
            // height first. The list takes the rest, which keeps the box under the list while only
            // the list scrolls.
            LazyColumn(
                modifier = Modifier.weight(1f).testTag(checkoutTestTag),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)
            ) {
                checkoutLazyColumnItems(
                    couponState,
                    state,
                    shippingAddressState,
                    onShippingAddressAction,
                    onCheckoutCouponAction,
                    paymentMethodsState,
                    onPaymentMethodAction,
                    pricings,
                    onCheckoutAction,
                    this
                )
            }
            // When visible is false the box is left out entirely, and the weighted list gets the
            // whole column height.
            if (basketTotalState.visible) {
                // The third argument, true, is passed by position. A click on the box goes through
                // dispatchTotalBoxAction.
                UIBasketTotalBox(
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = MaterialTheme.spacing.medium)
                        .testTag(checkoutTotalTestTag),
                    basketTotalState,
                    true
                ) {
                    dispatchTotalBoxAction(onCheckoutAction)
                }
            }
        }
    }
}

/**
 * The privacy section's conditions link sends SwitchLayout (the view model opens the terms of use).
 */
private fun dispatchPrivacyConditionsAction(onCheckoutAction: (NavigateEvent) -> Unit) {
    onCheckoutAction(NavigateEvent.SwitchLayout)
}

/**
 * A total-box click always becomes OpenRatingDialog. No data from the box is attached.
 */
private fun dispatchTotalBoxAction(onCheckoutAction: (NavigateEvent) -> Unit) {
    onCheckoutAction(NavigateEvent.OpenRatingDialog)
}

/**
 * The checkbox value is forwarded unchanged inside NavigateEvent.AddressChange.
 */
private fun dispatchPrivacyCheckedAction(onCheckoutAction: (NavigateEvent) -> Unit, isChecked: Boolean) {
    onCheckoutAction(NavigateEvent.AddressChange(isChecked = isChecked))
}

/**
 * The privacy section's policy link sends OpenShowcase (the view model opens the privacy policy).
 */
private fun dispatchPrivacyPolicyAction(onCheckoutAction: (NavigateEvent) -> Unit) {
    onCheckoutAction(NavigateEvent.OpenShowcase)
}

/**
 * Every tap on the address section becomes OnClickShippingAddress, with no data from the section
 * attached.
 */
private fun dispatchAddressAction(onShippingAddressAction: (ShippingAddressAction) -> Unit) {
    onShippingAddressAction(ShippingAddressAction.OnClickShippingAddress)
}

/**
 * Spacer(Modifier) has zero size but still counts as an item. With spacedBy(medium), the leading
 * and trailing spacers each add one medium gap before the first campaign and after the last.
 */
private fun campaignsLazyItems(
    list: List<BasketStatusCode>,
    onCheckoutBasketAction: (CheckoutBasketAction) -> Unit,
    listScope: LazyListScope
) {
    // Null key and content type mean items are identified by position. Adding or removing
    // campaigns shifts the position of the trailing spacer.
    listScope.item(null, null) {
        Spacer(Modifier)
    }
    // The campaign section reports a campaign id and an SLA id as strings, and these are forwarded
    // as SelectCampaignSla.
    listScope.basketCampaignItems(list) { campaignId, slaId ->
        sendCampaignSlaAction(onCheckoutBasketAction, campaignId, slaId)
    }
    listScope.item(null, null) {
        Spacer(Modifier)
    }
}

private fun sendCampaignSlaAction(
    onCheckoutBasketAction: (CheckoutBasketAction) -> Unit,
    campaignId: String,
    slaId: String
) {
    onCheckoutBasketAction(CheckoutBasketAction.SelectCampaignSla(campaignId, slaId))
}

/**
 * Items are added in a fixed order: spacer, shipping address, coupon if visible, payment methods,
 * pricing, privacy if visible, spacer. That gives five items with both optional sections hidden
 * and seven with both shown. Keys are null, so hiding the coupon moves every later item up by one
 * position.
 */
private fun checkoutLazyColumnItems(
    coupon: CouponState,
    uiState: CheckoutPaymentState,
    shippingAddress: ShippingAddressState,
    onShippingAddressAction: (ShippingAddressAction) -> Unit,
    onCheckoutCouponAction: (CouponAction) -> Unit,
    paymentMethods: PaymentMethodsState,
    onPaymentMethodAction: (PaymentMethodAction) -> Unit,
    basketPricing: List<BasketPricingState>,
    onCheckoutAction: (NavigateEvent) -> Unit,
    listScope: LazyListScope
) {
    listScope.item(null, null) {
        Spacer(Modifier)
    }
    listScope.item(null, null) {
        shippingAddressItem(shippingAddress, onShippingAddressAction)
    }
    // The flag is read while the item list is built, not inside an item. A hidden coupon therefore
    // adds no item and no spacing gap.
    if (coupon.visible) {
        listScope.item(null, null) {
            couponItem(coupon, onCheckoutCouponAction)
        }
    }
    listScope.item(null, null) {
        paymentMethodsItem(paymentMethods, onPaymentMethodAction)
    }
    listScope.item(null, null) {
        basketPricingItem(basketPricing)
    }
    // The privacy item is gated the same way, on uiState.privacyPolicy.visible. The item then
    // reads the same PrivacyPolicyState inside checkoutSummaryItem.
    if (uiState.privacyPolicy.visible) {
        listScope.item(null, null) {
            checkoutSummaryItem(uiState, onCheckoutAction)
        }
    }
    listScope.item(null, null) {
        Spacer(Modifier)
    }
}

@Composable
private fun shippingAddressItem(
    shippingAddress: ShippingAddressState,
    onShippingAddressAction: (ShippingAddressAction) -> Unit
) {
    // The lambda ignores the section's click details and always dispatches the same address
    // action.
    CheckoutShippingAddressSection(
        state = shippingAddress,
        onClick = { dispatchAddressAction(onShippingAddressAction) }
    )
}

@Composable
private fun couponItem(
    coupon: CouponState,
    onCheckoutCouponAction: (CouponAction) -> Unit
) {
    // Coupon actions pass straight through with no mapping, unlike the address and privacy
    // callbacks.
    CheckoutCouponSection(
        state = coupon,
        onUIAction = onCheckoutCouponAction
    )
}

@Composable
private fun paymentMethodsItem(
    paymentMethods: PaymentMethodsState,
    onPaymentMethodAction: (PaymentMethodAction) -> Unit
) {
    CheckoutPaymentMethodsSection(
        state = paymentMethods,
        onPaymentMethodAction = onPaymentMethodAction
    )
}

@Composable
private fun basketPricingItem(
    basketPricing: List<BasketPricingState>
) {
    // The whole pricing list sits inside a single lazy item, so it scrolls and is composed as one
    // block.
    BasketPricingList(pricings = basketPricing)
}

@Composable
private fun checkoutSummaryItem(
    uiState: CheckoutPaymentState,
    onCheckoutAction: (NavigateEvent) -> Unit
) {
    // Only the privacyPolicy part of uiState reaches the section.
    val state: PrivacyPolicyState = uiState.privacyPolicy
    // Each of the three callbacks maps to its own NavigateEvent: the checkbox to AddressChange,
    // the policy link to OpenShowcase and the conditions link to SwitchLayout.
    PrivacyPolicySection(
        state = state,
        onCheckedChanged = { isChecked -> dispatchPrivacyCheckedAction(onCheckoutAction, isChecked) },
        onClickPrivacyPolicy = { dispatchPrivacyPolicyAction(onCheckoutAction) },
        onClickPrivacyConditions = { dispatchPrivacyConditionsAction(onCheckoutAction) }
    )
}
