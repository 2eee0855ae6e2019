package app.destination

/**
 * The `section` query parameter of the marketplace's deep links (scheme
 * R.string.TORROTIA_URI_SCHEME_HOST_DEEPLINK), read by TorrotiaDeeplinkProcessor; the paths match
 * the marketplace's app links (app.deeplink2.CampaignPath).
 */
enum class TorrotiaSection(val value: String) {
    CAMPAIGN_HOME("home"),
    PLP("plp"),
    PDP("pdp"),
    SEARCH("search"),
}
