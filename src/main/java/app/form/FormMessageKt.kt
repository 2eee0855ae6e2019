/*
 * Shows a form message from the chat on its own screen. FormMessageRoute reads the entryId
 * navigation argument, looks the entry up in the shared ConversationEntryStatesHolder, builds an
 * AdsComponent view model for it, and collects its busy, progress and section flows into
 * FormMessageScreen. System back and the top bar back button both send MoveDirection.Leave through
 * onMoveSection. The route navigates away only when moveSection reports that the screen should
 * exit, or at once when there is no entry.
 */
package app.form

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.chat.entries.ConversationEntryStatesHolder
import app.chat.alert.LeaveScreenDialogColors
import app.chat.alert.LeaveScreenDialog
import app.chat.alert.LeaveScreenDialogText
import app.chat.alert.screenScaffoldWithTitle
import app.resources2.StyleIds
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import form.components.MoveDirection
import form.components.formMessageSectionContainer

/**
 * The default parameters do the lookup. A missing entryId, or an id for which getEntry returns
 * null, leaves component null and sends the route to the fallback branch below.
 */
@Composable
fun FormMessageRoute(
    backStackEntry: NavBackStackEntry,
    navigateToTelleTix: (String?) -> Unit,
    sharedViewModel: ConversationEntryStatesHolder,
    entryId: String? = backStackEntry.arguments?.getString("entryId"),
    component: AdsComponent? = entryId?.let { sharedViewModel.getEntry(it) }?.let { entry ->
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory ignores modelClass and always builds an AdsComponent. The unchecked
                // cast holds because the only caller is viewModel<AdsComponent>, which asks for
                // that class.
                @Suppress("UNCHECKED_CAST")
                return AdsComponent(entry) {
                    // The callback handed to AdsComponent passes the same entry back to the shared
                    // holder through handleFormMessage.
                    sharedViewModel.handleFormMessage(entry)
                } as T
            }
        }
        // viewModel keeps the instance in the current ViewModelStoreOwner. The factory therefore
        // runs only when no AdsComponent is stored there yet, and later recompositions reuse the
        // one built from the first entry.
        viewModel<AdsComponent>(factory = factory)
    },
) {
    component?.let { formComponent ->
        val isBusy by formComponent.busyState().collectAsStateWithLifecycle()
        // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED, and
        // each new value recomposes the screen.
        val uploadProgress by formComponent.progressState().collectAsStateWithLifecycle()
        val currentSection by formComponent.sectionState().collectAsStateWithLifecycle()
        FormMessageScreen(
            title = formComponent.formTitle(),
            isBusy = isBusy,
            uploadProgress = uploadProgress,
            currentSection = currentSection,
            navigateToTelleTix = { navigateToTelleTix(null) },
            onMoveSection = { action ->
                val shouldExitScreen = formComponent.moveSection(action)
                if (action == MoveDirection.Leave && shouldExitScreen) {
                    // The screen exits only for Leave when moveSection returns true. Other
                    // directions ignore the result, so moving between sections never navigates
                    // from here.
                    navigateToTelleTix(null)
                }
            }
        )
    } ?: run {
        // No form entry to show, go back to the chat feed
        LaunchedEffect(Unit) {
            // LaunchedEffect(Unit) runs once when this branch enters composition. Without it,
            // navigation would fire again on every recomposition.
            navigateToTelleTix(null)
        }
    }
}

@Composable
fun FormMessageScreen(
    title: String,
    isBusy: Boolean,
    uploadProgress: Float,
    currentSection: Pair<InputSection, Int>?,
    navigateToTelleTix: () -> Unit,
    onMoveSection: (MoveDirection) -> Unit
) {
    // With enabled set to true, system back is always intercepted while this screen is composed.
    // It becomes a Leave request instead of a direct pop of the back stack.
    BackHandler(true) {
        onMoveSection(MoveDirection.Leave)
    }
    screenScaffoldWithTitle(
        screenTitle = title,
        onTopAppBarBackButtonClick = { onMoveSection(MoveDirection.Leave) },
        topAppBarBackgroundColor = MaterialTheme.colorScheme.background,
        mainContent = { _ ->
            val section = currentSection?.first as? InputSection.SingleInputSection
            val dialogTitle = stringResource(StyleIds.leaveDialogTitle)
            if (isBusy || section == null) {
                // The leave dialog replaces the section content while busy, or when there is no
                // current section (a form without sections) or it is not a SingleInputSection.
                LeaveScreenDialog(
                    modifier = Modifier
                        .semantics {
                            // The dialog title doubles as content description and pane title, so
                            // accessibility services can announce the dialog when it replaces the
                            // section.
                            contentDescription = dialogTitle
                            paneTitle = dialogTitle
                        },
                    text = LeaveScreenDialogText(
                        title = dialogTitle,
                        subTitle = stringResource(StyleIds.leaveDialogMessage),
                        leaveText = stringResource(StyleIds.leaveDialogConfirm),
                        cancelText = stringResource(StyleIds.leaveDialogCancel)
                    ),
                    colors = LeaveScreenDialogColors(
                        background = MaterialTheme.colorScheme.background,
                        content = MaterialTheme.colorScheme.onBackground,
                        cancelButtonText = MaterialTheme.colorScheme.primary,
                        leaveButtonText = MaterialTheme.colorScheme.onPrimary,
                        cancelButton = MaterialTheme.colorScheme.surface,
                        leaveButton = MaterialTheme.colorScheme.primary
                    ),
                    onConfirm = navigateToTelleTix,
                    onDismiss = {
                        onMoveSection(MoveDirection.CancelLeave)
                    }
                )
            } else {
                // Only a SingleInputSection reaches this point when not busy. The container
                // reports its moves back through the same onMoveSection as the back actions.
                formMessageSectionContainer(
                    modifier = Modifier,
                    progress = uploadProgress,
                    section = section,
                    moveSection = onMoveSection
                )
            }
        }
    )
}
