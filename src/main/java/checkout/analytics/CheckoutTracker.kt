package checkout.analytics

import analytics.tracking.Analytics
import app.analytics2.CheckoutEvent
import app.analytics2.EcommercePurchase
import app.errors.ApiError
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
        campaigns: List<CampaignProductsV2>,
        paymentMethod: PaymentMethodBase?
    ) {
        // A missing payment method is reported as card payment, so this step always carries a
        // checkout option.
        val methodName = paymentMethod?.name ?: "CreditDebitCards"
        CheckoutEvent
            .AddPaymentInfoEvent(
                businessType = businessType,
                checkoutStep = "checkoutPaymentInfo",
                checkoutOption = methodName,
                campaigns = analyticsMapper.mapCampaigns(businessType, campaigns)
            ).also { tracking.track(it) }
    }

    /**
     * Checkout start is reported as the personal info step.
     */
    fun trackCheckoutStart(businessType: BusinessType) {
        CheckoutEvent
            .AddPersonalInfoEvent(businessType = businessType)
            .also { tracking.track(it) }
    }

    /**
     * Checkout end is reported as the shipping info step, not as a purchase.
     */
    fun trackCheckoutEnd(businessType: BusinessType) {
        CheckoutEvent
            .AddShippingInfoEvent(businessType = businessType)
            .also { tracking.track(it) }
    }

    /**
     * The error is mapped with the business type and sent as an exception, not as an event.
     */
    fun trackCheckoutError(businessType: BusinessType, error: ApiError) {
        analyticsMapper.mapErrorMessage(error, businessType)
            .also { tracking.trackException(it) }
    }

    fun trackPurchaseConfirmation(
        basket: BasketDetail,
        transactionId: String,
        firstBuy: Boolean
    ) {
        // Amount, shipping and coupon come from the basket's price lines; if a line is absent they
        // are sent as 0.0 or an empty coupon instead of being omitted. Currency is always reported
        // as BRL, whatever the basket holds.
        EcommercePurchase(
            businessType = basket.businessType,
            purchaseId = basket.id,
            firstBuy = firstBuy,
            confirmation = BasketSummary.getConfirmationRoute(basket),
            sourceName = "/checkout/confirmation/",
            transactionId = transactionId,
            amount = BasketSummary.getTotal(basket),
            shipping = BasketSummary.getShippingCost(basket),
            currency = "BRL",
            coupon = BasketSummary.getPromotionCode(basket),
            campaigns = analyticsMapper.mapCampaigns(basket.businessType, basket.campaigns)
        ).also { tracking.track(it) }
    }
}
