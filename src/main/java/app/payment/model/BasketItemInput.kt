package app.payment.model

/** Kind of a stored basket pricing line (stored by name). */
enum class BasketItemInput {
    SUBTOTAL, SHIPPING_COST, INSTALLMENT_COST, INSTALLMENT_PROMOTION_COST, PROMOTION, DISCOUNT, VOUCHER, SAVING, TOTAL,
    REFERENCE_PRICE, UNKNOWN
}
