/*
 * Converts between the registration screen state and the member registration request, in both
 * directions. toRequest reads the text of each input cell into the request. applyRequest goes the
 * other way: it wraps the request values in new InputCells on a copy of the state and rebuilds the
 * gender buttons through toSexOption.
 */
package register.mappers

import app.model.enums.Gender
import app.register.UIGenderButtonState as GenderButtonState
import app.register.ui.InputCell
import app.register.ui.RegisterState
import app.register.ui.ThirdPartiesState
import member2.MemberRegisterDataRequest

class RegisterUiMapper {

    fun toRequest(
        uiRegisterState: RegisterState,
    ) = MemberRegisterDataRequest(
        email = uiRegisterState.email.getText(),
        password = uiRegisterState.password.getText(),
        phone = uiRegisterState.phone?.getText(),
        sex = uiRegisterState.genderState.sexGender,
        godFatherChecked = uiRegisterState.godFatherChecked,
        godFatherCode = uiRegisterState.godFather.getText(),
        conditionsChecked = uiRegisterState.conditionChecked,
    )

    /**
     * The selected gender's button gets alpha 1 and typeface weight 1, and the other button gets
     * .35 and 0. Any Gender other than FEMALE or MALE leaves both buttons dimmed at .35 with
     * weight 0.
     */
    fun toSexOption(sexGender: Gender): GenderButtonState {
        val womanTextWeight = if (sexGender == Gender.FEMALE) 1 else 0
        val manTextWeight = if (sexGender == Gender.MALE) 1 else 0
        val womanAlpha = if (sexGender == Gender.FEMALE) 1f else .35f
        val manAlpha = if (sexGender == Gender.MALE) 1f else .35f
        return GenderButtonState(
            sexGender = sexGender,
            womanButtonAlpha = womanAlpha,
            womanButtonTypeface = womanTextWeight,
            manButtonAlpha = manAlpha,
            manButtonTypeface = manTextWeight,
        )
    }

    fun applyRequest(
        uiState: RegisterState,
        request: MemberRegisterDataRequest,
        thirdPartiesState: ThirdPartiesState,
    ) = uiState.copy(
        thirdPartiesState = thirdPartiesState,
        email = InputCell(request.email),
        password = InputCell(request.password),
        phone = request.phone?.let { InputCell(it) },
        genderState = toSexOption(request.sex),
        godFatherChecked = request.godFatherChecked,
        godFather = InputCell(request.godFatherCode),
        conditionChecked = request.conditionsChecked,
    )
}
