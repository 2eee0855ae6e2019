/*
 * Enumerates the screens a deeplink can target, each carrying the lowercase string that names it,
 * and indexes the entries by that string.
 */
package app.deeplink2

enum class DeeplinkScreen(val value: String) {
    INDEX("index"),
    CAMPAIGN("campaign"),
    PRODUCTS_LIST("productslist"),
    PRODUCTS("products"),
    PRODUCT_DETAIL("productdetail")
    ;

    companion object {
        // Entries keyed by their value.
        private val byValue: Map<String, DeeplinkScreen> = entries.associateBy { it.value }
    }
}
