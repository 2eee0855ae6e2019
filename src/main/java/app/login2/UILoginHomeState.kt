package app.login2

import events.BaseUiEvent
import app.thirdparty.ThirdPartiesButtons

/**
 * Starts not loading, with default buttons and no background image.
 */
data class UILoginHomeState(
    override val isLoading: Boolean = false,
    val thirdPartiesButtons: ThirdPartiesButtons = ThirdPartiesButtons(),
    val backgroundImageUrl: String? = null,
): BaseUiEvent()
