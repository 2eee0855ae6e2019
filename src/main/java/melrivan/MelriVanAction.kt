package melrivan

/** What the user does on the cancel-reasons bottom sheet of the order detail. */
sealed interface MelriVanAction {
    /** The sheet was dismissed (a swipe or a tap outside it). */
    data object Dismiss : MelriVanAction

    /** The close control inside the sheet. */
    data object Close : MelriVanAction

    /** The reason at index of the sheet's options was chosen. */
    data class SelectReason(val index: Int) : MelriVanAction

    /** The continue button: cancel with the chosen reason. */
    data object Confirm : MelriVanAction
}
