package converter

import app.payment.model.CardBrand

/** Room column codec of a stored card's brand: by enum name; an unknown name reads as ANOTHER. */
object CardBrandCodec {
    fun encode(value: CardBrand) = value.name

    fun decode(value: String) = CardBrand.entries.find { it.name == value } ?: CardBrand.ANOTHER
}
