/*
 * Holds what the premium screen shows: loading flag, container visibility, optional button,
 * description text and landing image, as a BaseUiEvent.
 */
package ui.premium

import app.buttons.NorsaniaButtonState
import events.BaseUiEvent
import ui.graphics.UiText

data class UIPremiumState(
    override val isLoading: Boolean = false,
    val isPremiumContainerVisible: Boolean = false,
    val button: NorsaniaButtonState? = null,
    val description: UiText? = null,
    val landingImage: Any? = null
) : BaseUiEvent()
