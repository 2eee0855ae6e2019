/*
 * Reads a card's brand from its leading digits, checked in a fixed order, and picks the icon for
 * that brand; getCardIcon takes what getCardBrand returns.
 */
package cards

import androidx.annotation.DrawableRes
import app.rules.CardBrand
import com.norsania.br.R

/**
 * Tells the brand of a card from the digits typed so far (their issuer prefix) and the icon the
 * card-number field shows for it.
 */
class CreditCardMapper {

    fun getCardBrand(cardNumber: String): CardBrand {
        // Separators are dropped before matching, so "4111 1111" is read as "41111111".
        val digits = cardNumber.filter(Char::isDigit)
        return when {
            // ELO comes before VISA because some ELO prefixes start with 4, which the VISA check
            // would also match; e.g. "401178..." is ELO, not VISA.
            ELO_PREFIXES.any { digits.startsWith(it) } -> CardBrand.ELO
            HIPERCARD_PREFIXES.any { digits.startsWith(it) } -> CardBrand.HIPERCARD
            digits.startsWith("34") || digits.startsWith("37") -> CardBrand.AMEX
            // Two leading digits must be 51 to 55, or four must be 2221 to 2720; with too few
            // digits, "5" reads as 5 and empty text as null, and neither matches.
            digits.take(2).toIntOrNull() in 51..55 || digits.take(4).toIntOrNull() in 2221..2720 ->
                CardBrand.MASTERCARD
            digits.startsWith("4") -> CardBrand.VISA
            else -> CardBrand.ANOTHER
        }
    }

    @DrawableRes
    fun getCardIcon(cardBrand: CardBrand): Int = when (cardBrand) {
        CardBrand.VISA -> R.drawable.ic_visa
        CardBrand.MASTERCARD -> R.drawable.ic_mastercard
        CardBrand.AMEX -> R.drawable.ic_amex
        else -> R.drawable.ic_generic_card
    }

    private companion object {
        val ELO_PREFIXES = listOf(
            "401178", "401179", "431274", "438935", "451416", "457393", "457631", "457632",
            "504175", "5067", "509", "627780", "636297", "636368", "6500", "6504", "6505",
            "6507", "6509", "6516", "6550",
        )
        val HIPERCARD_PREFIXES = listOf("606282", "3841")
    }
}
