/*
 * Describes one installment option; the amount and rate stay strings, and the subtype is one of
 * three fixed values.
 */
package app.rules

data class PaymentInstallment(
    val id: String,
    val index: Int,
    val name: String,
    val subtype: InstallmentSubtype,
    val rateInfo: String,
    val hasInterests: Boolean,
    val totalAmount: String,
    val isSelected: Boolean
) {
    enum class InstallmentSubtype {
        CI,
        SI,
        DEFAULT
    }
}
