/*
 * Builds CheckoutData tracking payloads, each tagged with a checkout step number, through fluent
 * setters that return the same instance so calls can be chained. Every companion factory creates
 * the object with its step, adds its own values such as payment method, basket products or an
 * error label, and then finishes with fillData, which stamps the shared timestamp, business unit,
 * versions, UTM values, private login context and publisher code.
 */
package com.norsania.norsania.tracking.model

import com.norsania.norsania.app.NorsaniaApplication
import com.norsania.norsania.model.basket.mycart.MyCartSummaryData
import com.norsania.norsania.model.domain.DomainData
import com.norsania.norsania.track.NorsaniaTrack
import com.norsania.norsania.track.TrackingAnalyticsManager
import com.norsania.norsania.utils.CString
import com.norsania.norsania.utils.Utils

/**
 * Data model for checkout steps
 */
class CheckoutData(val step: Long) : BaseData() {
    /**
     * Stays null unless set through paymentMethod(); only the three-argument personal-info factory
     * sets it here.
     */
    var paymentMethod: String? = null
    /**
     * No factory in this class sets basketId, so it stays null unless basketId() is called.
     */
    var basketId: String? = null
    var products = ArrayList<Product>()

    fun paymentMethod(paymentMethod: String?): CheckoutData {
        this.paymentMethod = paymentMethod
        return this
    }

    fun basketId(basketId: String?): CheckoutData {
        this.basketId = basketId
        return this
    }

    fun addProduct(product: Product): CheckoutData {
        products.add(product)
        return this
    }

    companion object Factory {

        fun createDataForPersonalInfoAndCheckout(step: Long, isNewPlatform: Boolean, paymentMethod: String?): CheckoutData {
            val checkoutData = CheckoutData(step)
            checkoutData.paymentMethod(paymentMethod)
            fillData(checkoutData, isNewPlatform)
            return checkoutData
        }

        /**
         * Leaves paymentMethod null and the product list empty; only the step and the shared
         * fields from fillData are set.
         */
        fun createDataForPersonalInfoAndCheckout(step: Long, isNewPlatform: Boolean): CheckoutData {
            val checkoutData = CheckoutData(step)
            fillData(checkoutData, isNewPlatform)
            return checkoutData
        }

        /**
         * Turns each order line of each campaign into one Product, so two campaigns of three lines
         * each yield six products; the platform flag is always false here.
         */
        fun createCheckoutDataForFlashBasket(basket: MyCartSummaryData, step: Long): CheckoutData {
            val checkoutData = CheckoutData(step)
            basket.orderCampaigns.forEach { campaign ->
                campaign.products.forEach { product ->
                    val id = product.ordlineFKProductPK.toString()
                    val variantId = product.ordlineFKStockpPK.toString()
                    val name = product.ordlineDescription
                    val category = product.productCategory.toString()
                    val brand = campaign.name
                    // The unit price has HTML entities replaced before parsing, so encoded
                    // currency symbols or spaces do not block the double conversion.
                    val price = Utils.doubleFromPriceString(CString.stringByReplacingHTMLEntities(product.ordlinePrice))
                    val quantity = product.ordlineQuantityOrdered
                    val size = product.prodfWebsize
                    // Every product gets the pk of the campaign it belongs to.
                    val campaignPk = campaign.pk?.toString()

                    checkoutData.addProduct(Product(id, variantId, name, category, brand, price, quantity, size, campaignPk))
                }
            }
            fillData(checkoutData, false)
            return checkoutData
        }

        /**
         * Builds an error event for the legacy payment screen with the step fixed at 4; a
         * throwable with a null message gives an empty event label.
         */
        fun createCheckoutLegacyError(throwable: Throwable): CheckoutData {
            val checkoutData = CheckoutData(4)
            checkoutData.screenName = "LegacyCheckoutPayment"
            checkoutData.eventLabel = throwable.message ?: ""
            fillData(checkoutData, false)
            return checkoutData
        }

        private fun fillData(checkoutData: CheckoutData, isNewPlatform: Boolean) {
            // The publisher code is read through a safe call, so provider receives null when no
            // member tracking is available.
            checkoutData.newPlatform(isNewPlatform)
                    .timestamp(Utils.currentSeconds())
                    .trackingInfo(DomainData.Instance.businessUnit, NorsaniaApplication.getOSVersion(),
                            NorsaniaApplication.getApplicationVersion())
                    .utmInfo(NorsaniaTrack.Instance.utmSource, NorsaniaTrack.Instance.utmMedium,
                            NorsaniaTrack.Instance.utmCampaign)
                    .loginContext("private")
                    .provider(TrackingAnalyticsManager.INSTANCE.getMemberTracking()?.publisherCode)
        }

    }
}
