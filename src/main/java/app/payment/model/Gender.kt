/*
 * Maps gender codes to constants; lookup is exact, so "M" or any other unmatched code gives
 * UNKNOWN.
 */
package app.payment.model

enum class Gender(val code: String) {
    MALE    ("m"),
    FEMALE  ("f"),
    UNKNOWN ("na");

    companion object {

        private val byValue = entries.associateBy(Gender::code)

        fun fromValue(value: String) = byValue[value] ?: UNKNOWN
    }
}
