/*
 * Login home state: a loading flag, the third-party button model and an optional background URL,
 * which defaults to off, empty and null.
 */
package app.login2

import events.BaseUiEvent
import com.norsania.norsania.ui.login.common.uimodels.UIThirdPartiesLoginButtons as ThirdPartiesButtons

data class UILoginHomeState(
    override val isLoading: Boolean = false,
    val thirdPartiesButtons: ThirdPartiesButtons = ThirdPartiesButtons(),
    val backgroundImageUrl: String? = null,
): BaseUiEvent()
