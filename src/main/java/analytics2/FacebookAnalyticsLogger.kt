/*
 * Turns the app's analytics events into Facebook App Events calls. Events arrive through two
 * visitor entry points: visitQuery routes ecommerce and checkout events to one handler per kind,
 * and visitItem handles registration events. Each handler builds a Bundle of fb_ parameters, most
 * often a Gson JSON array of ProductItem built from the event's items. It then writes the bundle
 * to the debug log with logBundle and hands it to the injected AppEventsLogger. The handlers keep
 * no state of their own besides that logger, so calls do not depend on one another.
 */
package analytics2

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.facebook.appevents.AppEventsLogger
import logging.Logger2
import tracking2.ProductItem
import app.visitor.ItemVisitor
import app.visitor.QueryVisitor
import app.tracking4.AnalyticsListener
import app.analytics2.AnalyticsEvent
import app.analytics2.CheckoutEvent.AddPaymentInfo
import app.analytics2.CheckoutEvent.AddPersonalInfo
import app.analytics2.CheckoutEvent.AddShippingInfo
import app.analytics2.CheckoutEvent.BeginCheckout
import app.analytics2.EcommerceAddToCart
import app.analytics2.EcommerceEvent
import app.analytics2.EcommercePurchase
import app.analytics2.EcommerceRemoveFromCart
import app.analytics2.EcommerceViewCart
import app.analytics2.EcommerceViewProduct
import app.analytics2.EcommerceViewProductList
import app.analytics2.EcommerceViewSearchResults
import app.analytics2.EmailRegistration
import app.analytics2.FacebookRegistration
import app.analytics2.GoogleRegistration
import java.math.BigDecimal
import java.util.Currency

class FacebookAnalyticsLogger(
    private val logger: AppEventsLogger
) : AnalyticsListener, QueryVisitor, ItemVisitor {

    /**
     * Writes a three-line debug banner with the event name upper-cased, so fb_mobile_add_to_cart
     * shows as FB_MOBILE_ADD_TO_CART; nothing is sent to Facebook here.
     */
    private fun logEventHeader(eventName: String) {
        Logger2.d("===== Facebook Analytics Event =====")
        Logger2.d(eventName.uppercase())
        Logger2.d("=====================================")
    }

    /**
     * Lists each non-null entry as key, value and runtime class, for example fb_num_items 3
     * (java.lang.Integer); null values are skipped, so the dump can show fewer entries than the
     * bundle holds.
     */
    private fun Bundle.logBundle() {
        Logger2.d("===== Facebook Analytics Bundle =====")
        keySet().forEach { key ->
            val value = get(key)
            if (value != null) {
                Logger2.d(
                    "Parameter:  %s %s (%s)",
                    key,
                    value,
                    value::class.java.name
                )
            }
        }
        Logger2.d("=====================================")
    }

    private fun logAddPaymentInfo(event: AddPaymentInfo) {
        logEventHeader("fb_mobile_add_payment_info")

        // Each item's price is narrowed to Float inside the ProductItem, so the fb_content JSON
        // can carry fewer digits than the source price.
        val facebookProducts = event.items.map { product ->
            ProductItem(
                product.price.toFloat(),
                product.quantity,
                product.productId
            )
        }

        val facebookProductsParam = Gson().toJson(facebookProducts)

        // No value-to-sum is sent with this event, only the bundle; fb_payment_info_available
        // carries the event's payment option unchanged.
        val bundle = bundleOf(
            "fb_content" to facebookProductsParam,
            "fb_currency" to "BRL",
            "fb_payment_info_available" to event.paymentOption
        )
        bundle.logBundle()

        logger.logEvent("fb_mobile_add_payment_info", bundle)
    }

    /**
     * Sends an event named FP with no value and no parameters; visitQuery calls it only for
     * AddPersonalInfo.
     */
    private fun flush() {
        logger.logEvent("FP")
    }

    private fun logAddToCart(event: EcommerceAddToCart) {
        logEventHeader("fb_mobile_add_to_cart")

        // Only the unit price becomes the value-to-sum, and quantity reaches Facebook only inside
        // fb_content, so two units at 10.0 report 10.0.
        val price = event.product.price

        // The single product is wrapped in a list so that fb_content keeps the JSON array shape
        // used by the multi-item events.
        val facebookProducts = listOf(event.product).map { product ->
            ProductItem(
                product.price.toFloat(),
                product.quantity,
                product.productId
            )
        }

        val facebookProductsParam = Gson().toJson(facebookProducts)

        val bundle = bundleOf(
            "fb_content_type" to "product",
            "fb_content" to facebookProductsParam,
            "fb_currency" to "BRL",
        )

        bundle.logBundle()

        logger.logEvent("fb_mobile_add_to_cart", price, bundle)
    }

    private fun logInitiatedCheckout(event: BeginCheckout) {
        logEventHeader("fb_mobile_initiated_checkout")

        // The sum adds each item's price times its quantity, so two units at 10.0
        // contribute 20.0, and fb_num_items below counts 2.
        val valueToSum = 0.0

        val listPrice = event.items
            .fold(valueToSum) { cartItemPrice, item -> cartItemPrice + item.price * item.quantity }

        val facebookProducts = event.items.map { cartItem ->
            ProductItem(
                cartItem.price.toFloat(),
                cartItem.quantity,
                cartItem.productId
            )
        }

        val facebookProductsParam = Gson().toJson(facebookProducts)

        // Adds up units across all lines, so quantities 2 and 3 give 5; an empty cart leaves 0.
        var quantity = 0
        event.items.forEach { cartItem ->
            quantity += cartItem.quantity
        }

        val parametersMap = bundleOf(
            "fb_content" to facebookProductsParam,
            "fb_num_items" to quantity,
            "fb_currency" to "BRL",
            "fb_content_type" to "product"
        )

        parametersMap.logBundle()

        // The Double total from the fold goes in as the event's value-to-sum, next to the bundle.
        logger.logEvent("fb_mobile_initiated_checkout", listPrice, parametersMap)
    }

    /**
     * Unlike the other handlers this one writes no header banner, and it reports through
     * logPurchase with an amount and currency rather than through logEvent.
     */
    private fun logPurchase(event: EcommercePurchase) {
        val valueToSum = 0.0

        // Quantity is applied here too: items priced 10.0 (qty 2) and 5.0 (qty 1) give a
        // total of 25.0. An empty list gives 0.0.
        val totalPrice = event.items.fold(valueToSum) { cartItemPrice, item ->
            cartItemPrice + item.price * item.quantity
        }

        var quantity = 0
        event.items.forEach { cartItem ->
            quantity += cartItem.quantity
        }

        val facebookProducts = event.items.map { cartItem ->
            ProductItem(
                cartItem.price.toFloat(),
                cartItem.quantity,
                cartItem.productId
            )
        }

        val facebookProductsParam = Gson().toJson(facebookProducts)

        val bundle = bundleOf(
            "fb_content" to facebookProductsParam,
            "fb_num_items" to quantity,
            "fb_currency" to "BRL",
            "fb_content_type" to "product"
        )
        bundle.logBundle()

        // Building the BigDecimal from the Double's string form keeps the short decimal, so 25.1
        // stays 25.1 rather than the long binary expansion that BigDecimal(Double) yields.
        val decimalValue = BigDecimal(
            totalPrice.toString()
        )

        // BRL is the ISO 4217 code and matches the fb_currency string in the bundle.
        val currencyBrl = Currency.getInstance("BRL")
        logger.logPurchase(decimalValue, currencyBrl, bundle)
    }

    private fun logCompleteRegistration(event: AnalyticsEvent) {
        logEventHeader("fb_mobile_complete_registration")
        // visitItem is the only caller and passes only the three registration types, so the
        // empty-string branch is never reached from this class.
        val registerMethod = when {
            event is EmailRegistration -> "email"
            event is FacebookRegistration -> "facebook"
            event is GoogleRegistration -> "google"
            else -> ""
        }

        val bundle = bundleOf(
            "fb_registration_method" to registerMethod,
            "fb_currency" to "BRL"
        )
        bundle.logBundle()

        logger.logEvent("fb_mobile_complete_registration", bundle)
    }

    private fun logContentView(event: EcommerceViewProduct) {
        logEventHeader("fb_mobile_content_view")

        val facebookProducts = listOf(event.product).map { product ->
            ProductItem(
                product.price.toFloat(),
                product.quantity,
                product.productId
            )
        }

        val facebookProductsParam = Gson().toJson(facebookProducts)
        val value = event.product.price

        val bundle = bundleOf(
            "fb_content" to facebookProductsParam,
            "fb_currency" to "BRL",
            "fb_content_type" to "product"
        )

        bundle.logBundle()

        logger.logEvent("fb_mobile_content_view", value, bundle)
    }

    private fun logViewedCategory(event: EcommerceViewProductList) {
        // Uses the custom name viewedCategory rather than an fb_mobile_ event, and sends no
        // value-to-sum.
        logEventHeader("viewedCategory")

        // Product and category ids go out as two parallel JSON arrays, so position n in both
        // refers to the same product; duplicate ids are kept.
        val productsIds = event.products.map { product -> product.productId }
        val productIdsParam = Gson().toJson(productsIds)
        val categoryIds = event.products.map { product -> product.categoryId }
        val categoryIdsParam = Gson().toJson(categoryIds)

        val bundle = bundleOf(
            "fb_content_id" to productIdsParam,
            "fb_content_type" to "product",
            "fb_product_category" to categoryIdsParam,
            "content_name" to event.category
        )
        bundle.logBundle()

        logger.logEvent("viewedCategory", bundle)
    }

    /**
     * Any of the three registration kinds becomes one complete-registration event, and every other
     * event is ignored.
     */
    override fun visitItem(event: AnalyticsEvent) {
        when (event) {
            is EmailRegistration, is GoogleRegistration, is FacebookRegistration -> {
                logCompleteRegistration(event)
            }
            else -> {}
        }
    }

    /**
     * Remove-from-cart, view-cart, search results and shipping info reach this method but produce
     * no Facebook call, while personal info only triggers flush.
     */
    override fun visitQuery(event: EcommerceEvent) {
        when (event) {
            is EcommerceAddToCart -> logAddToCart(event)
            is BeginCheckout -> logInitiatedCheckout(event)
            is AddPaymentInfo -> logAddPaymentInfo(event)
            is EcommercePurchase -> logPurchase(event)
            is EcommerceViewProduct -> logContentView(event)
            is EcommerceViewProductList -> logViewedCategory(event)
            is AddPersonalInfo -> flush()
            is AddShippingInfo -> {}
            is EcommerceRemoveFromCart -> {}
            is EcommerceViewSearchResults -> {}
            is EcommerceViewCart -> {}
        }
    }

    companion object
}
