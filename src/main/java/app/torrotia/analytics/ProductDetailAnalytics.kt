package app.torrotia.analytics

import analytics.tracking.Analytics
import app.product.mapper.TorrotiaProductMapper

/**
 * Analytics of the brands product detail screen (the component gives it to the torrotia product
 * detail view model), over the same tracking and product mapper as TorrotiaAnalytics.
 */
class ProductDetailAnalytics(
    private val tracking: Analytics,
    private val torrotiaProductAnalyticsMapper: TorrotiaProductMapper
)
