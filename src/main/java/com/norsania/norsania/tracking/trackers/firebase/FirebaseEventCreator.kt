/*
 * Turns tracking model objects (payment, cart, login, checkout, screen data) and banner clicks
 * into Android Bundle parameter sets for event logging. Every public builder starts from
 * createUTMParams, which seeds the three UTM keys from the BaseData subtype, and then adds its own
 * keys. Product lists pass through createProduct into a parcelable list under "items". Most
 * builders also append a provider string read from the shared MyaccountData member data. Currency
 * comes from the global DomainData instance, and both are read at call time. Checkout step numbers
 * 1 to 4 map to labels, virtual screen names and paths through three private when-tables; the
 * object keeps no state of its own.
 */
package com.norsania.norsania.tracking.trackers.firebase

import android.os.Bundle

import com.norsania.norsania.model.domain.DomainData
import com.norsania.norsania.model.myaccount.MyaccountData
import com.norsania.norsania.track.MemberDataHelper
import com.norsania.norsania.tracking.model.BaseData
import com.norsania.norsania.tracking.model.CartData
import com.norsania.norsania.tracking.model.CheckoutData
import com.norsania.norsania.tracking.model.LoginData
import com.norsania.norsania.tracking.model.PaymentData
import com.norsania.norsania.tracking.model.ScreenData

object FirebaseEventCreator {

    private const val MAX_PARAMETER_VALUE_LENGTH = 100

    /**
     * The transaction ID string goes into both transaction_id and wa_orderPK, and wa_path and
     * wa_url both take pagePath. Each product in data.products becomes one item Bundle in list
     * order, so an empty product list still writes an empty items list.
     */
    @JvmStatic
    fun createPaymentConfirmEvent(data: PaymentData): Bundle {
        val params = createUTMParams(data)

        params.putString("transaction_id", data.transactionId.toString())
        params.putDouble("value", data.transactionValue)
        params.putDouble("shipping", data.shipping)

        // Currency is taken from the global DomainData country when this runs, not from the
        // payment data itself.
        params.putString("currency", DomainData.Instance.country.currency)

        params.putString("wa_merchantPlatform", data.getPlatform())
        params.putString("wa_basketID", data.basketId)
        params.putString("wa_screenName", data.screenName)
        params.putString("wa_path", data.pagePath)
        params.putString("wa_url", data.pagePath)
        params.putString("wa_loginContext", data.loginContext)
        params.putString("wa_timestamp", data.timestamp)
        params.putString("wa_orderPK", data.transactionId.toString())
        provider()?.let {
            params.putString("wa_provider", it)
        }

        val items = ArrayList<Bundle>()
        for (productData in data.products) {
            items.add(createProduct(productData.getProductId(), productData.getTitle(), productData.getCategoryId(),
                    productData.getBrand(), productData.getPrice(), productData.getQuantity()))
        }

        params.putParcelableArrayList("items", items)
        return params
    }

    /**
     * Counterpart of the purchase event with a fixed category and action and the caller's label;
     * it carries no items list or monetary values.
     */
    @JvmStatic
    fun createInteractionPaymentEvent(data: PaymentData): Bundle {
        val params = createUTMParams(data)

        params.putString("event_category", "EEcommerce")
        params.putString("event_action", "purchase")
        params.putString("event_label", data.eventLabel)
        params.putString("wa_merchantPlatform", data.getPlatform())
        params.putString("wa_timestamp", data.timestamp)
        params.putString("wa_channel", "Android")
        params.putString("wa_basketID", data.basketId)
        params.putString("wa_screenName", data.screenName)
        params.putString("wa_path", data.pagePath)
        params.putString("wa_url", data.pagePath)
        provider()?.let {
            params.putString("wa_provider", it)
        }

        return params
    }

    @JvmStatic
    fun createCartEvent(data: CartData): Bundle {
        val params = createUTMParams(data)

        // Cart events hold a single item Bundle under items through putBundle, not a list. If
        // data.product is null, the string fields are stored as null and price and quantity are
        // left out entirely.
        val item = Bundle()
        item.putString("item_id", data.product?.getProductId())
        item.putString("item_name", data.product?.getTitle())
        item.putString("item_category", data.product?.getCategoryId())
        item.putString("item_brand", data.product?.getBrand())
        data.product?.let {
            item.putDouble("price", it.getPrice())
        }
        data.product?.let {
            item.putInt("quantity", it.getQuantity())
        }
        item.putString("currency", DomainData.Instance.country.currency)

        params.putBundle("items", item)

        // item_list is written only when itemListType is set, so the key is absent rather than
        // null otherwise.
        data.itemListType?.let {
            params.putString("item_list", it)
        }

        params.putString("wa_productPk", data.product?.getProductId())
        // The same eventId goes under wa_eventPk on the new platform and under wa_campaignPk
        // otherwise, so exactly one of the two keys is present; the later builders follow the same
        // rule.
        if (data.isNewPlatform) {
            params.putString("wa_eventPk", data.eventId)
        } else {
            params.putString("wa_campaignPk", data.eventId)
        }
        params.putString("wa_merchantPlatform", data.getPlatform())
        params.putString("wa_timestamp", data.timestamp)
        params.putString("wa_screenName", data.screenName)
        params.putString("wa_path", data.pagePath)
        params.putString("wa_url", data.pagePath)
        params.putString("wa_loginContext", data.loginContext)
        provider()?.let {
            params.putString("wa_provider", it)
        }

        return params
    }

    /**
     * The product ID serves as the event label, and the action comes from the caller; the
     * product-derived keys hold null when data.product is null.
     */
    @JvmStatic
    fun createInteractionCartEvent(data: CartData): Bundle {
        val params = createUTMParams(data)

        params.putString("event_category", "EEcommerce")
        params.putString("event_action", data.eventAction)
        params.putString("event_label", data.product?.getProductId())
        params.putString("wa_categoryPk", data.product?.getCategoryId())
        params.putString("wa_productPk", data.product?.getProductId())
        params.putString("wa_merchantPlatform", data.getPlatform())
        params.putString("wa_timestamp", data.timestamp)
        params.putString("wa_channel", "Android")
        params.putString("wa_basketID", data.basketId)
        if (data.isNewPlatform) {
            params.putString("wa_eventPk", data.eventId)
        } else {
            params.putString("wa_campaignPk", data.eventId)
        }
        params.putString("wa_screenName", data.screenName)
        params.putString("wa_path", data.pagePath)
        params.putString("wa_url", data.pagePath)
        provider()?.let {
            params.putString("wa_provider", it)
        }

        return params
    }

    /**
     * The login, register and Facebook builders differ only in event_category; action and label
     * both come from the LoginData.
     */
    @JvmStatic
    fun createLoginEvent(data: LoginData): Bundle {
        val params = createUTMParams(data)

        params.putString("event_category", "login")
        params.putString("event_action", data.eventAction)
        params.putString("event_label", data.eventLabel)
        params.putString("wa_merchantPlatform", data.getPlatform())
        params.putString("wa_timestamp", data.timestamp)
        params.putString("wa_channel", "Android")
        provider()?.let {
            params.putString("wa_provider", it)
        }

        return params
    }

    @JvmStatic
    fun createRegisterEvent(data: LoginData): Bundle {
        val params = createUTMParams(data)

        params.putString("event_category", "register")
        params.putString("event_action", data.eventAction)
        params.putString("event_label", data.eventLabel)
        params.putString("wa_merchantPlatform", data.getPlatform())
        params.putString("wa_timestamp", data.timestamp)
        params.putString("wa_channel", "Android")
        provider()?.let {
            params.putString("wa_provider", it)
        }

        return params
    }

    @JvmStatic
    fun createFacebookAuthEvent(data: LoginData): Bundle {
        val params = createUTMParams(data)

        params.putString("event_category", "facebook")
        params.putString("event_action", data.eventAction)
        params.putString("event_label", data.eventLabel)
        params.putString("wa_merchantPlatform", data.getPlatform())
        params.putString("wa_timestamp", data.timestamp)
        params.putString("wa_channel", "Android")
        provider()?.let {
            params.putString("wa_provider", it)
        }

        return params
    }

    /**
     * The label is derived from the step, e.g. step 2 gives checkoutPersonalInfo, and any step
     * outside 1 to 4 yields an empty label.
     */
    @JvmStatic
    fun createCheckoutEvent(data: CheckoutData): Bundle {
        val params = createUTMParams(data)

        params.putString("event_category", "checkout")
        params.putString("event_action", "click")
        params.putString("event_label", createCheckoutEventName(data))
        params.putString("wa_merchantPlatform", data.getPlatform())
        params.putString("wa_timestamp", data.timestamp)
        provider()?.let {
            params.putString("wa_provider", it)
        }

        return params
    }

    /**
     * For step 3 on the new platform, wa_screenName is VirtualCheckoutShippingInfo and wa_path and
     * wa_url are /vpv/checkout/shipping. The legacy platform uses the VirtualLegacy names with the
     * same paths.
     */
    @JvmStatic
    fun createEcommerceCheckoutEvent(data: CheckoutData): Bundle {
        val params = createUTMParams(data)

        val items = ArrayList<Bundle>()
        for (productData in data.products) {
            items.add(createProduct(productData.getProductId(), productData.getTitle(), productData.getCategoryId(),
                    productData.getBrand(), productData.getPrice(), productData.getQuantity()))
        }

        params.putParcelableArrayList("items", items)
        // checkout_step is the raw step as a long, so an unknown step such as 7 is still reported
        // here even though the derived names fall back to empty strings.
        params.putLong("checkout_step", data.step)

        params.putString("wa_screenName", createCheckoutVirtualScreenName(data))
        params.putString("wa_path", createCheckoutVirtualPagePath(data))
        params.putString("wa_url", createCheckoutVirtualPagePath(data))
        params.putString("wa_loginContext", data.loginContext)
        params.putString("wa_merchantPlatform", data.getPlatform())
        params.putString("wa_timestamp", data.timestamp)
        provider()?.let {
            params.putString("wa_provider", it)
        }
        // checkout_option is added only for a non-null, non-blank payment method, so a blank value
        // leaves the key absent rather than empty.
        if (!data.paymentMethod.isNullOrBlank()) {
            params.putString("checkout_option", data.paymentMethod)
        }

        return params
    }

    /**
     * Beyond the UTM, platform and timestamp keys, this carries only screen name and basket ID; no
     * provider, path or items are added.
     */
    @JvmStatic
    fun createPaymentErrorEvent(data: CheckoutData): Bundle {
        val params = createUTMParams(data)

        params.putString("event_category", "checkout")
        params.putString("event_action", "paymentError")
        params.putString("event_label", data.eventLabel)
        params.putString("wa_merchantPlatform", data.getPlatform())
        params.putString("wa_timestamp", data.timestamp)

        params.putString("wa_screenName", data.screenName)
        params.putString("wa_basketID", data.basketId)

        return params
    }

    /**
     * Common item layout for list-based events: contextId is stored as item_category, and quantity
     * is widened to a long before storing.
     */
    private fun createProduct(productId: String?, productName: String?,
                              contextId: String?, brand: String?, price: Double,
                              quantity: Int): Bundle {
        val item = Bundle()
        item.putString("item_id", productId)
        item.putString("item_name", productName)
        item.putString("item_category", contextId)
        item.putString("item_brand", brand)
        item.putDouble("price", price)
        item.putLong("quantity", quantity.toLong())
        return item
    }

    /**
     * verticalContext, basketId, productId and categoryId are written only when non-null, while
     * memberId, loginContext and the other base keys are always written, possibly as null.
     */
    @JvmStatic
    fun createScreenEventForGTM(data: ScreenData): Bundle {
        val params = createUTMParams(data)

        params.putString("wa_merchantPlatform", data.getPlatform())
        params.putString("wa_timestamp", data.timestamp)
        params.putString("wa_channel", "Android")
        params.putString("wa_screenName", data.screenName)
        params.putString("wa_path", data.path)
        params.putString("wa_memberPk", data.memberId)
        params.putString("wa_loginContext", data.loginContext)
        provider()?.let {
            params.putString("wa_provider", it)
        }

        if (data.verticalContext != null) {
            params.putString("wa_verticalContext", data.verticalContext)
        }

        if (data.basketId != null) {
            params.putString("wa_basketID", data.basketId)
        }

        if (data.productId != null) {
            params.putString("wa_productPk", data.productId)
        }

        if (data.categoryId != null) {
            params.putString("wa_categoryPk", data.categoryId)
        }

        if (data.isNewPlatform) {
            params.putString("wa_eventPk", data.eventId)
        } else {
            params.putString("wa_campaignPk", data.eventId)
        }

        return params
    }

    /**
     * The three step tables share the same 1 to 4 numbering and empty fallback, so adding a step
     * means updating all of them together.
     */
    private fun createCheckoutEventName(data: CheckoutData): String {
        return when (data.step) {
            1L -> "checkoutBegin"
            2L -> "checkoutPersonalInfo"
            3L -> "checkoutShippingInfo"
            4L -> "checkoutPaymentInfo"
            else -> ""
        }
    }

    /**
     * Only the screen name depends on isNewPlatform; the virtual page path is the same for both
     * platforms.
     */
    private fun createCheckoutVirtualScreenName(data: CheckoutData): String {
        return if (data.isNewPlatform) {
            when (data.step) {
                1L -> "VirtualCheckoutBegin"
                2L -> "VirtualCheckoutPersonalInfo"
                3L -> "VirtualCheckoutShippingInfo"
                4L -> "VirtualCheckoutPaymentInfo"
                else -> ""
            }
        } else {
            when (data.step) {
                1L -> "VirtualLegacyCheckoutBegin"
                2L -> "VirtualLegacyCheckoutPersonalInfo"
                3L -> "VirtualLegacyCheckoutShippingInfo"
                4L -> "VirtualLegacyCheckoutPaymentInfo"
                else -> ""
            }
        }
    }

    private fun createCheckoutVirtualPagePath(data: CheckoutData): String {
        return when (data.step) {
            1L -> "/vpv/checkout/basket"
            2L -> "/vpv/checkout/personal"
            3L -> "/vpv/checkout/shipping"
            4L -> "/vpv/checkout/payment"
            else -> ""
        }
    }

    // Publisher code of the member, cut to the maximum parameter length
    fun provider(): String? {
        // Reads the current member data from the shared MyaccountData instance on every call
        // rather than caching it.
        val memberData = MyaccountData.sharedInstance().memberData
        val memberDataHelper: MemberDataHelper = MemberDataHelper.getFor(memberData)
        // A missing publisher code becomes an empty string, so this never actually returns null
        // and the callers' ?.let blocks always add wa_provider. Codes of up to 100 characters pass
        // unchanged, while a 130-character code is cut to its first 100.
        return when (val value = memberDataHelper.getPublisherCodeOrNull()) {
            null -> ""
            else -> when (value.length) {
                in 0..MAX_PARAMETER_VALUE_LENGTH -> value
                else -> value.substring(startIndex = 0, endIndex = MAX_PARAMETER_VALUE_LENGTH)
            }
        }
    }

    /**
     * Starts from a fresh BaseData, so the UTM keys take that class's default values; action and
     * label come from Utils lookups on the given name and banner ID.
     */
    @JvmStatic
    fun createBannerClickEvent(bannerId: String, name: String): Bundle {
        val params = createUTMParams(BaseData())
        params.putString("event_category", "BannerHome")
        params.putString("event_action", Utils.getBannerMKTAction(name))
        params.putString("event_label", Utils.getBannerHomeLabel(bannerId))
        return params
    }

    /**
     * Same shape as the home banner event but with category BannerMKT; the action is looked up
     * from the banner ID and the label from the position.
     */
    @JvmStatic
    fun createBannerMKTClickEvent(bannerPosition: String, bannerId: String): Bundle {
        val params = createUTMParams(BaseData())
        params.putString("event_category", "BannerMKT")
        params.putString("event_action", Utils.getBannerMKTAction(bannerId))
        params.putString("event_label", Utils.getBannerMKTLabel(bannerPosition))
        return params
    }

    /**
     * Seeds every event Bundle with the three UTM keys; null UTM values are stored as null
     * entries, not omitted.
     */
    private fun createUTMParams(data: BaseData): Bundle {
        val utmParams = Bundle()

        utmParams.putString("wa_source", data.utmSource)
        utmParams.putString("wa_medium", data.utmMedium)
        utmParams.putString("wa_campaign", data.utmCampaign)

        return utmParams
    }
}
