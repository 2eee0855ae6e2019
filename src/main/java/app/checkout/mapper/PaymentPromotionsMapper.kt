/*
 * Maps each remote payment method's type to its discount tag, with nulls becoming empty strings; a
 * repeated type keeps the last tag.
 */
package app.checkout.mapper

import com.norsania.remote.model.checkout.payments.promotions.PaymentPromotionsRemote

class PaymentPromotionsMapper {
    fun mapPromotions(from: PaymentPromotionsRemote): Map<String, String> =
        from.paymentMethod.associate {
            (it.type ?: "") to (it.discountTag ?: "")
        }
}
