/*
 * Holds a confirmation dialog's visibility and its message, which is hidden by default and uses a
 * string-resource text.
 */
package app.productdetail

import androidx.compose.runtime.Stable
import com.norsania.br.R
import ui.graphics.UiText

@Stable
data class BriteRiaConfirmedDialogState(
    val isVisible: Boolean = false,
    val message: UiText = UiText.ResourceText(R.string.addtocart_confirmation_briteria_message),
)
