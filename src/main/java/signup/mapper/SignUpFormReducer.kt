/*
 * Update helpers that each return a copy of UserDataFormState with one sign-up field changed,
 * built on FormReducerBase.
 */
package signup.mapper

import ui.form.FormReducerBase
import ui.graphics.CalendarDate
import user.dataform.UserDataFormState

class SignUpFormReducer:
    FormReducerBase<UserDataFormState>() {

    /**
     * Also moves the picker's initial time to the chosen date, so reopening the picker starts
     * there.
     */
    fun withBirthDate(state: UserDataFormState, date: CalendarDate) = state.copy(
        birthdate = state.birthdate.withDate(date).copy(initialDatePickerTimeMillis = date.toMillis()),
    )

    fun withCpf(state: UserDataFormState, cpf: String) = state.copy(
        cpf = state.cpf.withValue(cpf),
    )

    fun withFullName(state: UserDataFormState, fullName: String) = state.copy(
        fullName = state.fullName.withValue(fullName),
    )

    fun withPhoneNumber(state: UserDataFormState, phoneNumber: String) = state.copy(
        phoneNumber = state.phoneNumber.withValue(phoneNumber),
    )

    fun withGender(state: UserDataFormState, selectedOption: Int) = state.copy(
        sex = state.sex.copy(options = state.sex.options.map {
            // Matches the option's own index field, not its list position, so exactly one option
            // ends up selected only when those indexes are unique.
            it.copy(
                selected = it.index == selectedOption
            )
        }),
    )
}
