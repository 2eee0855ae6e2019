package price

import java.text.NumberFormat
import java.util.Locale

/**
 * An amount in reais as the basket shows it, e.g. 1234.5 -> "R$ 1.234,50".
 */
fun Double.toPriceString(): String =
    NumberFormat.getCurrencyInstance(Locale("pt", "BR")).format(this).replace('\u00A0', ' ')
