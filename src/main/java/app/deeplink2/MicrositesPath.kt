/*
 * Holds the lowercase segments choosing a microsites destination, checked premium first and index
 * before home.
 */
package app.deeplink2

enum class MicrositesPath(val path: String) {
    INDEX(path = "index"),
    HOME(path = "home"),
    SHOP_WINDOW(path = "shopwindow"),
    FITTING_ROOM(path = "fittingroom"),
    PREMIUM(path = "premium");
    companion object {
        private val byValue = entries.associateBy { it.path }
    }
}
