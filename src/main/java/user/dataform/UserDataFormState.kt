/*
 * Holds the input states of a user data form: text, date and segmented-button fields.
 */
package user.dataform

import bt.NorsaniaDateInputState
import app.form.input.NorsaniaTextInputState
import ui.segmented.SegmentedButtonState

data class UserDataFormState(
    val fullName: NorsaniaTextInputState,
    val phoneNumber: NorsaniaTextInputState,
    val birthdate: NorsaniaDateInputState,
    val cpf: NorsaniaTextInputState,
    val sex: SegmentedButtonState
)
