/*
 * Maps short promotion codes to types, falling back to UNKNOWN.
 */
package app.promotion

enum class PromotionType(val code: String) {
    TRAVEL("tra"),
    TORROTIA("bra"),
    ADS("ads"),
    FLASHSALE("fla"),
    UNKNOWN("none");

    companion object {
        private val codeMap = entries.associateBy { it.code.lowercase() }
        /**
         * Matching ignores case, so "TRA" gives TRAVEL.
         */
        fun fromCode(key: String): PromotionType = codeMap[key.lowercase()] ?: UNKNOWN
    }
}
