package cards

/**
 * The legacy card types of the View-based card form (payment.customviews.CreditCardEditor) and
 * of app.checkout.mapper.PaymentCardMapper, with the digits each accepts for number and CVV;
 * ANOTHER, the fallback, accepts the longest of both.
 */
enum class CardType(val numberLength: Int, val cvvLength: Int) {
    MASTERCARD(16, 3),
    VISA(16, 3),
    AMEX(15, 4),
    ELO(16, 3),
    HIPERCARD(19, 3),
    HIPER(16, 3),
    ANOTHER(19, 4)
}
