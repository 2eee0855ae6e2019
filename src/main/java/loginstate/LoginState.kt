package loginstate

import com.norsania.norsania.ui.login.common.uimodels.UIThirdPartiesLoginButtons
import events.BaseUiEvent

/**
 * State of the e-mail sign-in screen: both fields count as valid until a submit checks them.
 */
data class LoginState(
    override val isLoading: Boolean = false,
    val isEmailValid: Boolean = true,
    val isPasswordValid: Boolean = true,
    val thirdPartiesButtons: UIThirdPartiesLoginButtons = UIThirdPartiesLoginButtons(),
) : BaseUiEvent()
