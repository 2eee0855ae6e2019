/*
 * Bundles Pix bottom sheet and payment method state, both defaulted, as one UI event.
 */
package app.checkout.pix2

import events.BaseUiEvent

data class UIPixPaymentState(
    val pixPaymentBottomSheet: PixBottomSheetState = PixBottomSheetState(),
    val paymentMethod: UIPixPaymentMethod = UIPixPaymentMethod(),
) : BaseUiEvent()
