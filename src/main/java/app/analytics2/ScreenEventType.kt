package app.analytics2

/**
 * The premium screen's events (TrackingReporter.trackScreen): DEFAULT is sent when the premium
 * subscription went to the basket.
 */
sealed class ScreenEventType : AnalyticsEvent(category = "premium", label = "subscription", action = "add_to_cart") {
    data object DEFAULT : ScreenEventType()
}
