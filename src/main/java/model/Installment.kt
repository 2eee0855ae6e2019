package model

/**
 * One installment option of the View-based installments selector: its label (HTML), amount,
 * note and type; CI options show their note and total, SI ones show the advert.
 */
data class Installment(
    val label: String,
    val amount: String,
    val note: String,
    val type: Type
) {
    enum class Type { CI, SI }
}
