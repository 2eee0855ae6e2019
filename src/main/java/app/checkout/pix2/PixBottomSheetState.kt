/*
 * Pix bottom sheet display state; by default hidden, with no QR code, zero seconds left, a
 * placeholder code, a tagged copy button and no close button.
 */
package app.checkout.pix2

import app.buttons.ButtonState
import com.norsania.br.R
import ui.graphics.UiText

data class PixBottomSheetState(
    val timeRemainingTimeSeconds: Int = 0,
    val qrCode: Any? = null,
    val code: String = "·",
    val isVisible: Boolean = false,
    val copyButton: ButtonState = ButtonState(
        title = UiText.ResourceText(R.string.checkout_pix_copy_code),
        tagName = "button_copy_code",
    ),
    val closeButton: ButtonState? = null
)
