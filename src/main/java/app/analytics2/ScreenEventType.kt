package app.analytics2

/**
 * The premium banner's event, sent once the premium subscription is in the basket; its values are
 * those of the older premium event (GATrack.trackPremiumEvent: category "premium", action
 * "myaccount", label "click").
 */
sealed class ScreenEventType : AnalyticsEvent(
    category = "premium",
    action = "myaccount",
    label = "click"
) {
    data object DEFAULT : ScreenEventType()
}
