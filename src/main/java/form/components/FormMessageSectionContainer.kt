package form.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import app.resources2.StyleIds
import buttons.ColoredActionButton
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import smi.ui.theme.SmiDimens
import smi.ui.theme.dorveNoTheme
import validation.ValidationErrorMessages

/**
 * Composable that shows a [formMessageSection] above a row holding a `back` button,
 * a progress indicator and either a `next` or a `submit` button.
 *
 * @param modifier Modifier applied to the container
 * @param progress progress through the form shown by the indicator
 * @param moveSection called to move backward or forward through the form
 * @param section SingleInputSection with info needed to render elements
 */
@Composable
fun formMessageSectionContainer(
    modifier: Modifier = Modifier,
    progress: Float,
    moveSection: (MoveDirection) -> Unit,
    section: InputSection.SingleInputSection,
) {
    // Keyed on the section, so an error from one section is dropped when another section is shown
    // instead of carrying over.
    var validationError by remember(section) { mutableStateOf<Input.ValidationError?>(null) }
    val context = LocalView.current.context
    val sectionTitle = section.input.label.title
    val errorMessage = validationError?.let { ValidationErrorMessages.message(it, context) }
    val semanticsDescription = context.getString(
        StyleIds.sectionDescription,
        sectionTitle,
        errorMessage,
    )
    // A missing submitForm is treated as false, so the button shows next instead of submit.
    val hasSubmit = section.submitForm ?: false
    // Not keyed on the section, so one requester stays attached to this Column across sections.
    val focusRequester = remember { FocusRequester() }
    val smallDimens = SmiDimens.small
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(smallDimens.none)
            .background(MaterialTheme.dorveNoTheme.colors.surface)
            .semantics {
                this.contentDescription = semanticsDescription
                // Assertive, so the title and any new error text are announced as soon as the
                // description changes, such as after a failed validation.
                this.liveRegion = LiveRegionMode.Assertive
            }
            .focusRequester(focusRequester),
        verticalArrangement = Arrangement.spacedBy(smallDimens.none),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Weight 1 lets the section take all height left over, keeping the button row at the
        // bottom.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) {
            FormMessageSection(
                section = section,
                validationError = validationError,
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(smallDimens.none),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ColoredActionButton(
                text = stringResource(StyleIds.backLabel),
                enabled = true,
                containerColor = MaterialTheme.dorveNoTheme.colors.backButtonContainer,
                contentColor = MaterialTheme.dorveNoTheme.colors.backButtonContent,
                padding = PaddingValues(smallDimens.buttonPadding),
                onClick = {
                    moveSection(MoveDirection.Back)
                },
            )
            // Weight 1 makes the indicator fill the width between the back and forward buttons.
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                color = MaterialTheme.dorveNoTheme.colors.progressIndicator,
                trackColor = MaterialTheme.dorveNoTheme.colors.progressTrack,
            )
            // Validation results are written into validationError, which recomposes the section
            // with its error and rebuilds the spoken description.
            formProgressButton(
                hasSubmit,
                section,
                moveSection,
                focusRequester,
                onError = { validationError = it },
            )
        }
    }
}

/**
 * Button for moving forward in the form once [section] passes validation.
 * @param hasSubmit Boolean that determines if button should be a [MoveDirection.Submit] or [MoveDirection.Next]
 * @param section InputSection that is validated before moving
 * @param moveSection used to move forward through the form
 * @param focusRequester focus is requested on it after moving
 * @param onError receives the validation result, null when the section is valid
 */
@Composable
private fun formProgressButton(
    hasSubmit: Boolean,
    section: InputSection,
    moveSection: (MoveDirection) -> Unit,
    focusRequester: FocusRequester,
    onError: (Input.ValidationError?) -> Unit,
) {
    // Submit gets the primary colours and next gets the secondary ones, so the last step stands
    // out.
    val containerColor =
        if (hasSubmit) MaterialTheme.dorveNoTheme.colors.primary else MaterialTheme.dorveNoTheme.colors.secondary
    val contentColor =
        if (hasSubmit) MaterialTheme.dorveNoTheme.colors.onPrimary else MaterialTheme.dorveNoTheme.colors.onSecondary
    ColoredActionButton(
        text = stringResource(if (hasSubmit) StyleIds.submitLabel else StyleIds.nextLabel),
        enabled = true,
        containerColor = containerColor,
        contentColor = contentColor,
        isPrimary = true,
        padding = PaddingValues(SmiDimens.small.buttonPadding),
        onClick = {
            val validationError = section.validate()
            onError(validationError)
            if (validationError == null) {
                // onError has already been given null here, so any earlier error is cleared before
                // the move.
                if (hasSubmit) {
                    moveSection(MoveDirection.Submit)
                } else {
                    moveSection(MoveDirection.Next)
                }

                // Runs only after a successful move, so the container with the new section's
                // description gets focus and is announced. A failed validation leaves focus where
                // it is.
                focusRequester.requestFocus()
            }
        },
    )
}
