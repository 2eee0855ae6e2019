/*
 * Builds the registration screen's blank user-data form once, when the object is first used, and
 * hands out that single instance. The form holds text inputs for full name, phone and CPF, a
 * birth-date input and a three-option gender selector. Each input has an icon tinted TextPrimary
 * and a test tag. Java callers reach it statically through getDefaultForm.
 */
package app.ui.userdata

import com.norsania.br.R

import app.form.input.NorsaniaTextInputState as FormTextInputState
import app.form.input.InputType

import app.ui.theme.TextPrimary

import bt.NorsaniaDateInputState as FormDateInputState

import ui.graphics.Icon
import ui.graphics.UiText

import ui.segmented.SegmentedButtonState
import ui.segmented.SegmentedOptionButtonState

import user.dataform.UserDataFormState

// Written as Kotlin (it was decompiled to Java): the icons' tint is a Compose Color, an inline class,
// whose constructors Java cannot call.
object RegistrationFormDefaults {
    private val defaultForm: UserDataFormState

    init {
        // The first option leaves its first argument at its default, while the other two pass 1
        // and 2 explicitly.
        val genderOptions = listOf(SegmentedOptionButtonState(label = UiText.ResourceText(R.string.register_woman)), SegmentedOptionButtonState(1, UiText.ResourceText(R.string.register_man)), SegmentedOptionButtonState(2, UiText.ResourceText(R.string.register_other)))
        // The arguments are positional in the order name, phone, birth date, CPF, gender, so they
        // must follow UserDataFormState's constructor order.
        defaultForm = UserDataFormState(FormTextInputState(UiText.ResourceText(R.string.ftb_fullname), Icon.DrawableIcon(TextPrimary, drawableRes = R.drawable.smi_avatar_user), placeholder = UiText.ResourceText(R.string.ftb_fullname), tagName = "input_text_fullname"), FormTextInputState(UiText.ResourceText(R.string.ftb_phone_1), Icon.DrawableIcon(TextPrimary, drawableRes = R.drawable.ic_phone), type = InputType.Phone, tagName = "input_text_phone"), FormDateInputState(UiText.ResourceText(R.string.ftb_birth_date), leadingIcon = Icon.DrawableIcon(TextPrimary, drawableRes = R.drawable.ic_cupcake), tagName = "input_date_birthdate"), FormTextInputState(UiText.ResourceText(R.string.ftb_cpf), Icon.DrawableIcon(TextPrimary, drawableRes = R.drawable.ic_fingerprint), type = InputType.Cpf, placeholder = UiText.ResourceText(R.string.default_cpf_hint), tagName = "input_text_cpf"), SegmentedButtonState(options = genderOptions))
    }

    @JvmStatic
    fun getDefaultForm(): UserDataFormState {
        // Every call returns the same instance built in init.
        return defaultForm
    }
}
