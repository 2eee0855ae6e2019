package app.checkout.state

/**
 * The answers to the address warning bottom sheet (app.dalvoza.ui.DalvoZaWarningBottomSheet): keep
 * the address (Confirm), pick another one (ViewAddresses, the sheet's decline button), or close the
 * sheet (Close, its dismissal).
 */
enum class DalvoZaWarningAction {
    Confirm,
    ViewAddresses,
    Close,
}
