/*
 * Formats a number as a price with two decimals, choosing separators and currency symbol from the
 * currency.
 */
package com.norsania.domain.extensions

import com.norsania.domain.myaccount.orders.models.features.enums.CurrencyModel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

fun Number.formatPrice(currency: CurrencyModel): String {

    val decimalFormatSymbols = DecimalFormatSymbols.getInstance()
    // Mexican pesos use comma grouping and point decimals, so 1234.5 gives "$1,234.50"; the other
    // currencies swap them.
    decimalFormatSymbols.groupingSeparator = if (currency == CurrencyModel.MEXICAN_PESO) ',' else '.'
    decimalFormatSymbols.decimalSeparator = if (currency == CurrencyModel.MEXICAN_PESO) '.' else ','

    // Two decimals are always shown; for example, 1234.5 as euros gives "1.234,50 €".
    val formatter = DecimalFormat("#,###.00", decimalFormatSymbols)
    // Euros put the symbol after the amount; reals and pesos put it before.
    return when(currency) {
        CurrencyModel.EURO -> formatter.format(this as Float) + " €"
        CurrencyModel.BRAZILIAN_REAL -> "R$" + formatter.format(this as Float)
        CurrencyModel.MEXICAN_PESO -> "$" + formatter.format(this as Float)
    }
}
