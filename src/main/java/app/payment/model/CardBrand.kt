/*
 * Maps card brand codes to enum constants for lookup by code.
 */
package app.payment.model

enum class CardBrand(val code: String) {
    MASTERCARD       ("mastercard"),
    VISA             ("visa"),
    AMEX             ("amex"),
    ELO              ("elo"),
    HIPERCARD        ("hipercard"),
    HIPER            ("hiper"),
    ANOTHER          ("card")
    ;
    companion object {

        private val byValue = entries.associateBy(CardBrand::code)

        /**
         * Returns null for an unknown code instead of falling back to ANOTHER.
         */
        fun fromValue(value: String) = byValue[value]
    }
}
