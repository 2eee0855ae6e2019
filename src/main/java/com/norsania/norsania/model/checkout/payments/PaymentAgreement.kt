/*
 * Models a stored payment agreement and works out card details from its raw fields each time they
 * are read. The fields cvvIsVisible and cvv can be changed, so the code the user enters is stored
 * on the same object.
 */
package com.norsania.norsania.model.checkout.payments

import com.norsania.norsania.utils.DateUtils

data class PaymentAgreement(
    val id: String,
    val name: String,
    val type: String,
    val agent: String,
    val gateway: String,
    val cseKey: String,
    val cseDate: String,
    val date: String,
    val last: String,
    val holder: String,
    val installmentSelected: Int?,
    var cvvIsVisible: Boolean,
    val installment: List<String>,
    var cvv: String
){
    /**
     * name must have at least six characters, or substring throws.
     */
    val bin: String get() { return name.substring(0, 6)}
    val expiredMonth: String get() { return DateUtils.getMonth(date, "yyyy-MM") }
    val expiredYear: String get() { return DateUtils.getYear(date, "yyyy-MM") }
    /**
     * For agent "amex", cvvLength is 4 and emptyCvv pads to "0000". Any other agent gives 3 and
     * "000".
     */
    val cvvLength: Int get() { return if (agent == "amex") 4 else 3 }
    val emptyCvv: String get() { return "".padStart(cvvLength, '0') }
    val isPaypal: Boolean get() { return type == "paypal" }
}
