package app.analytics2

/**
 * App-specific tracking configuration.
 */
data class AppTrackingConfig(
    val facebookId : String,
    val environment : String,
    val businessUnit : String
)
