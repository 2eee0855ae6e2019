/*
 * Maps codes to PaymentMethod by exact match; codes with no entry fall back to UNKNOWN.
 */
package app.model.enums

enum class PaymentMethod(private val code: String) {
  PIX("pix"),
  UNKNOWN("");

  companion object {
    private val byCode = entries.associateBy { it.code }

    fun find(value: String): PaymentMethod = byCode[value] ?: UNKNOWN
  }
}
