/*
 * Holds one installment option as plain values; id and index are required, and every other field
 * defaults to empty text, zero or InstallmentSubtype.DEFAULT.
 */
package payment3

import app.rules.PaymentInstallment.InstallmentSubtype

data class PaymentInstallmentEntity(
    val id: String,
    val index: Int,
    val name: String = "",
    val subtype: InstallmentSubtype = InstallmentSubtype.DEFAULT,
    val rateInfo: String = "",
    val totalFormatted: String = "",
    val totalAmount: String = "",
    val interestRate: Int = 0,
    val isSelected: Int = 0,
    val paymentSystemId: String = "",
)
