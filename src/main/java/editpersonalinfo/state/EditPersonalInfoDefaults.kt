package editpersonalinfo.state

import app.form.input.InputType
import app.form.input.NorsaniaTextInputState
import bt.NorsaniaDateInputState
import com.norsania.br.R
import ui.graphics.Icon
import ui.graphics.UiText
import ui.segmented.SegmentedButtonState
import ui.segmented.SegmentedOptionButtonState
import user.dataform.UserDataFormState

/**
 * The empty personal-data form the screen starts from (the store fills it with the member's data):
 * full name, phone, birth date, CPF and sex (options 0, 1, 2: woman, man, other), each with its
 * label, icon and test tag, as in the registration form.
 */
object EditPersonalInfoDefaults {
    fun formState(): UserDataFormState = UserDataFormState(
        fullName = NorsaniaTextInputState(
            title = UiText.ResourceText(R.string.ftb_fullname),
            leadingIcon = Icon.DrawableIcon(drawableRes = R.drawable.smi_avatar_user),
            placeholder = UiText.ResourceText(R.string.ftb_fullname),
            tagName = "input_text_fullname",
        ),
        phoneNumber = NorsaniaTextInputState(
            title = UiText.ResourceText(R.string.ftb_phone_1),
            leadingIcon = Icon.DrawableIcon(drawableRes = R.drawable.ic_phone),
            type = InputType.Phone,
            tagName = "input_text_phone",
        ),
        birthdate = NorsaniaDateInputState(
            title = UiText.ResourceText(R.string.ftb_birth_date),
            leadingIcon = Icon.DrawableIcon(drawableRes = R.drawable.ic_cupcake),
            tagName = "input_date_birthdate",
        ),
        cpf = NorsaniaTextInputState(
            title = UiText.ResourceText(R.string.ftb_cpf),
            leadingIcon = Icon.DrawableIcon(drawableRes = R.drawable.ic_fingerprint),
            type = InputType.Cpf,
            placeholder = UiText.ResourceText(R.string.default_cpf_hint),
            tagName = "input_text_cpf",
        ),
        sex = SegmentedButtonState(
            options = listOf(
                SegmentedOptionButtonState(0, UiText.ResourceText(R.string.register_woman)),
                SegmentedOptionButtonState(1, UiText.ResourceText(R.string.register_man)),
                SegmentedOptionButtonState(2, UiText.ResourceText(R.string.register_other)),
            )
        ),
    )
}
