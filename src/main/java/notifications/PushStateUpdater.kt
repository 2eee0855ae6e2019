package notifications

/** Turns the push notifications of the messaging SDK on (true) or off (false) (PushToggle). */
interface PushStateUpdater {
    suspend fun updatePushState(removeSessionInfo: Boolean)
}
