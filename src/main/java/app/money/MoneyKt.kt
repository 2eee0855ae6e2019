/*
 * Converts between integer cents and decimal amounts, with null giving zero.
 */
package app.money

fun Int?.centsToAmount() = this?.let { this.toDouble() / 100 } ?: 0.0

fun Double?.amountToCents() = this?.let { kotlin.math.round(this * 100).toInt() } ?: 0
