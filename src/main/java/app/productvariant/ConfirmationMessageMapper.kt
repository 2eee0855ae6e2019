/*
 * Turns a basket outcome into a visible dialog state: a confirmation string resource chosen by
 * business type on success, or the error's own message text on failure.
 */
package app.productvariant

import app.errors.BasketError.BasketMessageError
import app.productdetail.BriteRiaConfirmedDialogState
import com.norsania.br.R
import com.norsania.core.model.enums.BusinessType
import ui.graphics.UiText

class ConfirmationMessageMapper {

    fun buildConfirmation(businessType: BusinessType): BriteRiaConfirmedDialogState {
        // Only MARKETPLACE gets its own text; every other business type, FLASH_SALES included,
        // falls back to the shared confirmation message.
        val message = when (businessType) {
            BusinessType.MARKETPLACE -> UiText.ResourceText(R.string.addtocart_confirmation_marketplace_message)
            else -> UiText.ResourceText(R.string.addtocart_confirmation_briteria_message)
        }
        return BriteRiaConfirmedDialogState(
            isVisible = true,
            message = message
        )
    }

    fun buildError(error: BasketMessageError): BriteRiaConfirmedDialogState {
        return BriteRiaConfirmedDialogState(
            isVisible = true,
            message = UiText.LiteralText(error.errorMessage)
        )
    }
}
