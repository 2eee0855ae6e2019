/*
 * Maps a retailer's text value to its enum entry, falling back to UNKNOWN.
 */
package app.search.model

enum class Retailer(private val value: String) {
    UNKNOWN(value = "none"),
    TORROTIA(value = "torrotia"),
    NORSANIA(value = "norsania");

    companion object Parser {
        /**
         * Built once from every entry. Matching is exact and case-sensitive, so "Torrotia" finds
         * nothing.
         */
        private val byValue = entries.associateBy { it.value }

        // Unrecognised values map to UNKNOWN
        fun fromValue(value: String): Retailer {
            return byValue[value] ?: UNKNOWN
        }
    }
}
