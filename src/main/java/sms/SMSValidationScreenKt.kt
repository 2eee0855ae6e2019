/*
 * Renders the SMS code entry screen. A stateful entry composable collects the view model's state
 * and hands it to a stateless content composable. The content turns every gesture into a
 * UISMSValidationAction sent back to onUIAction. It shows an instruction text, the code input and
 * a resend link, with the submit button in the scaffold's bottom bar. A full-screen loader is
 * composed next to the content while the state reports loading.
 */
package sms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.norsania.br.R

import app.buttons.AppButton as PrimaryButton
import app.ui.theme.LinkColor
import app.ui.theme.spacing
import linkbutton.LinkTextButton
import loader.FullScreenLoader
import sms.uievents.SmsValidationState
import sms.uievents.UISMSValidationAction
import smsinput.SmsValidationInput

@Composable
fun SMSValidationScreen(
    viewModel: SMSValidationViewModel
) {
    // Collection follows the lifecycle, so state is not gathered while the screen is stopped, and
    // each new state recomposes the content below.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    SMSValidationContent(
        state = uiState,
        onAction = viewModel::onUIAction
    )

    // Added beside the content rather than replacing it, so the form and the typed code stay
    // composed while a request runs.
    if (uiState.isLoading) {
        FullScreenLoader()
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun SMSValidationContent(
    state: SmsValidationState,
    modifier: Modifier = Modifier,
    onAction: (UISMSValidationAction) -> Unit
) {
    // May be null when no software keyboard controller is available, which is why the Done handler
    // calls hide through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // The bottom button and the keyboard's Done action both send Submit, so the view model has a
    // single path for checking a code.
    Scaffold(
        modifier = modifier
            .padding(MaterialTheme.spacing.large)
            // Exposes test tags as resource ids for UI tests
            .semantics { testTagsAsResourceId = true },
        bottomBar = {
            PrimaryButton(
                state = state.actionButtonState,
                modifier = modifier
                    .padding(top = MaterialTheme.spacing.large)
                    .fillMaxWidth()
            ) { onAction(UISMSValidationAction.Submit) }
        }
    ) {
        Column(
            modifier = modifier
                .padding(it)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.sms_validation_text),
                modifier = modifier.padding(MaterialTheme.spacing.medium),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )
            // Raw text is forwarded on every change. The view model alone decides whether the code
            // is valid and whether the submit button is enabled.
            SmsValidationInput(
                state = state.code,
                keyboardActions = KeyboardActions(onDone = {
                    keyboardController?.hide()
                    onAction(UISMSValidationAction.Submit)
                }),
                onTextChanged = { text ->
                    onAction(UISMSValidationAction.CodeChanged(text))
                }
            )
            // Its title and enabled flag come from secondaryButtonState, which the view model
            // rewrites on each countdown tick. A tap is therefore possible only after the
            // countdown reaches zero.
            LinkTextButton(
                state = state.secondaryButtonState,
                modifier = modifier.padding(MaterialTheme.spacing.medium),
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                textAlign = TextAlign.Center,
                color = LinkColor
            ) { onAction(UISMSValidationAction.ResendCode) }
        }
    }
}
