package app.destination

/**
 * Where a deep link leads: a screen of the app (Destination) or a web deep link target with its
 * extra fields (DeeplinkTarget).
 */
sealed interface NavigationTarget
