package melrivan

/** What the user does on the cancel-reasons bottom sheet of the order detail. */
sealed interface MelriVanAction {
    /** The sheet was dismissed or closed. */
    data object Dismiss : MelriVanAction

    /** The reason at index of the sheet's options was chosen. */
    data class SelectReason(val index: Int) : MelriVanAction

    /** The continue button: cancel with the chosen reason. */
    data object Confirm : MelriVanAction
}
