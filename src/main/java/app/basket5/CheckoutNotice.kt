package app.basket5

/**
 * Notices about changes in a checkout, each identified by its string [key].
 */
enum class CheckoutNotice(val key: String) {
    FREIGHT_CHANGED("changedFreight"),
    FREIGHT_PRICE_CHANGED("changedFreightPrice"),
    PRICE_VALUE_CHANGED("changedPriceValue"),
    UNAVAILABLE_SELECTED_PAYMENT("unavailableSelectedPayment"),
    ITEM_QUANTITY_NOT_AVAILABLE("itemQuantityNotAvailable"),
    COUPON_NOT_FOUND("couponNotFound"),
    COUPON_EXPIRED("couponExpired");

    companion object {
        /**
         * Keys must stay unique; associateBy keeps only the last entry for a repeated key,
         * silently hiding the earlier one.
         */
        private val byKey = entries.associateBy { it.key }
        /**
         * Returns null for any key not listed here, so callers must handle unknown notices.
         */
        fun fromKey(value: String) = byKey[value]
    }
}
