/*
 * Engagement click for a mosaic refresh, labelled with showcaseId; no businessType is passed.
 */
package app.analytics2

data class MosaicRefreshEvent(
    val showcaseId: String
) : AnalyticsEvent(
    category = "engagement",
    subcategory = "mosaic_refresh",
    label = showcaseId,
    action = "click"
)
