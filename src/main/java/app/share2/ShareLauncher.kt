package app.share2

/** Opens the share sheet for a member's share code and the reward it gives. */
interface ShareLauncher {
    fun share(shareCode: String, amount: Int)
}
