/*
 * Maps each card type to a drawable and a list of accepted type strings, and checks whether a
 * given string names that card.
 */
package com.norsania.norsania.ui.checkout.card

import androidx.annotation.DrawableRes
import com.norsania.norsania.R

sealed class Card private constructor(@DrawableRes var drawable: Int, internal val list: List<String> = emptyList()) {
    object Visa : Card(drawable = R.drawable.ic_visa, list = listOf("visa"))
    object Amex : Card(drawable = R.drawable.ic_amex, list = listOf("amex"))
    object MasterCard : Card(drawable = R.drawable.ic_mastercard, list = listOf("mc", "mastercard"))

    internal fun isValidCard(type: String): Boolean {
        /**
         * The match is exact and case-sensitive: "mc" and "mastercard" give MasterCard, while "MC"
         * matches no card.
         */
        return list.any { it == type }
    }
}
