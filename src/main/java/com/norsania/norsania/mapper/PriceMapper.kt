/*
 * Formats a price as text with two decimals, thousands grouping and an R$ prefix.
 */
package com.norsania.norsania.mapper

import com.norsania.data.providers.CountryProvider
import java.util.Locale
import javax.inject.Inject

class PriceMapper @Inject constructor(private val countryProvider: CountryProvider) {

    private val decimalFormat = "%,.2f"

    fun formatWithCurrency(price: Double): String {
        val formattedPrice = format(price)
        return addCurrencyBR(formattedPrice)
    }

    private fun format(value: Double): String {
        // Locale.GERMANY groups thousands with dots and uses a comma for decimals, so 1234.5
        // becomes "1.234,50" and then "R$1.234,50".
        return String.format(Locale.GERMANY, decimalFormat, value)
    }

    private fun addCurrencyBR(value: String): String {
        return "R$$value"
    }
}
