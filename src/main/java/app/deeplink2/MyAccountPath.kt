/*
 * Holds the lowercase segments mapping my-account links to fixed destinations, checked in
 * declaration order.
 */
package app.deeplink2

enum class MyAccountPath(val path: String) {
    ORDERS(path = "orders"),
    PREMIUM(path = "premium"),
    PROFILE(path = "profile"),
    VOUCHERS(path = "vouchers"),
    SPONSOR(path = "sponsor");
    companion object {
        private val byValue = entries.associateBy { it.path }
    }
}
