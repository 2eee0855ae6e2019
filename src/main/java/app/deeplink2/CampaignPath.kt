/*
 * Holds the lowercase segments the lojas parser matches for campaign home, product list and
 * detail.
 */
package app.deeplink2

enum class CampaignPath(val path: String) {
    CAMPAIGN_HOME(path = "home"),
    PLP(path = "plp"),
    PDP(path = "pdp");
    companion object {
        private val byValue = entries.associateBy { it.path }
    }
}
