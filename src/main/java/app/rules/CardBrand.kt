package app.rules

enum class CardBrand(
    val label: String,
    val cvvLength: Int = 3,
    val cardNumberLength: Int = 16,
) {
    MASTERCARD("Mastercard"),
    VISA("Visa"),
    /**
     * Amex alone overrides the default lengths: a 4-digit CVV and a 15-digit card number.
     */
    AMEX("American Express", cvvLength = 4, cardNumberLength = 15),
    ELO("Elo - Crédito ou Múltiplo"),
    HIPERCARD("Hipercard"),
    ANOTHER("");

    companion object CardBrandLookup {

        private val cardBrandsByName = entries.associateBy { it.name }

        /**
         * Matches the exact enum constant name, case-sensitive; unknown values map to ANOTHER
         * instead of throwing.
         */
        fun fromValue(value: String): CardBrand = cardBrandsByName[value] ?: ANOTHER
    }
}
