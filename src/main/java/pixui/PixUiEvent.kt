package pixui

/**
 * What the checkout's Pix payment (app.checkout.pix3.PixCheckoutViewModel.addObserver) is told:
 * close the QR code sheet and stop polling, or pay (the cached Pix result, else a new checkout).
 */
enum class PixUiEvent {
    Cancel,
    CheckPending,
}
