/*
 * Builds a pre-chat form screen. DorveNoRoute creates a DorveNoFormViewModel through a factory,
 * collects its view mode, visible fields and submit flag as lifecycle-aware state, and passes them
 * to the stateless DorveNoScreen. DorveNoScreen draws a scaffold with a close or back icon and the
 * form container. It also shows a submit button except in submission-receipt mode. Tapping the
 * button hides the keyboard, then calls showErrors and then submit on the view model. SubmitAction
 * is handed to the view model; when invoked, it records a status on the shared view model and then
 * calls navigateToTelleTix.
 */
package dorveno

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chat.alert.ActionButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import app.chat.alert.ScreenScaffold
import app.resources.R
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import smi.ui.theme.SmiDimens
import destination.SessionEventType
import ui.globalstate.SMIGlobalState

/**
 * Connects the form view model to DorveNoScreen. The submit callback always calls showErrors
 * before submit.
 */
@Composable
fun DorveNoRoute (
    globalState: SMIGlobalState,
    navigateBack: () -> Unit,
    navigateToTelleTix: () -> Unit,
    dorveNoMode: SessionEventType,
    sharedViewModel: ChatSharedViewModel,
) {

    // True only for SubmissionReceipt. It reaches SubmitAction, which then records Unsubmitted
    // instead of Submitted.
    val isSubmissionReceipt = dorveNoMode == SessionEventType.SubmissionReceipt

    // The view mode of the form is taken over from the pre-chat mode by name.
    val viewModel: DorveNoFormViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            // The factory runs only when no DorveNoFormViewModel is stored yet for this owner;
            // later recompositions reuse that instance even if dorveNoMode or the callbacks
            // change.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // valueOf throws if DorveNoViewMode has no constant with the same name as
                // dorveNoMode.
                return DorveNoFormViewModel(
                    sharedViewModel,
                    DorveNoViewMode.valueOf(dorveNoMode.name),
                    globalState.onExit,
                    SubmitAction(isSubmissionReceipt, sharedViewModel, navigateToTelleTix),
                ) as T
            }
        },
    )

    // Each value is read through a delegate, so a new emission recomposes DorveNoScreen with the
    // latest value. Collection runs only while the lifecycle is at least started.
    val viewMode: DorveNoViewMode by viewModel.viewModeState.collectAsStateWithLifecycle()
    val visibleFields: List<FormField> by viewModel.visibleFieldsFlow.collectAsStateWithLifecycle()
    // The value of submittedState becomes the screen's isSubmitEnabled argument.
    val submitEnabled: Boolean by viewModel.submittedState.collectAsStateWithLifecycle()

    DorveNoScreen(
        viewMode,
        visibleFields,
        submitEnabled,
        navigateBack,
        onSubmitForm = {
            viewModel.showErrors()
            viewModel.submit()
        },
    )

}


/**
 * Renders only from its parameters and reports user actions through navigateBack and onSubmitForm.
 * It is not tied to any view model.
 */
@Composable
fun DorveNoScreen(
    viewMode: DorveNoViewMode,
    visibleFields: List<FormField>,
    isSubmitEnabled: Boolean,
    navigateBack: () -> Unit,
    onSubmitForm: () -> Unit,
) {

    // ConversationStart gets a close icon. Every other mode gets a back arrow that mirrors in
    // right-to-left layouts.
    val navigationIcon =
        if (viewMode == DorveNoViewMode.ConversationStart) {
            Icons.Filled.Close
        } else {
            Icons.AutoMirrored.Filled.ArrowBack
        }

    ScreenScaffold(
        title = stringResource(R.string.pre_chat_title),
        onBack = navigateBack,
        navigationIcon = navigationIcon,
        topBarColor = MaterialTheme.colorScheme.surface
    ) { _ ->

        val keyboard = LocalSoftwareKeyboardController.current
        // Read from resources and attached as the test tag of the outer Column, so UI tests can
        // find the form by this value.
        val formTag = stringResource(
            id = R.string.pre_chat_form_tag
        )
        Column(
            modifier = Modifier.semantics { testTag = formTag },
        ) {
            Column {

                // weight(1f) gives the form the height left after the button row. The enable flag
                // goes to the container, not to the button below.
                DorveNoFormContainer( modifier = Modifier.weight(1f),
                                    visibleFields,
                                    isSubmitEnabled,
                                    viewMode)

                // Show the Form submit button only if the current view mode is not in SubmissionReceipt mode.
                if (viewMode != DorveNoViewMode.SubmissionReceipt) {
                    Row(
                        modifier = Modifier.padding(SmiDimens.Padding.mediumSize)
                    ) {
                        ActionButton(
                            text = stringResource(
                                id = R.string.pre_chat_submit
                            ),
                            colors = ButtonColors(
                                MaterialTheme.colorScheme.primary,
                                MaterialTheme.colorScheme.onPrimary,
                                ButtonDefaults.buttonColors().disabledContainerColor,
                                ButtonDefaults.buttonColors().disabledContentColor,
                            ),
                            textStyle = MaterialTheme.typography.labelLarge,
                            onClick = { hideKeyboardAndInvoke(keyboard, onSubmitForm) }
                        )
                    }
                }
            }
        }

    }
}

// Records the submission status on the shared view model, then opens the chat feed.
private class SubmitAction(private val isSubmissionReceipt: Boolean,
                         private val sharedViewModel: ChatSharedViewModel,
                         private val navigateToTelleTix: () -> Unit): () -> Unit {

    fun submit() {
        // For example, in SubmissionReceipt mode the status becomes Unsubmitted, and in any other
        // mode it becomes Submitted.
        if (isSubmissionReceipt) {
            sharedViewModel.setStatus(ChatSharedViewModel.SubmissionStatus.Unsubmitted)
        } else {
            sharedViewModel.setStatus(ChatSharedViewModel.SubmissionStatus.Submitted)
        }

        // Runs in both branches, only after setStatus has returned.
        navigateToTelleTix()

    }
    /**
     * Lets the object be passed wherever a () -> Unit is expected, as in the DorveNoFormViewModel
     * constructor.
     */
    override fun invoke() { submit() }

}

// This is a convenience function to hide the keyboard. The action parameter contains the function that does the subsequent processing.
private fun hideKeyboardAndInvoke(keyboard: SoftwareKeyboardController?, action: () -> Unit) {
    // If no keyboard controller is available, the hide is skipped and the action still runs.
    keyboard?.hide()
    action()
}
