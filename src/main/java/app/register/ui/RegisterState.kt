/*
 * Holds the whole registration form as one immutable snapshot: loading flag, third-party options,
 * input fields, gender selection and checkbox flags.
 */
package app.register.ui

import events.BaseUiEvent
import app.register.UIGenderButtonState as GenderButtonState

/**
 * Every property has a default, so RegisterState() is the blank starting form; isLoading overrides
 * BaseUiEvent.
 */
data class RegisterState(
    override val isLoading: Boolean = false,
    val thirdPartiesState: ThirdPartiesState = ThirdPartiesState(),
    val email: InputCell = InputCell(),
    val password: InputCell = InputCell(),
    val shouldShowPhone: Boolean = false,
    val phone: InputCell? = null,
    val genderState: GenderButtonState = GenderButtonState(),
    val godFatherChecked: Boolean = false,
    val godFather: InputCell = InputCell(),
    val conditionChecked: Boolean = false,
) : BaseUiEvent() {
    /**
     * Only toString is replaced; equals, hashCode and copy still use every constructor property.
     */
    override fun toString(): String {
        return "UIRegisterState(isLoading=$isLoading, thirdPartiesState=$thirdPartiesState, email=$email, " +
            "password=$password, shouldShowPhone=$shouldShowPhone, phone=$phone, genderState=$genderState, " +
            "godFatherChecked=$godFatherChecked, godFather=$godFather, conditionChecked=$conditionChecked)"
    }
}
