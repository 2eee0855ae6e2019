/*
 * Enumerates product segments by lowercase label and indexes the entries by that label in the
 * companion.
 */
package app.deeplink2

enum class ProductSegment(val label: String) {
    PREMIUM(label = "premium"),
    INDEX(label = "index"),
    HOME(label = "home"),;

    companion object {
        // Entries keyed by their label.
        private val byLabel = entries.associateBy { it.label }
    }

}
