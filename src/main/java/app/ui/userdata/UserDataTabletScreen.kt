/*
 * Renders the user data form in a tablet layout: a scrollable column with name and phone side by
 * side, an optional CPF field next to the birthdate picker, and a half-width segmented selector.
 * Each field reads its state from UserDataFormState and reports edits by wrapping the value in a
 * UserDataAction and passing it to onUIActions, through small extension functions on the callback
 * type. The CPF field's Done key hides the soft keyboard before sending Submit.
 */
package app.ui.userdata

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import app.form.input.NorsaniaTextInput as FormTextInput
import bt.NorsaniaDateInput
import app.ui.theme.dimens
import com.microsoft.clarity.modifiers.clarityMask
import ui.graphics.CalendarDate
import ui.segmented.SegmentedButton
import ui.segmented.SegmentedOptionButtonState
import user.dataform.UserDataAction
import user.dataform.UserDataFormState

@Composable
fun UserDataTabletScreen(
    state: UserDataFormState,
    modifier: Modifier = Modifier,
    onUIActions: (UserDataAction) -> Unit
) {
    // Read once per composition; it can be null when no software keyboard controller is available,
    // and hideKeyboardAndSubmit accepts that.
    val keyboardController = LocalSoftwareKeyboardController.current
    // The scroll state is remembered, so the scroll position survives recomposition; padding comes
    // before verticalScroll, so the horizontal inset stays fixed while the content scrolls.
    Column(
        modifier = modifier
            .padding(horizontal = MaterialTheme.dimens.default)
            .verticalScroll(rememberScrollState())
            .clarityMask(),
        horizontalAlignment = Alignment.Companion.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.dimens.default),
    ) {
        // Both inputs get weight 0.5f, so they split the row's width evenly after the spacing.
        Row(
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.dimens.default),
        ) {
            app.form.input.NorsaniaTextInput(
                state = state.fullName,
                modifier = Modifier.Companion.weight(0.5f),
                onValueChange = onUIActions::sendNameAction
            )
            app.form.input.NorsaniaTextInput(
                state = state.phoneNumber,
                modifier = Modifier.Companion.weight(0.5f),
                onValueChange = onUIActions::sendPhoneAction
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.dimens.default),
        ) {
            // When the CPF field is hidden, the birthdate input is the only weighted child, so it
            // takes all the space the row gives to weighted children.
            if (state.cpf.isVisible) {
                FormTextInput(
                    state = state.cpf,
                    modifier = Modifier.Companion.weight(0.5f),
                    imeAction = ImeAction.Companion.Done,
                    keyboardActions = KeyboardActions(
                        onDone = { hideKeyboardAndSubmit(keyboardController, onUIActions) }
                    ),
                    onValueChange = onUIActions::sendCpfAction
                )
            }
            NorsaniaDateInput(
                state.birthdate, Modifier.weight(0.5f),
                onDateSelected = onUIActions::sendBirthDateAction
            )
        }
        // fillMaxWidth(0.5f) makes the selector half the column's width, and the column's
        // horizontal alignment centres it.
        SegmentedButton(
            Modifier.fillMaxWidth(0.5f),
            state.sex,
            onSelectedOption = onUIActions::sendSelectionAction,
        )
    }
}

/**
 * Each helper extends the callback type, so it can be passed as a bound reference such as
 * onUIActions::sendNameAction that matches the input's (String) -> Unit signature.
 */
private fun ((UserDataAction) -> Unit).sendNameAction(value: String) {
    this(UserDataAction.NameChanged(value))
}

private fun ((UserDataAction) -> Unit).sendPhoneAction(value: String) {
    this(UserDataAction.PhoneChanged(value))
}

private fun ((UserDataAction) -> Unit).sendCpfAction(value: String) {
    this(UserDataAction.EmailChanged(value))
}

/**
 * Only the option's index is forwarded, so the receiver must map it back to an option by position.
 */
private fun ((UserDataAction) -> Unit).sendSelectionAction(option: SegmentedOptionButtonState) {
    this(UserDataAction.SelectionChanged(option.index))
}

private fun ((UserDataAction) -> Unit).sendBirthDateAction(date: CalendarDate) {
    this(UserDataAction.UpdateRequested(date))
}

// Hides the soft keyboard, then submits the form.
private fun KeyboardActionScope.hideKeyboardAndSubmit(
    controller: SoftwareKeyboardController?,
    onUIActions: (UserDataAction) -> Unit,
) {
    // The null check skips hiding when there is no controller; Submit is sent in either case.
    controller?.hide()
    onUIActions(UserDataAction.Submit)
}
