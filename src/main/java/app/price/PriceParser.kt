package app.price

/** Reads the backend's price texts ("R$ 1.234,56") as amounts and writes amounts back in that form. */
object PriceParser {
    private val formatter = CurrencyFormatter()

    /** A missing or unreadable text gives 0.0. */
    fun parse(price: String?): Double =
        price.orEmpty().filter { it.isDigit() || it == ',' || it == '-' }.replace(',', '.').toDoubleOrNull() ?: 0.0

    fun format(amount: Double): String = formatter.formatPrice(amount)

    fun formatPrice(price: Number): String = formatter.formatPrice(price.toDouble())
}
