/*
 * Renders the user data form for the mobile layout as one vertically scrolling column. Each field
 * is drawn from the matching part of UserDataFormState, and every edit goes to the caller as a
 * UserDataAction through onUIActions. The composable keeps no form values of its own, so an edit
 * appears on screen only after the caller passes in an updated state. clarityMask is applied to
 * the whole column, so every field in it is covered by the same mask.
 */
package app.ui.userdata

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import bt.NorsaniaDateInput as AppDateInput
import app.form.input.NorsaniaTextInput as AppTextInput
import app.ui.theme.dimens
import com.microsoft.clarity.modifiers.clarityMask
import user.dataform.UserDataAction
import user.dataform.UserDataFormState
import ui.segmented.SegmentedButton

@Composable
internal fun UserDataMobileScreen(
    state: UserDataFormState,
    modifier: Modifier = Modifier,
    onUIActions: (UserDataAction) -> Unit,
) {
    // Read during composition so the Done action on the cpf field can close the soft keyboard; it
    // can be null, which is why the call below uses a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // rememberScrollState keeps the scroll position across recompositions caused by state updates.
    // Gaps between fields come from the theme's formSpacing.
    Column(
        modifier = modifier
            .verticalScroll(
                rememberScrollState(),
            )
            .clarityMask(),
        verticalArrangement = Arrangement.spacedBy(
            space = MaterialTheme.dimens.formSpacing,
        ),
        horizontalAlignment = Alignment.Start,
    ) {
        AppTextInput(
            state = state.fullName,
            modifier = Modifier.fillMaxWidth(),
            onValueChange = { onUIActions(UserDataAction.NameChanged(it)) },
        )

        AppTextInput(
            state = state.phoneNumber,
            modifier = Modifier.fillMaxWidth(),
            onValueChange = { onUIActions(UserDataAction.PhoneChanged(it)) },
        )

        // When hidden, the cpf field is left out of the layout entirely. It is the only field here
        // given ImeAction.Done, which hides the keyboard before sending Submit.
        if (state.cpf.isVisible) {
            AppTextInput(
                state = state.cpf,
                modifier = Modifier.fillMaxWidth(),
                imeAction = ImeAction.Done,
                keyboardActions = KeyboardActions(
                    onDone = {
                        keyboardController?.hide()
                        onUIActions(UserDataAction.Submit)
                    },
                ),
                onValueChange = { onUIActions(UserDataAction.EmailChanged(it)) },
            )
        }

        // The picked date is forwarded as UpdateRequested.
        AppDateInput(
            state = state.birthdate,
            modifier = Modifier.fillMaxWidth(),
            onDateSelected = { date ->
                onUIActions(UserDataAction.UpdateRequested(date))
            },
        )
        // The selection is reported by the option's index, not the option object.
        SegmentedButton(
            modifier = Modifier.fillMaxWidth(),
            state = state.sex,
            onSelectedOption = { onUIActions(UserDataAction.SelectionChanged(it.index)) },
        )
    }
}
