package pixmapper

import app.checkout.pix2.PixBottomSheetState
import app.checkout.pix2.UIPixPaymentMethod
import app.rules.PaymentMethod
import app.rules.PaymentResult
import tags.Tag
import ui.graphics.UiText

/**
 * Builds the UI state of the checkout's Pix payment (PixCheckoutViewModel): the method as the
 * basket stores it, and the QR code sheet of a placed Pix order.
 */
class PixUiMapper {

    fun mapPaymentMethod(method: UIPixPaymentMethod, domain: PaymentMethod.Pix): UIPixPaymentMethod =
        method.copy(
            isSelected = domain.isSelected,
            isVisible = domain.isVisible,
            tag = domain.tag?.let { Tag(UiText.LiteralText(it)) },
        )

    /** The sheet shows the QR code image (the action url), the copyable code and the time left. */
    fun toBottomSheet(result: PaymentResult.PixResult, remainingSeconds: Int): PixBottomSheetState =
        PixBottomSheetState(
            timeRemainingTimeSeconds = remainingSeconds,
            qrCode = result.url,
            code = result.qrCode,
            isVisible = true,
        )
}
