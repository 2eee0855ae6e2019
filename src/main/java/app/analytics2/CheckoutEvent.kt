/*
 * Models the four checkout steps as a closed set, each subclass fixing its step number, name and
 * virtual page path while the parent event gets the business type plus "checkout" and "click";
 * being sealed, a when over it can cover every step.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

/**
 * No subclass passes accessLevel, so every step reports "private".
 */
sealed class CheckoutEvent(
    override val type: BusinessType = BusinessType.FLASH_SALES,
    val step: Long,
    val name: String,
    val path: String = "",
    val accessLevel: String = "private"
) : EcommerceEvent(type, "checkout", "click") {

    data class BeginCheckout(
        override val type: BusinessType = BusinessType.FLASH_SALES,
        override val label: String = "checkoutBegin",
        val basketId: String,
        val items: List<EcommerceProduct>
    ) : CheckoutEvent(type, 1, "VirtualLegacyCheckoutBegin", "/vpv/checkout/begin")

    data class AddPersonalInfo(
        override val type: BusinessType = BusinessType.FLASH_SALES,
        override val label: String = "checkoutPersonalInfo"
    ) : CheckoutEvent(type, 2, "VirtualLegacyCheckoutPersonalInfo", "/vpv/checkout/personal")

    data class AddShippingInfo(
        override val type: BusinessType = BusinessType.FLASH_SALES,
        override val label: String = "checkoutShippingInfo"
    ) : CheckoutEvent(type, 3, "VirtualLegacyCheckoutShippingInfo", "/vpv/checkout/shipping")

    /**
     * Unlike earlier steps, type and label have no defaults and must be given.
     */
    data class AddPaymentInfo(
        override val type: BusinessType,
        override val label: String,
        val paymentOption: String,
        val items: List<EcommerceProduct>
    ) : CheckoutEvent(type, 4, "VirtualLegacyCheckoutPaymentInfo", "/vpv/checkout/payment")
}
