/*
 * Converts between the sign-up form's UserDataFormState, Member data and message bottom sheets.
 * withMember fills the form from a loaded Member, and toProfile reads the form back into a
 * MemberDataRequest. For a round trip to keep the same sex, the option order in
 * segmentedWithGender and genderFromOptions must stay matched. toErrorDialog turns validation
 * failures into a message sheet, and withError turns them into an error on the full-name field.
 */
package signup.mapper

import app.bottomsheet.message.NorsaniaMessageState
import app.buttons.NorsaniaButtonState
import app.errors.ApiError
import app.errors.ValidationError
import app.model.enums.Gender
import bottomsheet.NorsaniaBottomSheetState
import bt.NorsaniaDateInputState
import com.norsania.br.R
import member2.Member
import member2.MemberDataRequest
import ui.graphics.CalendarDate
import ui.graphics.Icon
import ui.graphics.UiText
import ui.segmented.SegmentedButtonState
import ui.segmented.SegmentedOptionButtonState
import user.dataform.UserDataFormState
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Calendar

class SignUpFormMapper {

    /**
     * Fixed warning sheet with an error title and one acknowledge button; unlike toErrorDialog, it
     * needs no error to build.
     */
    fun genericErrorDialog() = NorsaniaMessageState(
        message = UiText.ResourceText(R.string.validation_error),
        bottomSheetState = NorsaniaBottomSheetState(
            icon = Icon.DrawableIcon(drawableRes = R.drawable.ic_warning_error),
            title = UiText.ResourceText(R.string.error),
            button = NorsaniaButtonState(
                title = UiText.ResourceText(R.string.understood)
            )
        )
    )

    /**
     * Only three ValidationError cases produce a sheet. The two CPF errors share the CPF icon and
     * have no title, while the phone error has a title. Every other ApiError returns null, so the
     * caller must handle that case.
     */
    fun toErrorDialog(error: ApiError): NorsaniaMessageState? {
        return when (error) {
            ValidationError.NotUniqueCPFError -> {
                NorsaniaMessageState(
                    message = UiText.ResourceText(R.string.msg0220003),
                    bottomSheetState = NorsaniaBottomSheetState(
                        icon = Icon.DrawableIcon(drawableRes = R.drawable.ic_warning_cpf),
                        button = NorsaniaButtonState(
                            title = UiText.ResourceText(R.string.understood)
                        ),
                        tagName = "bottonsheet_cpf_exist"
                    )
                )
            }
            ValidationError.CPFValidationError -> {
                NorsaniaMessageState(
                    message = UiText.ResourceText(R.string.msg0220004),
                    bottomSheetState = NorsaniaBottomSheetState(
                        icon = Icon.DrawableIcon(drawableRes = R.drawable.ic_warning_cpf),
                        button = NorsaniaButtonState(
                            title = UiText.ResourceText(R.string.understood)
                        ),
                        tagName = "bottonsheet_not_valid_cpf"
                    )
                )
            }
            ValidationError.NotUniquePhoneError -> {
                NorsaniaMessageState(
                    message = UiText.ResourceText(R.string.sms_error_qnique_phone_text),
                    bottomSheetState = NorsaniaBottomSheetState(
                        icon = Icon.DrawableIcon(drawableRes = R.drawable.ic_warning_error),
                        title = UiText.ResourceText(R.string.sms_error_qnique_phone_title),
                        button = NorsaniaButtonState(
                            title = UiText.ResourceText(R.string.understood)
                        ),
                        tagName = "bottonsheet_phone_exist"
                    )
                )
            }
            else -> null
        }
    }

    private fun segmentedWithGender(
        options: List<SegmentedOptionButtonState>, selectedGender: Gender
    ): List<SegmentedOptionButtonState> {
        // Selection depends only on list position. FEMALE selects index 0, MALE index 1, and any
        // other gender index 2. For example, MALE on [female, male, other] marks only the second
        // option, and a list shorter than three with any other gender selects nothing.
        return options.mapIndexed { index, option ->
            option.copy(
                selected = when (selectedGender) {
                    Gender.MALE -> index == 1
                    Gender.FEMALE -> index == 0
                    else -> index == 2
                }
            )
        }
    }

    private fun genderFromOptions(options: List<SegmentedOptionButtonState>): Gender {
        // Inverse of segmentedWithGender: a first selected index of 0 or 1 gives FEMALE or MALE,
        // while index 2 or no selection (-1) gives UNKNOWN.
        return when (options.indexOfFirst { it.selected }) {
            0 -> Gender.FEMALE
            1 -> Gender.MALE
            else -> Gender.UNKNOWN
        }
    }

    /**
     * Stores the date as a day-month-year CalendarDate. The picker starts at that date's UTC
     * midnight in epoch millis, or at the current time when the date is null, and readOnly
     * disables the input.
     */
    private fun NorsaniaDateInputState.withBirthDate(value: LocalDate?, readOnly: Boolean) = copy(
        date = value?.run { CalendarDate(dayOfMonth, monthValue, year) },
        initialDatePickerTimeMillis = value?.atStartOfDay(ZoneOffset.UTC)?.toInstant()?.toEpochMilli()
            ?: Calendar.getInstance().timeInMillis,
        enabled = !readOnly
    )

    private fun SegmentedButtonState.withGender(value: Gender) = copy(
        options = segmentedWithGender(options, value)
    )

    fun toProfile(state: UserDataFormState): MemberDataRequest {
        return with(state) {
            // LocalDate.of throws if the form's day, month and year do not form a real date.
            val birthDate = birthdate.date?.let { LocalDate.of(it.year, it.month, it.day) }
            // Splits on single spaces: "Ana Maria Silva" gives name "Ana" and lastName1 "Maria
            // Silva", and a one-word name gives an empty lastName1.
            val name = fullName.value.split(" ")
            val firstName = name[0]
            val lastName = name.drop(1).joinToString(" ")
            MemberDataRequest(
                name = firstName,
                lastName1 = lastName,
                phone = phoneNumber.value,
                birthdate = birthDate,
                sex = genderFromOptions(sex.options),
                cpf = cpf.value,
            )
        }
    }

    /**
     * Joins name and lastName1 with a space, the reverse of toProfile's split. Birthdate and CPF
     * become read-only while the member's CPF is not validated.
     */
    fun withMember(formState: UserDataFormState, member: Member) : UserDataFormState {
        return with(formState) {
            copy(
                fullName = fullName.copy(
                    value = "${member.name} ${member.lastName1}",
                ),
                phoneNumber = phoneNumber.copy(
                    value = member.phone
                ),
                birthdate = birthdate.withBirthDate(
                    value = member.birthdate,
                    readOnly = !member.hasCPFValidated
                ),
                cpf = cpf.copy(
                    value = member.cpf,
                    readOnly = !member.hasCPFValidated
                ),
                sex = sex.withGender(member.sex)
            )
        }
    }

    fun withError(formState: UserDataFormState, error: ValidationError) : UserDataFormState {
        // Only name and last-name errors carry a code; any other error gives 0 as the resource id.
        // The full-name field is flagged in every case.
        val errorCode = when (error) {
            is ValidationError.NotValidLastNameError -> error.errorCode
            is ValidationError.NotValidNameError -> error.errorCode
            else -> 0
        }
        return formState.copy(
            fullName = formState.fullName.copy(
                isError = true,
                supportingText = UiText.ResourceText(errorCode),
            )
        )

    }
}
