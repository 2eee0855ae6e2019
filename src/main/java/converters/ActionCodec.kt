/*
 * Converts BasketItemInput to its constant name and back; unknown names throw.
 */
package converters

import app.payment.model.BasketItemInput

object ActionCodec {
    @JvmStatic
    fun encode(value: BasketItemInput) = value.name

    @JvmStatic
    fun decode(value: String) = BasketItemInput.valueOf(value)
}
