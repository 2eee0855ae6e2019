/*
 * Builds the purchase-confirmation tracking payload for flash-basket orders.
 * createFlashPaymentData reads totals and line items from the basket summary, and the payment
 * method and order id from the last payment of the order detail. It adds one Product per order
 * line, then chains transactionData, paymentMethod and the shared base setters to fill the page,
 * screen, platform, UTM and provider fields.
 */
package com.norsania.norsania.tracking.model

import com.norsania.norsania.app.NorsaniaApplication
import com.norsania.norsania.model.basket.mycart.MyCartSummaryData
import com.norsania.norsania.model.basket.orderdetail.OrderDetailBean
import com.norsania.norsania.model.domain.DomainData
import com.norsania.norsania.track.NorsaniaTrack
import com.norsania.norsania.track.TrackingAnalyticsManager
import com.norsania.norsania.tracking.trackers.lestrade.LestradeUtils
import com.norsania.norsania.utils.CString
import com.norsania.norsania.utils.Utils

/**
 * Data model for purchaseConfirmation
 */
class PaymentData : BaseData() {

    // Currency, order's currency
    lateinit var currency: String

    // Order's transactionId
    var transactionId: Long = 0

    // Order's revenue
    var transactionValue: Double = 0.toDouble()

    // Order's shipping cost
    var shipping: Double = 0.toDouble()

    // Order's payment method
    var paymentMethod: String? = ""
    /**
     * No factory here sets basketId, so it stays null unless basketId() is called.
     */
    var basketId: String? = null

    val products = ArrayList<Product>()


    fun paymentMethod(paymentMethod: String?): PaymentData {
        this.paymentMethod = paymentMethod
        return this
    }

    /**
     * Also sets the lateinit currency from the current domain's country rather than from the
     * order; reading currency before this call throws UninitializedPropertyAccessException.
     */
    fun transactionData(transactionId: Long, revenue: Double, shipping: Double): PaymentData {
        this.transactionId = transactionId
        this.transactionValue = revenue
        this.shipping = shipping
        this.currency = DomainData.Instance.country.currency
        return this
    }

    fun basketId(basketId: String?): PaymentData {
        this.basketId = basketId
        return this
    }

    fun addProduct(product: Product): PaymentData {
        products.add(product)
        return this
    }

    companion object Factory {

        fun createFlashPaymentData(basket: MyCartSummaryData, orderDetail: OrderDetailBean): PaymentData {
            val paymentData = PaymentData()

            // Both the payment method and the order id come from the last entry in orderPayments;
            // with no payments, the value passed on is the result of transforming null.
            val paymentMethod = LestradeUtils.transformPaymentMethodForFlash(orderDetail.orderPayments.lastOrNull()?.transactionMethod)
            val total = Utils.doubleFromPriceString(CString.stringByReplacingHTMLEntities(basket.orderPricing?.total))
            // Shipping only counts for single-payment orders
            val shipping = if (orderDetail.orderPayments.size == 1) {
                Utils.doubleFromPriceString(CString.stringByReplacingHTMLEntities(basket.orderPricing?.deliveryCost))
            } else {
                // With two payments, or none, shipping is 0.0 while total still holds the full
                // basket total.
                0.0
            }

            // Falls back to 0 when the order has no payments, and that 0 then also appears in the
            // event label and page path.
            val orderId = orderDetail.orderPayments.lastOrNull()?.transactionFKAgentPK ?: 0L

            basket.orderCampaigns.forEach { campaign ->
                campaign.products.forEach { product ->
                    val id = product.ordlineFKProductPK.toString()
                    val variantId = product.ordlineFKStockpPK.toString()
                    val name = product.ordlineDescription
                    // The category here is the line's category pk, not productCategory as in the
                    // checkout payload.
                    val category = product.ordlineFKWcategoryPK.toString()
                    val brand = campaign.name
                    // Uses the unit price, as the checkout data does.
                    val price = Utils.doubleFromPriceString(CString.stringByReplacingHTMLEntities(product.ordlinePrice))
                    val quantity = product.ordlineQuantityOrdered
                    val size = product.prodfWebsize
                    // Each product reports the pk of the campaign it belongs to.
                    val campaignPk = campaign.pk?.toString()

                    paymentData.addProduct(Product(id, variantId, name, category, brand, price, quantity, size, campaignPk))
                }
            }

            // An order id of 12345 gives the label "12345" and the page path
            // "/checkout/confirmation/12345"; the platform flag is always false and the login
            // context is private.
            paymentData.transactionData(orderId, total,shipping)
                    .paymentMethod(paymentMethod)
                    .newPlatform(false)
                    .timestamp(Utils.currentSeconds())
                    .screenName("LegacyPurchaseConfirmation")
                    .eventLabel(orderId.toString())
                    .pagePath(String.format("/checkout/confirmation/%s", orderId))
                    .trackingInfo(DomainData.Instance.businessUnit, NorsaniaApplication.getOSVersion(),
                            NorsaniaApplication.getApplicationVersion())
                    .utmInfo(NorsaniaTrack.Instance.utmSource, NorsaniaTrack.Instance.utmMedium,
                            NorsaniaTrack.Instance.utmCampaign)
                    .loginContext("private")
                    .provider(TrackingAnalyticsManager.INSTANCE.getMemberTracking()?.publisherCode)

            return paymentData
        }
    }

}
