/*
 * Turns a card type string into a Card and its icon resource, trying Visa, then Amex, then
 * MasterCard.
 */
package com.norsania.norsania.ui.checkout.card

import androidx.annotation.DrawableRes
import javax.inject.Inject

class CreditCardMapper @Inject constructor() {

    fun getCard(type: String): Card? = when {
            Card.Visa.isValidCard(type) -> Card.Visa
            Card.Amex.isValidCard(type) -> Card.Amex
            Card.MasterCard.isValidCard(type) -> Card.MasterCard
            else -> null
        }

    @DrawableRes
    fun getCardIcon(type: String): Int {
        // Returns 0 when no card matches, so callers must read 0 as "no icon".
        return getCard(type)?.drawable ?: 0
    }
}
