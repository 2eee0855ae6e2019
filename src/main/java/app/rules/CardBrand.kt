package app.rules

enum class CardBrand(
    val label: String,
    val minInstallments: Int = 3,
    val maxInstallments: Int = 16,
) {
    MASTERCARD("Mastercard"),
    VISA("Visa"),
    /**
     * Amex alone overrides the 3–16 installment range, allowing 4–15.
     */
    AMEX("American Express", minInstallments = 4, maxInstallments = 15),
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
