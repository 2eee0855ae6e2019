package price

import app.price.PriceParser

/**
 * An amount in reais as the basket shows it (the app's currency format, PriceParser.formatPrice),
 * e.g. 1234.5 -> "R$ 1.234,50".
 */
fun Double.toPriceString(): String = PriceParser.formatPrice(this)
