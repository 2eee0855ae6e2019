/*
 * Formats a price with two decimals using Locale.GERMANY grouping and prefixes "R$ ". For example,
 * 1234.5 becomes "R$ 1.234,50".
 */
package app.price

import java.util.Locale

class CurrencyFormatter {
    private val pattern: String = "%,.2f"

    private fun formatNumber(value: Double): String {
        return String.format(Locale.GERMANY, pattern, value)
    }

    private fun addPrefix(value: String): String {
        return "R$ $value"
    }

    fun formatPrice(value: Double): String {
        return addPrefix(formatNumber(value))
    }
}
