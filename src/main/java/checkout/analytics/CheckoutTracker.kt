/*
 * Builds checkout analytics events from the basket, the business type and the payment choice, and
 * hands each event to the Analytics tracker as soon as it is created. Campaign item lists and
 * error payloads come from CampaignProductsMapper, while the confirmation's amounts, coupon and
 * route name come from BasketSummary. The methods share no state, so callers may invoke them in
 * any order.
 */
package checkout.analytics

import analytics.tracking.Analytics
import app.analytics2.CheckoutEvent
import app.analytics2.EcommercePurchase
import app.errors.ApiError
import basket.BasketCampaign
import basket.BasketDetail
import cart.mapping.CampaignProductsMapper
import com.norsania.core.model.enums.BusinessType
import payment.PaymentMethodBase

/**
 * Sends the checkout steps, checkout errors and the purchase confirmation to analytics.
 */
class CheckoutTracker(
    private val analyticsMapper: CampaignProductsMapper,
    private val tracking: Analytics
) {
    fun trackPaymentInfo(
        businessType: BusinessType,
        campaigns: List<BasketCampaign>,
        paymentMethod: PaymentMethodBase?
    ) {
        // A null payment method, or one whose adyenType is null, is reported as CreditDebitCards.
        val methodName = paymentMethod?.adyenType ?: "CreditDebitCards"
        CheckoutEvent
            .AddPaymentInfo(
                type = businessType,
                label = "checkoutPaymentInfo",
                paymentOption = methodName,
                items = analyticsMapper.mapCampaigns(businessType, campaigns)
            ).also { tracking.trackEcommerceEvent(it) }
    }

    fun trackCheckoutStart(businessType: BusinessType) {
        CheckoutEvent
            .AddPersonalInfo(type = businessType)
            .also { tracking.trackEcommerceEvent(it) }
    }

    fun trackCheckoutEnd(businessType: BusinessType) {
        CheckoutEvent
            .AddShippingInfo(type = businessType)
            .also { tracking.trackEcommerceEvent(it) }
    }

    fun trackCheckoutError(businessType: BusinessType, error: ApiError) {
        // Errors are sent through trackException rather than as an ecommerce event, after the
        // mapper converts the ApiError together with the business type.
        analyticsMapper.mapErrorMessage(error, businessType)
            .also { tracking.trackException(it) }
    }

    fun trackPurchaseConfirmation(
        basket: BasketDetail,
        transactionId: String,
        firstBuy: Boolean
    ) {
        // Revenue and shipping are 0.0 and the coupon is empty when the basket lacks those pricing
        // lines. The currency is always BRL.
        EcommercePurchase(
            type = basket.businessType,
            basketId = basket.id,
            isFirstBuy = firstBuy,
            name = BasketSummary.getConfirmationRoute(basket),
            pagePath = "/checkout/confirmation/",
            transactionId = transactionId,
            revenue = BasketSummary.getTotal(basket),
            shipping = BasketSummary.getShippingCost(basket),
            currency = "BRL",
            coupon = BasketSummary.getPromotionCode(basket),
            items = analyticsMapper.mapCampaigns(basket.businessType, basket.campaigns)
        ).also { tracking.trackEcommerceEvent(it) }
    }
}
